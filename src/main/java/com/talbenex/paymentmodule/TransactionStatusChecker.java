/*
 * Sends transaction and status-query XML to a posting endpoint and reads the XML replies into
 * maps. selectUrl picks the endpoint from PaymentState's test mode, and a system property can
 * override it. submitTransaction stores the listener, sets the shared inProgress flag and gives
 * HttpPostTask the request bytes, PaymentState's result map and the fields; that task reaches the
 * private helpers through the static accessors. checkStatus polls up to five times, five seconds
 * apart, until a reply gives a final verdict.
 */
package com.talbenex.paymentmodule;

import android.text.TextUtils;
import android.util.Xml;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.net.ssl.HttpsURLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Singleton class for checking a transaction status.
 * This class is used by the SDK. It does not need to be used by APP developers.
 */
final class TransactionStatusChecker {

    /**
     * Stays null until selectUrl runs.
     */
    static String endpointUrl;

    private static TransactionStatusChecker instance = new TransactionStatusChecker();
    /**
     * The flag is static, so it is shared by every caller; submitTransaction sets it to true.
     */
    static boolean inProgress = false;

    public static TransactionStatusChecker getInstance() {
        return instance;
    }
    public static boolean isInProgress() {
        return inProgress;
    }
    public static void selectUrl() {
        if (PaymentState.getInstance().isTestMode()) {
            endpointUrl = "https://uat.talbenex.com/pxpost.aspx";
        } else {
            endpointUrl = "https://sec.talbenex.com/pxpost.aspx";
        }
        // If the "pxpost.url" system property is set, it replaces whichever endpoint was chosen
        // above.
        endpointUrl = System.getProperty("pxpost.url", endpointUrl);
    }

    OnInternalTransactionResultListener resultListener = null;
    private FutureTask pendingTask = null;
    /**
     * Overwrites each byte with 32, the ASCII space, rather than zero.
     */
    private static void clearBytes(final byte[] data) {
        for (int i = 0; i < data.length; i++) {
            data[i] = 32;
        }
    }

    // Static accessors to the private helpers.
    static void readResponseFields(final TransactionStatusChecker checker, final String xml, final Map rootElements)
            throws IOException {
        checker.parseResponse(xml, rootElements);
    }

    static void wipeBytes(final TransactionStatusChecker checker, final byte[] data) {
        clearBytes(data);
    }

    static boolean hasTransactionField(final TransactionStatusChecker checker, final Map rootElements,
                                       final String fieldName, final String desiredValue) {
        return checker.isTransactionFieldEqual(rootElements, fieldName, desiredValue);
    }

    /**
     * A null map, a missing Transaction entry or a missing field leaves value null, and
     * desiredValue.equals(null) is false, so an absent StatusRequired compares unequal to "1".
     */
    private boolean isTransactionFieldEqual(final Map rootElements, final String fieldName, final String desiredValue) {
        String value = null;
        if (rootElements != null) {
            if (rootElements.containsKey("Transaction")) {
                @SuppressWarnings("unchecked")
                Map<String, String> transaction = (Map<String, String>)rootElements.get("Transaction");
                if (transaction != null) {
                    if (transaction.containsKey(fieldName)) {
                        value = transaction.get(fieldName);
                    }
                }
            }
        }
        return desiredValue.equals(value);
    }

    /**
     * Each map key becomes an element name as is, and only the value is escaped; values must be
     * non-null. Element order follows the map's iteration order, and the text is encoded with the
     * platform default charset.
     */
    private static byte[] buildRequestXml(final Map requestFields) {

        StringBuilder sb = new StringBuilder(1024);
        sb.append("<Txn>");

        Set keys =  requestFields.keySet();
        for (final Object key : keys) {
            sb.append(String.format(
                "<%1$s>%2$s</%1$s>", key, TextUtils.htmlEncode(requestFields.get(key).toString())));
        }
        sb.append("</Txn>");
        return sb.toString().getBytes();
    }

