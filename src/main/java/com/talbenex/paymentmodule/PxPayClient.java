/*
 * Builds XML requests for the hosted payment server, posts them in the background and provides
 * helpers shared with the status checker. A caller fills an instance through its setters;
 * generateRequest then serializes those fields into a GenerateRequest document and posts it.
 * processResponse wraps a redirect result in a ProcessResponse document and posts it the same way.
 * Outcomes reach the caller's listener through parser adapters. The static HTTP helpers
 * openConnection, writeAll and readStream are also used by TransactionStatusChecker, and
 * isValidLuhn checks a card number's check digit.
 */
package com.talbenex.paymentmodule;

import android.text.TextUtils;

import com.talbenex.paymentmodule.PxPay.GenerateRequestResultListener;
import com.talbenex.paymentmodule.PxPay.ProcessResponseResultListener;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class provides methods to make a PxPay request, process response and validate the card number.
 */
class PxPayClient {

    /**
     * Request fields start as "" rather than null, because appendElement calls isEmpty on optional
     * values.
     */
    private String amount = "";

    private String billingId = "";

    private String clientVersion = "";

    private String currency = "";

    private String dpsBillingId = "";

    private String email = "";

    private String enableAddBillCard = "";

    private String merchantReference = "";

    private String opt = "";

    private String pxPayKey = "";

    private String txnData1 = "";

    private String txnData2 = "";

    private String txnData3 = "";

    private String txnId = "";

    private String txnType = "";

    private String urlFail = "";

    private String urlSuccess = "";

    /**
     * PxPay user Id.
     */
    private String userId = "";


    /**
     * Holds the last serialized GenerateRequest document; generateRequest sets it just before
     * posting.
     */
    private String requestXml;

    /**
     * Reads 1 KB chunks until read returns -1 and decodes each chunk with the platform default
     * charset.
     */
    public static String readStream(final InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        byte[] b = new byte[1024];
        int theLen = 0;
        int count;
        do {
            count = is.read(b, 0, b.length);
            if (count < 0) {
                break;
            } else {
                sb.append(new String(b, 0, count));
                theLen += count;
                // The running byte total is checked after each chunk, so a 4096-byte reply passes
                // and a 4097-byte one throws.
                if (theLen > 1024 * 4) { // 4k limit
                    throw new IOException("Response is too big");
                }
            }
        } while (true);
        return sb.toString();
    }

