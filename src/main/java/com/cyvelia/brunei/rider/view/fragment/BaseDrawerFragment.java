package com.cyvelia.brunei.rider.view.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.cyvelia.brunei.rider.R;

public abstract class BaseDrawerFragment extends BaseFragment {

    /**
     * Preference key tracking whether the user has already learned about the drawer.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    /**
     * Kept for log and tag use; it does not follow the class name.
     */
    public static final String TAG = "AbstractNavigationDrawerFragment";

    protected boolean userLearnedDrawer;

    /**
     * View that contains this fragment.
     */
    protected View fragmentContainerView;

    /**
     * Reference to the {@link android.support.v4.widget.DrawerLayout} passed through {@link #setUp}.
     */
    protected DrawerLayout drawerLayout;

    public BaseDrawerFragment() {
    }

    /**
     * False before setUp has been called, because drawerLayout is still null then.
     */
    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START);
    }

    /**
     * Must be called after the activity has its content view, since it looks up fragmentId in the
     * activity; drawerLayout must not be null.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        //noinspection deprecation
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Defaults to false, so the drawer counts as not learned until the preference is written.
        userLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);
    }
}
