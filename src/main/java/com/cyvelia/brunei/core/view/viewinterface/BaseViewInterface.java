package com.cyvelia.brunei.core.view.viewinterface;

/**
 * Generic view interface for reporting errors.
 */
public interface BaseViewInterface {
    /**
     * Report a failure to the view, either as the thrown error or as a ready message.
     */
    void onError(Throwable throwable);

    void onError(String message);
}
