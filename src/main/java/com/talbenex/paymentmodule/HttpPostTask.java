/*
 * Performs one transaction POST over HTTPS as a Callable and turns its outcome into a
 * TransactionResult passed to the owner's resultListener. It reports progress through the status
 * listener, writes the request bytes, then reads and parses the reply into responseMap. It falls
 * back to the owner's status check when the read times out or the reply marks the status as still
 * required. Exception text goes into responseMap under "_ExceptionText". The request bytes are
 * wiped after sending and again on exit, and the shared inProgress flag is cleared in a finally
 * block.
 */
package com.talbenex.paymentmodule;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

final class HttpPostTask implements Callable {

    HttpPostTask(TransactionStatusChecker txnChecker, StatusChangeListener statusChangeListener, byte[] postData, Map responseMap, Map request) {
        this.owner = txnChecker;
        this.listener = statusChangeListener;
        this.postData = postData;
        this.responseMap = responseMap;
        this.request = request;
    }

    @Override
    public final Object call() {
        return doTransaction();
    }

    /**
     * Returns null on every path; the result reaches callers only through resultListener.
     */
    private Void doTransaction() {
        try {
            listener.onStatusChanged(R.string.statusEstablishingConnection, null);
            URL url = new URL(owner.endpointUrl);

            // Open a connection, write request and read response
            HttpsURLConnection conn = null;
            try {
                conn = PxPayClient.openConnection(url, postData.length);
            } catch (java.net.SocketTimeoutException te) {
                responseMap.put("_ExceptionText", te.getMessage());
                owner.resultListener.Accepted(TransactionResult.TimeoutError);
                return null;
            } catch (Exception e) {
                responseMap.put("_ExceptionText", e.getMessage());
                owner.resultListener.Accepted(TransactionResult.ConnectionError);
                return null;
            }

            try {
                listener.onStatusChanged(R.string.statusSendingData, null);
                OutputStream clientOutputStream = conn.getOutputStream();
                PxPayClient.writeAll(clientOutputStream, postData);
                // Wiping right after the write keeps the request bytes from sitting in memory
                // while the reply is awaited. The inner finally repeats the wipe for paths that
                // fail before this line.
                TransactionStatusChecker.wipeBytes(owner, postData);

                String responseString;
                try {
                    listener.onStatusChanged(R.string.statusReadingResponse, null);
                    InputStream serverInputStream = new BufferedInputStream(conn.getInputStream());
                    responseString = PxPayClient.readStream(serverInputStream);
                    serverInputStream.close();
                } catch (java.net.SocketTimeoutException te) {
                    TransactionResult callBackResult;
                    conn.disconnect();

                    callBackResult = owner.checkStatus(url, request, listener, responseMap);
                    owner.resultListener.Accepted(callBackResult);

                    return null;
                }

                TransactionStatusChecker.readResponseFields(owner, responseString, responseMap);
                // An empty map after parsing means nothing usable was read from the reply.
                if (responseMap.isEmpty()) {
                    owner.resultListener.Accepted(TransactionResult.CannotParseTheResponse);
                    return null;
                }

                if (responseMap.containsKey("Transaction")) {
                    Map transaction;

                    transaction = (Map) responseMap.get("Transaction");
                    if (transaction == null) {
                        owner.resultListener.Accepted(TransactionResult.CannotParseTheResponse);
                        return null;
                    }

                    // A StatusRequired value of "1" means the response is not final and the
                    // outcome must come from a status check; a missing StatusRequired field here
                    // is treated as "0".
                    if ("1".equals(transaction.get("StatusRequired"))) {
                        TransactionResult callBackResult;

                        callBackResult = owner.checkStatus(url, request, listener, responseMap);
                        owner.resultListener.Accepted(callBackResult);

                        return null;
                    }

                }

                // With no pending status, hasTransactionField is asked for Authorized with value
                // "1"; a false answer is reported as Failed.
                if (TransactionStatusChecker.hasTransactionField(owner, responseMap, "Authorized", "1")) {
                    owner.resultListener.Accepted(TransactionResult.Succeeded);
                } else {
                    owner.resultListener.Accepted(TransactionResult.Failed);
                }
            } finally {
                TransactionStatusChecker.wipeBytes(owner, postData);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } catch (java.net.MalformedURLException mue) {
            responseMap.put("_ExceptionText", mue.getMessage());
            owner.resultListener.Accepted(TransactionResult.ConnectionError);
        } catch (IOException ioe) {
            responseMap.put("_ExceptionText", ioe.getMessage());
            owner.resultListener.Accepted(TransactionResult.CannotEstablishConnection);
        } finally {
            // Clearing this static flag in finally means it is reset even after an early return or
            // an exception.
            TransactionStatusChecker.inProgress = false;
        }

        return null;
    }

    private TransactionStatusChecker owner;
    private StatusChangeListener listener;
    private byte[] postData;
    private Map responseMap;
    private Map request;

}
