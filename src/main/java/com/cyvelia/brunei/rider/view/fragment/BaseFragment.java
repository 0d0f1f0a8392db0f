package com.cyvelia.brunei.rider.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.rider.internal.di.HasComponent;
import com.cyvelia.brunei.rider.view.activity.BaseActivity;

import javax.inject.Inject;

/**
 * Base of the rider fragments: injection from the host activity's component, the application bus
 * and navigation through the host BaseActivity.
 */
public abstract class BaseFragment extends com.cyvelia.brunei.core.view.fragment.BaseFragment {

    public static final String TAG = "BaseFragment";

    @Inject
    protected ApplicationBus applicationBus;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the host activity's onCreate, so its component exists when subclasses inject.
        initialize();
    }

    /**
     * Registered while in front, so bus events reach the fragment the user sees.
     */
    @Override
    public void onResume() {
        super.onResume();
        // applicationBus is set only when the subclass injects itself in initialize; without that,
        // this call fails.
        applicationBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the register in onResume, since the bus rejects unregistering an
        // object it does not hold.
        applicationBus.unregister(this);
    }

    /**
     * Runs once the host activity is created; subclasses inject themselves here.
     */
    protected void initialize() {
        // no-op, implemented by the clients
    }

    /**
     * The component of the host activity, which must implement HasComponent.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    protected BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    /**
     * Swaps a fragment nested in this one: the container is in this fragment's own layout.
     */
    protected void replaceFragment(int containerViewId, Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(containerViewId, fragment)
                .commit();
    }

    protected void setActionbarTitle(String title) {
        getBaseActivity().setActionbarTitle(title);
    }
}
