/*
 * Stub backend standing in for the ride service: the card payment gateway that
 * com.talbenex.paymentmodule talks to (PxPay 2.0 GenerateRequest / hosted page / ProcessResponse,
 * and PxPost Txn posts), over HTTPS on 127.0.0.1.
 *
 * A billing stand-in: every payment is DECLINED unless a test calls setApproves(true).
 *
 * Certificate: gateway.jks beside this file (JKS, store and key password "backend123", alias
 * "gateway", CN=127.0.0.1 with subjectAltName IP 127.0.0.1 and DNS localhost). The run trusts it
 * with -Djavax.net.ssl.trustStore=stubs/backend/gateway-trust.jks
 * -Djavax.net.ssl.trustStorePassword=backend123. Made once with:
 *   keytool -genkeypair -storetype JKS -keystore gateway.jks -storepass backend123 -keypass backend123
 *       -alias gateway -keyalg RSA -keysize 2048 -validity 36500 -dname CN=127.0.0.1
 *       -ext SAN=ip:127.0.0.1,dns:localhost
 *   keytool -exportcert -keystore gateway.jks -storepass backend123 -alias gateway -file gateway.crt
 *   keytool -importcert -noprompt -storetype JKS -keystore gateway-trust.jks -storepass backend123
 *       -alias gateway -file gateway.crt
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

public class Gateway {

    public static final String PASSWORD = "backend123";

    /** A card the gateway keeps for later charges, by its DpsBillingId. */
    public static class StoredCard {
        public String number;
        public String holder;
        public String brand;
        public Integer expMonth;
        public Integer expYear;
    }

    /** What the hosted page was asked for (a GenerateRequest), by request id. */
    public static class PageRequest {
        public Map<String, String> fields;
        public String resultToken;
    }

    private HttpsServer mServer;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private volatile boolean mApproves;
    private long mNext = 1;

    public final Map<String, StoredCard> storedCards = new HashMap<>();
    public final Map<String, PageRequest> pageRequests = new LinkedHashMap<>();
    /** Hosted-page results by the token handed to UrlSuccess/UrlFail, as ProcessResponse fields. */
    public final Map<String, Map<String, String>> pageResults = new HashMap<>();
    /** PxPost results by TxnId, answered again to status checks. */
    public final Map<String, String> txnReplies = new HashMap<>();
    public volatile String lastPageUri;

    /** Whether payments are approved (default false: declined). */
    public void setApproves(boolean approves) {
        mApproves = approves;
    }

    public void start() throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = keystore()) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        mServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
        mServer.createContext("/", this::handle);
        mServer.setExecutor(mExecutor);
        mServer.start();
    }

    private static InputStream keystore() throws IOException {
        InputStream in = Gateway.class.getResourceAsStream("/gateway.jks");
        return in != null ? in : new FileInputStream(new File("stubs/backend/gateway.jks"));
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
        }
        mExecutor.shutdownNow();
    }

    public String root() {
        return "https://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** For the pxpay.url property: GenerateRequest and ProcessResponse. */
    public String pxPayUrl() {
        return root() + "/pxaccess/pxpay.aspx";
    }

    /** For the pxpost.url property: Txn posts. */
    public String pxPostUrl() {
        return root() + "/pxpost.aspx";
    }

    public synchronized StoredCard storedCard(String dpsBillingId) {
        return storedCards.get(dpsBillingId);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = Backend.readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) && path.equals("/pxpay/page")) {
                reply(ex, 200, "text/html", page(query(ex.getRequestURI().getRawQuery()).get("request")));
            } else if ("POST".equals(ex.getRequestMethod()) && path.equals("/pxpay/page")) {
                Map<String, String> form = query(new String(body, StandardCharsets.UTF_8));
                String redirect = submitHostedPage(form.get("request"), form.get("CardNumber"),
                        form.get("CardHolderName"), form.get("DateExpiry"));
                ex.getResponseHeaders().add("Location", redirect);
                reply(ex, 302, "text/html", "");
            } else if ("POST".equals(ex.getRequestMethod())) {
                Element root = parse(body);
                String xml;
                switch (root.getTagName()) {
                    case "GenerateRequest":
                        xml = generateRequest(fields(root));
                        break;
                    case "ProcessResponse":
                        xml = processResponse(fields(root));
                        break;
                    case "Txn":
                        xml = txn(fields(root));
                        break;
                    default:
                        xml = "<Error>Unknown request</Error>";
                }
                reply(ex, 200, "text/xml", xml);
            } else {
                reply(ex, 404, "text/plain", "Not found");
            }
        } catch (Exception e) {
            reply(ex, 500, "text/plain", "Payment Express Exception: " + e);
        }
    }

    private synchronized String generateRequest(Map<String, String> f) {
        // Only the presence of PxPayUserId and PxPayKey is checked here, so any non-empty pair is
        // accepted; the real gateway rejects a user id and key that do not match a merchant
        // account.
        if (empty(f.get("PxPayUserId")) || empty(f.get("PxPayKey"))) {
            return "<Request valid=\"0\"><Reco>IU</Reco><ResponseText>Invalid Key</ResponseText></Request>";
        }
        if (empty(f.get("AmountInput")) || empty(f.get("CurrencyInput")) || empty(f.get("UrlSuccess")) || empty(f.get("UrlFail"))) {
            return "<Request valid=\"0\"><URI>Invalid request</URI></Request>";
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        PageRequest request = new PageRequest();
        request.fields = f;
        pageRequests.put(id, request);
        lastPageUri = root() + "/pxpay/page?request=" + id;
        return "<Request valid=\"1\"><URI>" + lastPageUri + "</URI></Request>";
    }

    private String page(String id) {
        PageRequest request = id == null ? null : pageRequests.get(id);
        if (request == null) {
            return "<html><body>Payment Express Exception: unknown request</body></html>";
        }
        return "<html><head><title>Payment</title></head><body>"
                + "<h3>Pay " + esc(request.fields.get("AmountInput")) + " " + esc(request.fields.get("CurrencyInput")) + "</h3>"
                + "<form method=\"post\" action=\"/pxpay/page\">"
                + "<input type=\"hidden\" name=\"request\" value=\"" + esc(id) + "\">"
                + "<p>Card number <input name=\"CardNumber\"></p>"
                + "<p>Name on card <input name=\"CardHolderName\"></p>"
                + "<p>Expiry (MMYY) <input name=\"DateExpiry\"></p>"
                + "<p>CVC <input name=\"Cvc2\"></p>"
                + "<p><input type=\"submit\" value=\"Pay\"></p>"
                + "</form></body></html>";
    }

    /**
     * What posting the hosted page's form does: returns the URL the page redirects to,
     * {UrlSuccess}?result=TOKEN when approved, {UrlFail}?result=TOKEN when declined.
     * pageUriOrId is the URI of the GenerateRequest reply (see lastPageUri) or its request id.
     */
    public synchronized String submitHostedPage(String pageUriOrId, String cardNumber, String holder, String expiryMMYY) {
        String id = pageUriOrId.contains("request=") ? pageUriOrId.substring(pageUriOrId.indexOf("request=") + 8) : pageUriOrId;
        PageRequest request = pageRequests.get(id);
        if (request == null) {
            throw new IllegalArgumentException("unknown page request " + id);
        }
        Map<String, String> f = request.fields;
        Map<String, String> card = new LinkedHashMap<>();
        card.put("CardNumber", cardNumber);
        card.put("CardHolderName", holder);
        card.put("DateExpiry", expiryMMYY);
        card.put("Amount", f.get("AmountInput"));
        card.put("InputCurrency", f.get("CurrencyInput"));
        card.put("EnableAddBillCard", f.get("EnableAddBillCard"));
        card.put("DpsBillingId", f.get("DpsBillingId"));
        card.put("MerchantReference", f.get("MerchantReference"));
        card.put("TxnType", f.get("TxnType"));
        Map<String, String> result = authorize(card);
        String token = UUID.randomUUID().toString().replace("-", "");
        request.resultToken = token;
        pageResults.put(token, result);
        String base = "1".equals(result.get("Authorized")) ? f.get("UrlSuccess") : f.get("UrlFail");
        return base + (base.contains("?") ? "&" : "?") + "result=" + token;
    }

    private synchronized String processResponse(Map<String, String> f) {
        Map<String, String> r = pageResults.get(f.get("Response"));
        if (r == null || empty(f.get("PxPayUserId")) || empty(f.get("PxPayKey"))) {
            return "<Response valid=\"0\"><Success>0</Success><ReCo>IU</ReCo><ResponseText>Invalid Response</ResponseText></Response>";
        }
        StringBuilder sb = new StringBuilder("<Response valid=\"1\">");
        sb.append(el("Success", r.get("Authorized")));
        for (String key : new String[]{"ReCo", "ResponseText", "TxnRef", "Amount", "AuthCode", "CardHolderName", "CardName",
                "CardNumber", "CardNumber2", "CurrencyName", "DpsBillingId", "MerchantReference", "TxnType"}) {
            sb.append(el(key, r.get(key)));
        }
        return sb.append("</Response>").toString();
    }

    private synchronized String txn(Map<String, String> f) {
        if ("Status".equalsIgnoreCase(f.get("TxnType"))) {
            String reply = txnReplies.get(f.get("TxnId"));
            return reply != null ? reply : "<Txn><Transaction success=\"0\"><Authorized>0</Authorized><StatusRequired>0</StatusRequired>"
                    + "</Transaction><ReCo>TF</ReCo><ResponseText>TRANSACTION NOT FOUND</ResponseText><Success>0</Success></Txn>";
        }
        // Only the presence of PostUsername and PostPassword is checked, so any non-empty pair
        // gets past the login and only empty ones give INVALID LOGIN; the real gateway checks them
        // against the account.
        Map<String, String> r = empty(f.get("PostUsername")) || empty(f.get("PostPassword")) ? invalidLogin() : authorize(f);
        StringBuilder sb = new StringBuilder("<Txn><Transaction success=\"").append(r.get("Authorized")).append("\">");
        sb.append(el("Authorized", r.get("Authorized"))).append(el("StatusRequired", "0"));
        for (String key : new String[]{"CardName", "CardNumber", "CardNumber2", "CardHolderName", "Amount", "CurrencyName",
                "MerchantReference", "TxnType", "AuthCode", "DpsTxnRef", "DpsBillingId"}) {
            sb.append(el(key, r.get(key)));
        }
        sb.append("</Transaction>");
        for (String key : new String[]{"ReCo", "ResponseText", "HelpText"}) {
            sb.append(el(key, r.get(key)));
        }
        sb.append(el("Success", r.get("Authorized"))).append(el("TxnRef", r.get("TxnRef"))).append("</Txn>");
        if (!empty(f.get("TxnId"))) {
            txnReplies.put(f.get("TxnId"), sb.toString());
        }
        return sb.toString();
    }

    private Map<String, String> invalidLogin() {
        Map<String, String> r = new HashMap<>();
        r.put("Authorized", "0");
        r.put("ReCo", "QK");
        r.put("ResponseText", "INVALID LOGIN");
        r.put("HelpText", "Invalid username or password");
        return r;
    }

    /**
     * Approves (when set to) a card given by number or by a stored DpsBillingId, and stores the card
     * when EnableAddBillCard is 1. Returns the result fields of both reply kinds.
     */
    private Map<String, String> authorize(Map<String, String> f) {
        // The stub ignores the card's expiry date when deciding, and the CVC typed on the hosted
        // page is never read, so an expired card or any CVC can still be approved when approvals
        // are on; only the card number's Luhn check and setApproves decide.
        StoredCard card = null;
        if (!empty(f.get("DpsBillingId")) && empty(f.get("CardNumber"))) {
            card = storedCards.get(f.get("DpsBillingId"));
        } else if (!empty(f.get("CardNumber"))) {
            card = new StoredCard();
            card.number = f.get("CardNumber").replaceAll("[ -]", "");
            card.holder = f.get("CardHolderName");
            card.brand = brand(card.number);
            String exp = f.get("DateExpiry");
            if (exp != null && exp.matches("\\d{4}")) {
                card.expMonth = Integer.parseInt(exp.substring(0, 2));
                card.expYear = 2000 + Integer.parseInt(exp.substring(2));
            }
        }
        boolean approved = mApproves && card != null && luhn(card.number);
        String ref = String.format("%016d", mNext++);
        Map<String, String> r = new HashMap<>();
        r.put("Authorized", approved ? "1" : "0");
        r.put("ReCo", approved ? "00" : "51");
        r.put("ResponseText", approved ? "APPROVED" : "DECLINED");
        r.put("HelpText", approved ? "Transaction Approved" : "Transaction Declined");
        r.put("TxnRef", ref);
        r.put("DpsTxnRef", ref);
        r.put("Amount", f.get("Amount"));
        r.put("CurrencyName", f.get("InputCurrency"));
        r.put("MerchantReference", f.get("MerchantReference"));
        r.put("TxnType", f.get("TxnType"));
        if (card != null) {
            r.put("CardName", card.brand);
            r.put("CardHolderName", card.holder);
            r.put("CardNumber", mask(card.number));
            r.put("CardNumber2", "9" + card.number.substring(Math.max(0, card.number.length() - 15)));
        }
        if (approved) {
            r.put("AuthCode", String.format("%06d", mNext % 1000000));
            if ("1".equals(f.get("EnableAddBillCard"))) {
                String billingId = String.format("00000800%08d", mNext++);
                storedCards.put(billingId, card);
                r.put("DpsBillingId", billingId);
            } else if (!empty(f.get("DpsBillingId"))) {
                r.put("DpsBillingId", f.get("DpsBillingId"));
            }
        }
        return r;
    }

    static String brand(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        }
        if (number.matches("5[1-5].*|2[2-7].*")) {
            return "MasterCard";
        }
        if (number.matches("3[47].*")) {
            return "Amex";
        }
        return "Card";
    }

    static String mask(String number) {
        if (number.length() < 8) {
            return number;
        }
        StringBuilder sb = new StringBuilder(number.substring(0, 6));
        for (int i = 6; i < number.length() - 2; i++) {
            sb.append('.');
        }
        return sb.append(number.substring(number.length() - 2)).toString();
    }

    static boolean luhn(String number) {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String el(String name, String value) {
        return empty(value) ? "" : "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Element parse(byte[] body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        return doc.getDocumentElement();
    }

    /** The text of each child element (the last one wins when a name repeats). */
    private static Map<String, String> fields(Element root) {
        Map<String, String> map = new HashMap<>();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                map.put(((Element) n).getTagName(), n.getTextContent().trim());
            }
        }
        return map;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
