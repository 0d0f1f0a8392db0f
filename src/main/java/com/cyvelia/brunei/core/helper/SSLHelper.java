package com.cyvelia.brunei.core.helper;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SSLHelper {
    public static final String TAG = "SSLHelper";

    /**
     * Builds a TLS context that accepts every server certificate, self-signed ones included.
     */
    public static SSLContext getSSLContextForTrustAllCertificate() {
        TrustManager[] trustAllCertificates = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCertificates, new SecureRandom());
            return sslContext;
        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException from getInstance or init comes back unchecked, so callers
            // need no try block.
            throw new IllegalStateException(e);
        }
    }
}
