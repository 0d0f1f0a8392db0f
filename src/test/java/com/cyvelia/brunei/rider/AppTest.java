package com.cyvelia.brunei.rider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

/**
 * Base of the app's tests: Robolectric creates Dart from the manifest, the app talks to the
 * shared stub backend.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected final Backend backend = AppTestRunner.backend();

    /** Runs the main looper until the condition holds, so background work (REST, socket) lands. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
