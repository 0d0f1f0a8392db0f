/*
 * Shows the details of one ride taken from the launching intent and handles the detail fragment's
 * requests: report a problem, book again and open the location settings. onCreate builds the
 * ride-detail component before the fragment is added, so a fragment injecting itself through
 * getComponent finds it set. The problem report runs as a separate screen started for a result.
 * Its answer comes back through onActivityResult and is handed to the fragment in the container.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.cyvelia.brunei.core.bus.event.Unauthorize;
import com.cyvelia.brunei.core.domain.model.Problem;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.HasComponent;
import com.cyvelia.brunei.rider.internal.di.component.DaggerRideDetailComponent;
import com.cyvelia.brunei.rider.internal.di.component.RideDetailComponent;
import com.cyvelia.brunei.rider.view.fragment.RideDetailFragment;
import com.cyvelia.brunei.rider.view.fragment.SelectMapFragment;
import com.squareup.otto.Subscribe;

/**
 * Hosts RideDetailFragment for one ride passed in the intent; opens the problem report and hands
 * the reported problem back to the fragment.
 */
public class RideDetailActivity extends BaseActivity
        implements HasComponent<RideDetailComponent>, RideDetailFragment.OnFragmentInteractionListener,
        SelectMapFragment.OnFragmentInteractionListener {

    /**
     * Intent extra key shared by newIntent and getArgRide; the ride travels as a Parcelable extra.
     */
    private static final String ARG_RIDE = "arg_ride";
    /**
     * Request code that onActivityResult matches to recognise the report screen's answer.
     */
    private static final int REQUEST_REPORT_PROBLEM = 140;

    private RideDetailComponent mComponent;

    public static Intent newIntent(Context context, Ride ride) {
        Intent intent = new Intent();
        intent.putExtra(ARG_RIDE, ride);
        intent.setClass(context, RideDetailActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_detail);

        // The component has to exist before the fragment is attached, since BaseFragment asks for
        // it when the host activity is created.
        initializeInjector();
        setActionBar();
        // On recreation the fragment manager restores the existing fragment; adding one here as
        // well would put a second copy in the container.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void setActionBar() {
        super.setActionbar();
        setBackOnActionbar();
    }

    @Override
    protected void initializeInjector() {
        // First injects this activity's own fields from the application component, then builds the
        // narrower component that the hosted fragments read.
        getApplicationComponent().inject(this);
        mComponent = DaggerRideDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here, and it acts like back; every other item goes to
        // the base class and its answer is returned.
        boolean handled = true;
        switch (item.getItemId()) {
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
     * A problem sent from the report screen is shown on the ride.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled report or a missing result intent is ignored, and the ride stays as it was.
        if (requestCode == REQUEST_REPORT_PROBLEM && resultCode == RESULT_OK && data != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            // The instanceof check also covers a null lookup, when the container holds no
            // fragment.
            if (fragment instanceof RideDetailFragment) {
                ((RideDetailFragment) fragment).setProblemIntoRideObject(
                        (Problem) data.getParcelableExtra(ReportActivity.ARG_PROBLEM_RETURN));
            }
        }
    }

    @Override
    @Subscribe
    public void onUnauthorize(Unauthorize event) {
        logout();
    }

    @Override
    public RideDetailComponent getComponent() {
        return mComponent;
    }

    @Override
    public void openReportActivity(Ride ride) {
        startActivityForResult(ReportActivity.newIntent(this, ride), REQUEST_REPORT_PROBLEM);
    }

    /**
     * Book again: back to the home screen on a fresh task stack.
     */
    @Override
    public void openRideActivity() {
        startNewStackActivity(HomeActivity.class);
    }

    @Override
    public void openLocationServices() {
        // Opens the system location settings screen; no result is waited for.
        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private Ride getArgRide() {
        // Null if the activity was started without the ride extra, that is, not through newIntent.
        return getIntent().getParcelableExtra(ARG_RIDE);
    }

    private void initFragment() {
        Fragment fragment = RideDetailFragment.newInstance(getArgRide());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }
}
