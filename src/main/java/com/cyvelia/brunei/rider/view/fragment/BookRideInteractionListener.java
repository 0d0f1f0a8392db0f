package com.cyvelia.brunei.rider.view.fragment;

/**
 * Implemented by activities that need to be told when the ride activity should be opened.
 */
public interface BookRideInteractionListener {
    /**
     * Called when the ride screen should be opened.
     */
    void openRideActivity();
}
