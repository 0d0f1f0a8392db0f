/*
 * Lifecycle calls a presenter receives: resume, pause and destroy.
 */
package com.cyvelia.brunei.core.presenter;

public interface Presenter {
    void resume();
    void pause();
    void destroy();
}
