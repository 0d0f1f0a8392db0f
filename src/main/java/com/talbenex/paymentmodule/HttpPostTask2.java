/*
 * Posts a request body over HTTPS and reports the outcome to a GenerateRequestResultListener
 * instead of returning it, so call always yields null. PxPayClient opens the connection with the
 * body length, the body is written, and the whole response is read into one string. Timeouts map
 * to TimeoutError, other IOExceptions to CannotParseTheResponse, and a fully read body to
 * Succeeded.
 */
package com.talbenex.paymentmodule;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

final class HttpPostTask2 implements Callable {

    private String urlString;
    private String requestBody;
    private PxPay.GenerateRequestResultListener listener;

    HttpPostTask2(String url, String body, PxPay.GenerateRequestResultListener listener) {
        this.urlString = url;
        this.requestBody = body;
        this.listener = listener;
    }

    private Void post() throws IOException {

        URL url = new URL(urlString);

        HttpsURLConnection connection = null;
        // Bytes use the platform default charset, and the same array sets both the declared length
        // and what is written, so the two always agree.
        byte[] outputBytes = requestBody.getBytes();

        try {

            // The length passed is the byte count of the body that is written.
            connection = PxPayClient.openConnection(url, outputBytes.length);
        }
        catch (SocketTimeoutException e) {

            // A timeout while opening passes null as data, unlike the later timeout, which passes
            // the exception message.
            listener.onResult(TransactionResult.TimeoutError, null);
            return null;
        }
        catch (IOException e) {
            listener.onResult(TransactionResult.CannotParseTheResponse, e.getMessage());
            return null;
        }

        try {

            // Ready to send!
            //
            PxPayClient.writeAll(connection.getOutputStream(), outputBytes);

            InputStream in = new BufferedInputStream(connection.getInputStream());
            String body = PxPayClient.readStream(in);
            in.close();

            listener.onResult(TransactionResult.Succeeded, body);
        }
        catch (SocketTimeoutException e) {

            listener.onResult(TransactionResult.TimeoutError, e.getMessage());
        }
        catch (IOException e) {
            listener.onResult(TransactionResult.CannotParseTheResponse, e.getMessage());
        }
        finally {
            // Runs after success and after a caught failure alike, so the connection is released
            // on both paths.
            if (connection != null) {
                connection.disconnect();
            }
        }

        return null;
    }

    @Override
    public Object call() throws IOException {
        return post();
    }
}
