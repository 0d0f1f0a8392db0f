/*
 * Shows a fixed help layout and sets the action bar title to a drawer entry's string. It injects
 * itself from the host's HomeComponent when the activity is created, so its host must implement
 * HasComponent for that component.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;

/**
 * Static help page of the drawer; its text comes from the resources only.
 */
public class HelpFragment extends BaseFragment {

    public static final String TAG = "HelpFragment";

    public HelpFragment() {
        // Required empty public constructor
    }

    public static HelpFragment newInstance() {
        HelpFragment fragment = new HelpFragment();
        // An empty bundle is attached; the fragment reads no arguments.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_help, container, false);
        setActionbarTitle(getString(R.string.drawer_6));
        return rootView;
    }

    @Override
    protected void initialize() {
        // Throws ClassCastException if the host does not implement HasComponent or its component
        // is not a HomeComponent.
        getComponent(HomeComponent.class).inject(this);
    }
}