    /**
     * Supports one or two path parts: "Success" reads the top-level map and "Transaction/CardName"
     * reads inside the nested Transaction map. A missing key, a non-map first part or a path of
     * three or more parts yields "".
     */
    static String lookupValue(final Map responseObjectMap, final String fieldName) {
        String result = "";
        String[] paths = fieldName.split("/");
        if (paths.length == 1) {
            result = responseObjectMap.containsKey(paths[0]) ? responseObjectMap.get(paths[0]).toString() : "";
        } else if (paths.length == 2) {
            Object complexObject = responseObjectMap.get(paths[0]);
            if (complexObject instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, String> complexObjectMap = (Map<String, String>) complexObject;
                if (complexObjectMap != null && complexObjectMap.containsKey(paths[1])) {
                    result = complexObjectMap.get(paths[1]);
                } else {
                    result = "";
                }
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * Returns the text of the element's first child, or an empty string if it has no character data.
     */
    static String getElementContentStr(final Element element) {
        // Only the first child is read: <A>text</A> gives "text", while <A><B/></A> and <A/> give
        // "".
        Node firstChild = element.getFirstChild();
        return firstChild instanceof CharacterData ? ((CharacterData) firstChild).getData() : "";
    }

    /**
     * length only fills the Content-Length header; the body is sent in chunked mode with the
     * default chunk size. Connect and read each time out after 10 seconds, and the caller must
     * still write the body and read the reply.
     */
    public static HttpsURLConnection openConnection(final URL url, final int length) throws IOException {

        int timeoutInMillis = 10 * 1000;
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml");
        connection.setRequestProperty("Content-Length", Integer.toString(length));
        connection.setChunkedStreamingMode(0);
        connection.setConnectTimeout(timeoutInMillis);
        connection.setReadTimeout(timeoutInMillis);
        connection.setUseCaches(false);
        return connection;
    }

    /**
     * Closing the buffered wrapper also closes the connection's output stream, which ends the
     * request body before the caller reads the reply.
     */
    public static void writeAll(final OutputStream stream, final byte[] content) throws IOException {
        OutputStream outputStream = new BufferedOutputStream(stream);
        outputStream.write(content);
        outputStream.flush();
        outputStream.close();
    }

    /**
     * Asynchronously perform a HTTP post. For communicating with the payment server.
     *
     * @param request  xml string
     * @param listener:XML       response listener
     * @param url:PX               post url
     */
    public static void requestAsync(final String request, final String url, final GenerateRequestResultListener listener) {
        // Returns at once; the post runs inside HttpPostTask2 on a newly created single-thread
        // executor, and the FutureTask is not kept.
        HttpPostTask2 task = new HttpPostTask2(url, request, listener);
        FutureTask futureTask = new FutureTask<>(task);
        Executors.newSingleThreadExecutor().execute(futureTask);
    }

    /**
     * Generate a XML request (asynchronously).
     *
     * @param userId   : PxPay user id.
     * @param pxPayKey : Generated KEY of user.
     * @param client   : A PxPayClient that has all info needed to generate a request.
     * @param listener : Response listener
     * @param url      : PX POST URL
     */
    public static void generateRequest(final String userId, final String pxPayKey, final PxPayClient client,
                                       final String url, final GenerateRequestResultListener listener) {
        // Any exception while building, serializing or posting is reported as
        // CannotGenerateRequest with a null response. The credentials are written onto the client
        // first. Elements appear in the order appended: required ones always, optional ones only
        // when non-empty, so an empty email adds no EmailAddress element.
        try {
            client.userId = userId;
            client.pxPayKey = pxPayKey;
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = builder.newDocument();
            Element rootElement = document.createElement("GenerateRequest");
            document.appendChild(rootElement);
            appendElement(document, rootElement, "PxPayUserId", client.userId, true);
            appendElement(document, rootElement, "PxPayKey", client.pxPayKey, true);
            appendElement(document, rootElement, "AmountInput", client.amount, true);
            appendElement(document, rootElement, "CurrencyInput", client.currency, true);
            appendElement(document, rootElement, "BillingId", client.billingId, false);
            appendElement(document, rootElement, "DpsBillingId", client.dpsBillingId, false);
            appendElement(document, rootElement, "EmailAddress", client.email, false);
            appendElement(document, rootElement, "EnableAddBillCard", client.enableAddBillCard, false);
            appendElement(document, rootElement, "MerchantReference", client.merchantReference, false);
            appendElement(document, rootElement, "Opt", client.opt, false);
            appendElement(document, rootElement, "TxnData1", client.txnData1, false);
            appendElement(document, rootElement, "TxnData2", client.txnData2, false);
            appendElement(document, rootElement, "TxnData3", client.txnData3, false);
            appendElement(document, rootElement, "TxnData3", client.txnData3, false);
            appendElement(document, rootElement, "TxnId", client.txnId, false);
            appendElement(document, rootElement, "TxnType", client.txnType, true);
            appendElement(document, rootElement, "UrlFail", client.urlFail, true);
            appendElement(document, rootElement, "UrlSuccess", client.urlSuccess, true);
            appendElement(document, rootElement, "ClientVersion", client.clientVersion, false);
            // An identity transform writes the DOM as indented text without an XML declaration.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(new DOMSource(document), result);
            client.requestXml = writer.toString();
            // RequestResponseParser sits between the raw reply and the caller's listener.
            PxPayClient.requestAsync(client.requestXml, url, new RequestResponseParser(listener));
        } catch (Exception ex) {
            listener.onResult(TransactionResult.CannotGenerateRequest, null);
        }
    }

    /**
     * Validate the reponse from the payment server.
     *
     * @param userId    : PxPay user Id.
     * @param pxPayKey  : The PxPay key.
     * @param response  : orginal response from the payment server.
     * @param listener  : process response listener.
     * @param url       : PX POST URL.
     */
    public static void processResponse(final String userId, final String pxPayKey, final String response,
                                       final String url, final ProcessResponseResultListener listener) {
        try {
            // Each value is escaped with htmlEncode, so characters such as < or & in the
            // credentials or response cannot break the hand-built XML.
            String xml = "<ProcessResponse><PxPayUserId>" + TextUtils.htmlEncode(userId) + "</PxPayUserId>"
                    + "<PxPayKey>" + TextUtils.htmlEncode(pxPayKey) + "</PxPayKey>"
                    + "<Response>" + TextUtils.htmlEncode(response) + "</Response></ProcessResponse>";
            PxPayClient.requestAsync(xml, url, new ProcessResponseAdapter(listener));
        } catch (Exception ex) {
            // Any exception while building or posting is reported as CannotParseTheResponse with a
            // null response.
            listener.onResult(TransactionResult.CannotParseTheResponse, null);
        }
    }

    /**
     * The text node is escaped when the document is serialized, so value needs no escaping here.
     */
    private static void appendElement(final Document document, final Element rootElement,
                                      final String name, final String value, final boolean required) {
        if (required || !value.isEmpty()) {
            Element element = document.createElement(name);
            rootElement.appendChild(element);
            element.appendChild(document.createTextNode(value));
        }
    }

    /**
     * Check if the card is a valid Luhn card number
     *
     * @param cardNumber :card number
     * @return indicate whether it is a valid card number.
     */
    public static boolean isValidLuhn(final String cardNumber) {
        // Each character's low four bits give its digit, so '0' to '9' map to 0 to 9. The last
        // digit is the check digit; going leftwards, the other digits are weighted 2, 1, 2, and so
        // on. A doubled digit above 9 loses 9, and the sum is kept mod 10.
        byte[] bin = cardNumber.getBytes();
        try {
            int len = cardNumber.length();
            // A length of 0 or 1 leaves no digits before the check digit, so it is rejected.
            if (len <= 1) {
                return false;
            }
            long sum = 0L;
            long num;
            long dig = bin[--len] & 15;
            int weight = 2;
            do {
                num = bin[--len] & 15;
                num *= weight;
                if (num > 9L) {
                    num -= 9L;
                }
                sum = (sum + num) % 10L;
                weight = weight == 2 ? 1 : 2;
            } while (len > 0);
            // Example "18": the check digit is 8, and 1×2 gives a sum of 2. Then (10−2)%10 is 8,
            // which matches, so the result is true.
            return (10L - sum) % 10L == dig;
        } finally {
            // The finally block zeroes the byte copy of the number whether the method returns or
            // throws.
            for (int i = 0; i < bin.length; i++) {
                bin[i] = 0;
            }
        }
    }

    // Properties
    public final void setAmount(final String amount) {
        // The setters only store values; nothing is checked until generateRequest writes the
        // required fields, even when they are empty.
        this.amount = amount;
    }
    public final void setCurrency(final String currency) {
        this.currency = currency;
    }
    /***
     * setMerchantReference
     */
    public final void setMerchantReference(final String merchantReference) {
        this.merchantReference = merchantReference;
    }
    /***
     *setTxnType
     */
    public final void setTxnType(final String txnType) {
        this.txnType = txnType;
    }
    /***
     *setTxnId
     */
    public final void setTxnId(final String txnId) {
        this.txnId = txnId;
    }
    /***
     *setBillingId
     */
    public final void setBillingId(final String billingId) {
        this.billingId =  billingId;
    }
    /***
     *setDpsBillingId
     */
    public final void setDpsBillingId(final String dpsBillingId) {
        this.dpsBillingId = dpsBillingId;
    }
    /***
     *setEnableAddBillCard
     */
    public final void setEnableAddBillCard(final String enableAddBillCard) {
        this.enableAddBillCard = enableAddBillCard;
    }
    /***
     *setUrlSuccess
     */
    public final void setUrlSuccess(final String urlSuccess) {
        this.urlSuccess = urlSuccess;
    }
    /***
     *setUrlFail
     */
    public final void setUrlFail(final String urlFail) {
        this.urlFail = urlFail;
    }
    /***
     *setClientVersion
     */
    public final void setClientVersion(final String clientVersion) {
        this.clientVersion = clientVersion;
    }
}
