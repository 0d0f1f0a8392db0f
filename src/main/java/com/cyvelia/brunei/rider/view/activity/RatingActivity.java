/*
 * Hosts the rating screen shown after a ride. A caller builds the launch intent with newIntent,
 * which stores the Ride as an extra; onCreate injects dependencies, sets an action bar with a back
 * arrow, and on first creation adds a RatingFragment built from that Ride. The fragment then calls
 * back through its interaction listener to go home or share the trip, and an Unauthorize event on
 * the bus logs the user out.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.cyvelia.brunei.core.bus.event.Unauthorize;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.HasComponent;
import com.cyvelia.brunei.rider.internal.di.component.DaggerRatingComponent;
import com.cyvelia.brunei.rider.internal.di.component.RatingComponent;
import com.cyvelia.brunei.rider.view.fragment.RatingFragment;
import com.squareup.otto.Subscribe;

public class RatingActivity extends BaseActivity
        implements HasComponent<RatingComponent>, RatingFragment.OnFragmentInteractionListener {

    /**
     * Key under which newIntent stores the Ride and getArgRide reads it back, so both must use the
     * same value.
     */
    private static final String ARG_RIDE = "arg_ride";
    public static final String ARG_PROBLEM_RETURN = "arg_problem_return";

    private RatingComponent mComponent;

    /**
     * Builds an explicit intent for this activity carrying the ride; callers should launch through
     * this so getArgRide finds the extra.
     */
    public static Intent newIntent(Context context, Ride ride) {
        Intent intent = new Intent();
        intent.putExtra(ARG_RIDE, ride);
        intent.setClass(context, RatingActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);

        initializeInjector();
        setActionBar();
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack two copies in the container.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void setActionBar() {
        super.setActionbar();
        setBackOnActionbar();
        setActionbarTitle(getString(R.string.rate_your_driver));
    }

    @Override
    protected void initializeInjector() {
        getApplicationComponent().inject(this);
        mComponent = DaggerRatingComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()){
            // The action bar's home arrow acts like the back key; every other item is left to the
            // superclass, whose result is returned.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Received from the event bus when the session is no longer authorized, and ends it with
     * logout.
     */
    @Override
    @Subscribe
    public void onUnauthorize(Unauthorize event) {
        logout();
    }

    @Override
    public RatingComponent getComponent() {
        return mComponent;
    }

    private Ride getArgRide() {
        // Returns null when the activity was started without the extra, for example not through
        // newIntent.
        return getIntent().getParcelableExtra(ARG_RIDE);
    }

    @Override
    public void openRideActivity() {
        startNewStackActivity(HomeActivity.class);
    }

    @Override
    public void openShareActivity(String user, String distance, String driver) {
        // The three values fill the placeholders of the share message in order, and that caption
        // becomes the subject while the body is the sharing URL.
        String caption = getString(R.string.share_message, user, distance, driver);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, caption);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.sharing_url));
        // Wraps the send intent in a chooser so the user picks the sharing app each time.
        startActivity(Intent.createChooser(shareIntent, "Select"));
    }

    private void initFragment() {
        // The fragment receives the ride from the launch intent and is added to the layout's
        // container.
        Fragment fragment = RatingFragment.newInstance(getArgRide());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }


}
