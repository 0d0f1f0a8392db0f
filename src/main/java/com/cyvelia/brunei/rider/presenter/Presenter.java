package com.cyvelia.brunei.rider.presenter;

/**
 * Lifecycle hooks a view forwards to its presenter; each implementation decides what to release.
 */
public interface Presenter {

    /**
     * Method that control the lifecycle of the view. It should be called in
     * the view's onResume() method
     */
    void resume();

    /**
     * Method that control the lifecycle of the view. It should be called in
     * the view's onPause() method
     */
    void pause();

    /**
     * Method that control the lifecycle of the view. It should be called in
     * the view's onDestroy() method
     */
    void destroy();
}
