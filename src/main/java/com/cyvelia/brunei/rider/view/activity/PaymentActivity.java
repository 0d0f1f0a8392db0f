/*
 * Opens PaymentFragment on its own screen. onCreate builds the screen's Dagger component and sets
 * a back arrow and title on the action bar. It then adds the fragment, created with false, into
 * R.id.container. The action bar's home item acts as the back key, and an Unauthorize event on the
 * bus logs out.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.cyvelia.brunei.core.bus.event.Unauthorize;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.HasComponent;
import com.cyvelia.brunei.rider.internal.di.component.DaggerPaymentComponent;
import com.cyvelia.brunei.rider.internal.di.component.PaymentComponent;
import com.cyvelia.brunei.rider.view.fragment.PaymentFragment;
import com.squareup.otto.Subscribe;

/**
 * Hosts PaymentFragment on its own screen, opened wherever the rider has to add a card or choose
 * how to pay.
 */
public class PaymentActivity extends BaseActivity implements HasComponent<PaymentComponent> {

    private PaymentComponent mComponent;

    /**
     * Carries no extras; only the target class is set.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PaymentActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // The component is built before the fragment exists, since getComponent() returns null
        // until then.
        initializeInjector();
        setActionBar();
        // Added only on a fresh start; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void setActionBar() {
        super.setActionbar();
        setBackOnActionbar();
        // The title comes from a drawer string resource.
        setActionbarTitle(getString(R.string.drawer_4));
    }

    @Override
    protected void initializeInjector() {
        getApplicationComponent().inject(this);
        mComponent = DaggerPaymentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The home arrow behaves exactly like the back key.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                // Other items go to the base class, whose answer is returned.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    @Subscribe
    public void onUnauthorize(Unauthorize event) {
        logout();
    }

    @Override
    public PaymentComponent getComponent() {
        return mComponent;
    }

    private void initFragment() {
        Fragment fragment = PaymentFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }
}
