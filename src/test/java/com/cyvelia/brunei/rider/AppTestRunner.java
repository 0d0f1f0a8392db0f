package com.cyvelia.brunei.rider;

import backend.Backend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs the app under Robolectric against one stub backend per JVM, started on 127.0.0.1 before
 * the first sandbox loads the app, whose settings are pointed at it. The backend, this class and
 * Gson (which the tests hand to the backend) stay outside the sandbox so that every test sees the
 * same instance.
 */
public class AppTestRunner extends RobolectricTestRunner {
    /**
     * One per JVM, created on the first call.
     */
    private static Backend backend;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // The constructor runs before any sandbox, so the properties below are set before the app
        // reads them.
        backend();
    }

    /**
     * Synchronized so that runners built concurrently still start only one backend.
     */
    public static synchronized Backend backend() {
        if (backend == null) {
            backend = new Backend();
            try {
                backend.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dart.base.url", backend.baseUrl());
            System.setProperty("dart.socket.url", backend.socketUrl());
            System.setProperty("pxpay.url", backend.gateway.pxPayUrl());
            System.setProperty("pxpost.url", backend.gateway.pxPostUrl());
            // The app's HTTPS calls to the gateway check certificates against this store.
            System.setProperty("javax.net.ssl.trustStore", "stubs/backend/gateway-trust.jks");
            System.setProperty("javax.net.ssl.trustStorePassword", "backend123");
        }
        return backend;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // A sandboxed copy of these classes would have its own static field and start a second
        // backend.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(AppTestRunner.class.getName())
                .doNotAcquirePackage("backend")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
