/*
 * Declares a single callback for when a fragment becomes selected.
 */
package com.cyvelia.brunei.rider.view.fragment;

public interface OnFragmentSelect {
    void onFragmentSelect();
}