    private void parseResponse(final String xml, final Map rootElements) throws IOException {

        XmlPullParser parser = Xml.newPullParser();
        // The map is cleared first, so fields from an earlier reply never survive; on malformed
        // XML it holds only what was read before the error.
        rootElements.clear();
        try {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_DOCDECL, false);
            parser.setInput(new StringReader(xml));
            parser.nextTag();
            // If the root is not Txn, require throws, the catch below swallows it and the map
            // stays empty.
            parser.require(XmlPullParser.START_TAG, null, "Txn");
            // Each direct child with text is stored by its name. An empty child such as <A/> is
            // skipped, because next() returns END_TAG rather than TEXT.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    // Transaction is matched in any letter case but always stored under the key
                    // "Transaction".
                    if (parser.getName().equalsIgnoreCase("Transaction")) {
                        parseTransaction(parser, rootElements);
                    } else {
                        if (parser.getEventType() != XmlPullParser.START_TAG) {
                            continue;
                        }
                        String name = parser.getName();
                        if (parser.next() == XmlPullParser.TEXT) {
                            rootElements.put(name, parser.getText());
                            parser.next();
                        }
                    }
                }
            }
        } catch (XmlPullParserException ex) {
            // Do nothing.
        }
    }

    /**
     * The success attribute is read while the parser is still on the start tag and stored as
     * "Success", which is null when the attribute is absent. The children's text is stored by name
     * until Transaction's end tag.
     */
    private static void parseTransaction(final XmlPullParser parser, final Map rootElements)
            throws IOException, XmlPullParserException {
        Map<String, String> transaction = new HashMap<>();
        transaction.put("Success", parser.getAttributeValue(null, "success"));
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (parser.next() == XmlPullParser.TEXT) {
                    transaction.put(name, parser.getText());
                    parser.next();
                }
            }
        }
        rootElements.put("Transaction", transaction);
    }

    /** Check the status of a transaction.
     *
     * @param statusUrl url to use.
     * @param fields transaction fields: PostUsername, PostPassword, TxnId.
     * @param listener listener to monitor progress.
     * @param statusResponseFields repsonse fields.
     * @return a TransactionResult.
     */
    final TransactionResult checkStatus(final URL statusUrl,
                                        final Map fields,
                                        final StatusChangeListener listener,
                                        final Map statusResponseFields) {

        // An empty TxnId returns CheckStatus without sending any request.
        if (fields.get("TxnId").toString().isEmpty()) {
            return TransactionResult.CheckStatus;
        }

        Map<String, Object> statusRequestFields = new HashMap<>();
        statusRequestFields.put("PostUsername", fields.get("PostUsername"));
        statusRequestFields.put("PostPassword", fields.get("PostPassword"));
        statusRequestFields.put("TxnId", fields.get("TxnId"));
        // Only the credentials and TxnId are copied, and TxnType "Status" makes this a status
        // query.
        statusRequestFields.put("TxnType", "Status");

        // Up to five attempts; a failed openConnection skips the 5-second pause, so five failed
        // opens finish without waiting.
        for (int c = 0; c < 5; c++) {
            // The listener gets attempt numbers 1 to 5.
            listener.onStatusChanged(R.string.statusCheckingStatus, c + 1);
            // Cleared on each attempt, so the caller's map reflects only the latest reply.
            statusResponseFields.clear();

            // The body is rebuilt on each attempt because the previous copy was wiped.
            byte[] requestBody = buildRequestXml(statusRequestFields);
            HttpsURLConnection connection;
            try {
                connection = PxPayClient.openConnection(statusUrl, requestBody.length);
            } catch (Exception ex) {
                // No connection: retry without waiting.
                continue;
            }

            try {
                PxPayClient.writeAll(connection.getOutputStream(), requestBody);
                clearBytes(requestBody);
                InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                String statusResponseXml = PxPayClient.readStream(inputStream);
                inputStream.close();
                parseResponse(statusResponseXml, statusResponseFields);

                // A reply is final only when it has Transaction and StatusRequired is not "1":
                // Authorized "1" gives Succeeded, anything else Failed, and StatusRequired "1"
                // leads to another attempt.
                if (!statusResponseFields.isEmpty() && statusResponseFields.containsKey("Transaction")) {
                    if (!isTransactionFieldEqual(statusResponseFields, "StatusRequired", "1")) {
                        if (isTransactionFieldEqual(statusResponseFields, "Authorized", "1")) {
                            return TransactionResult.Succeeded;
                        }
                        return TransactionResult.Failed;
                    }
                }
            } catch (IOException ex) {
                // Retry after the pause below.
            } finally {
                // Wiping again here also covers a write that threw before the wipe inside the try.
                clearBytes(requestBody);
                connection.disconnect();
            }

            try {
                // An interrupt is ignored and polling continues.
                Thread.sleep(5000); // 5Sec
            } catch (InterruptedException eex) {
                // Do nothing.
            }
        }

        // Five attempts without a final reply give CheckStatus, the same value returned for an
        // empty TxnId.
        return TransactionResult.CheckStatus;
    }

    /** Checking the transaction status via submit <Status> element XML.
     *
     * @param fields transaction fields: PostUsername, PostPassword, TxnId.
     * @param handler transaction result handler.
     * @param listener status change message listener.
     */
    public final void submitTransaction(
            final Map fields,
            final OnInternalTransactionResultListener handler,
            final StatusChangeListener listener) {

        // The listener and flag are set before the task is started, so they are already in place
        // when it runs.
        resultListener = handler;
        inProgress = true;
        byte[] requestBody = buildRequestXml(fields);
        // The task gets PaymentState's shared result map, the same map that
        // PaymentResultHandler.handleResponse writes into.
        Map rootElements = PaymentState.getInstance().getResultFields();
        pendingTask = new FutureTask<>(new HttpPostTask(this, listener, requestBody, rootElements, fields));
        Executors.newSingleThreadExecutor().execute(pendingTask);
    }
}
