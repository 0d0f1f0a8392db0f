/*
 * Screen hosting AddCreditCardFragment. onCreate builds the screen's Dagger component from the
 * application component and ActivityModule, sets the action bar title and, on a fresh start only,
 * adds the fragment into R.id.container. Both fragment callbacks send the rider to HomeActivity
 * through startNewStackActivity, and an Unauthorize event on the bus logs out.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyvelia.brunei.core.bus.event.Unauthorize;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.HasComponent;
import com.cyvelia.brunei.rider.internal.di.component.AddCreditCardComponent;
import com.cyvelia.brunei.rider.internal.di.component.DaggerAddCreditCardComponent;
import com.cyvelia.brunei.rider.view.fragment.AddCreditCardFragment;
import com.squareup.otto.Subscribe;

/**
 * Hosts AddCreditCardFragment, the card form of a new registration, reached once the mobile number
 * is validated; a card added goes on to the home screen.
 */
public class AddCreditCardActivity extends BaseActivity
        implements HasComponent<AddCreditCardComponent>, AddCreditCardFragment.OnFragmentInteractionListener {

    private AddCreditCardComponent mComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);

        // The component is built before the fragment is added, since getComponent() returns null
        // until then.
        initializeInjector();
        setActionBar();
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void setActionBar() {
        super.setActionbar();
        setActionbarTitle(getString(R.string.payment_add_card));
    }

    @Override
    protected void initializeInjector() {
        // Fills this activity's @Inject fields first, then builds the screen component that
        // getComponent() exposes.
        getApplicationComponent().inject(this);
        mComponent = DaggerAddCreditCardComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    @Subscribe
    public void onUnauthorize(Unauthorize event) {
        logout();
    }

    @Override
    public AddCreditCardComponent getComponent() {
        return mComponent;
    }

    /**
     * The isNewRegister flag is not read, so the result is the same as onOpenHomeActivity.
     */
    @Override
    public void onOpenNextActivity(Boolean isNewRegister) {
        startNewStackActivity(HomeActivity.class);
    }

    @Override
    public void onOpenHomeActivity(Boolean finish) {
        startNewStackActivity(HomeActivity.class);
    }

    private void initFragment() {
        Fragment fragment = AddCreditCardFragment.newInstance(true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }
}
