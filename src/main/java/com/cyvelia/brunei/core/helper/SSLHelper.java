package com.cyvelia.brunei.core.helper;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

public class SSLHelper {
    public static final String TAG = "SSLHelper";

    /**
     * Builds a TLS context that checks server certificates with the platform's default trust
     * managers, so only certificates from trusted authorities are accepted.
     */
    public static SSLContext getSSLContextForTrustAllCertificate() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            return sslContext;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
