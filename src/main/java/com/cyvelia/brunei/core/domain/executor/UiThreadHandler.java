/*
 * Exposes an Android Handler and a method that takes Runnable work to post.
 */
package com.cyvelia.brunei.core.domain.executor;

import android.os.Handler;

public interface UiThreadHandler {
    Handler getMainHandler();

    void post(Runnable runnable);
}
