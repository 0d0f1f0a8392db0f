/*
 * Hosts the screen where a rider reports a problem with a ride. newIntent packs the Ride into the
 * launch intent; onCreate injects dependencies, sets an action bar with a back arrow, and on first
 * creation adds a RideReportPbFragment for that ride. When the fragment reports a chosen Problem,
 * closeActivity returns it to the caller as a result and finishes, and an Unauthorize event on the
 * bus logs the user out.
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
import com.cyvelia.brunei.rider.internal.di.component.DaggerReportComponent;
import com.cyvelia.brunei.rider.internal.di.component.ReportComponent;
import com.cyvelia.brunei.rider.view.fragment.RideReportPbFragment;
import com.squareup.otto.Subscribe;

public class ReportActivity extends BaseActivity
        implements HasComponent<ReportComponent>, RideReportPbFragment.OnFragmentInteractionListener {

    private static final String ARG_RIDE = "arg_ride";
    /**
     * Result extra key under which closeActivity returns the chosen Problem; the caller reads it
     * from the result intent with this key.
     */
    public static final String ARG_PROBLEM_RETURN = "arg_problem_return";

    private ReportComponent mComponent;

    /**
     * Explicit intent carrying the ride; the caller should start it for a result to receive the
     * reported problem.
     */
    public static Intent newIntent(Context context, Ride ride) {
        Intent intent = new Intent();
        intent.putExtra(ARG_RIDE, ride);
        intent.setClass(context, ReportActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        initializeInjector();
        setActionBar();
        // Adds the fragment only on first creation, since after recreation the fragment manager
        // already restores it.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void setActionBar() {
        super.setActionbar();
        setBackOnActionbar();
        setActionbarTitle(getString(R.string.report_problem));
    }

    @Override
    protected void initializeInjector() {
        getApplicationComponent().inject(this);
        mComponent = DaggerReportComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()){
            // The home arrow behaves like back, which finishes without a result, so the caller
            // sees a cancel rather than RESULT_OK.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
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
    public ReportComponent getComponent() {
        return mComponent;
    }

    /**
     * Returns the problem to the caller under ARG_PROBLEM_RETURN with RESULT_OK and closes this
     * screen; the result has to be set before finish for the caller to receive it.
     */
    @Override
    public void closeActivity(Problem problem) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(ARG_PROBLEM_RETURN, problem);
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    private Ride getArgRide() {
        // Null if the activity was not launched with the ride extra.
        return getIntent().getParcelableExtra(ARG_RIDE);
    }

    private void initFragment() {
        // The fragment is built from the ride in the launch intent and placed in the layout's
        // container.
        Fragment fragment = RideReportPbFragment.newInstance(getArgRide());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }


}
