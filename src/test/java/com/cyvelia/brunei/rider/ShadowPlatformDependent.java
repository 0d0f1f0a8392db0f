package com.cyvelia.brunei.rider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 probes android.os.Build through the system class loader, which on this host holds the
 * plain android-all jar whose natives are not bound; its static initializer is skipped so RxJava
 * runs with its plain-JVM defaults.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {
    /**
     * Static fields that the skipped initializer would set stay at their Java default values.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }
}
