/*
 * Builds the navigation drawer's entries and routes a tapped position to the matching action on
 * the hosting activity's callbacks. initializeDrawer rebuilds the whole list and records each
 * entry's position in the DRAWER_ fields. itemSelected compares a tapped position against those
 * fields, so both must come from the same build. The list depends on mRide, set through
 * rideUpdate, which changes the first entry's label and decides whether a cancel entry appears.
 * The user's name and picture are read from SharedPreference on each rebuild. setView should
 * precede initialize or rideUpdate, because a rebuild without a view updates only the position
 * fields.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.view.fragment.NavigationDrawerFragment;
import com.cyvelia.brunei.rider.view.model.NavigationDrawerModel;
import com.cyvelia.brunei.rider.view.viewInterface.NavigationDrawerViewInterface;
import com.gregb.library.androidhelper.helper.IntegerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NavigationDrawerPresenter implements Presenter {
    public static final String TAG = "NavigationDrawerPresenter";

    private NavigationDrawerViewInterface mView;
    private NavigationDrawerFragment.NavigationDrawerCallbacks mActivity;
    private SharedPreference mSharedPreference;

    /**
     * Positions of each entry in the last built list. They are null until the first build, and
     * DRAWER_CANCEL stays null whenever no cancel entry exists.
     */
    private Integer DRAWER_RIDING = null;
    private Integer DRAWER_RIDE = null;
    private Integer DRAWER_FREE_RIDE = null;
    private Integer DRAWER_PAYMENTS = null;
    private Integer DRAWER_PAYMENTS_SETTINGS = null;
    private Integer DRAWER_PROFILE = null;
    private Integer DRAWER_HELP = null;
    private Integer DRAWER_CANCEL = null;
    private Integer DRAWER_LOGOUT = null;

    /**
     * The current ride, or null when there is none. It selects the first entry's label and is
     * passed to openRideActivity.
     */
    private Ride mRide;

    @Inject
    public NavigationDrawerPresenter(SharedPreference sharedPreference) {
        mSharedPreference = sharedPreference;

        mRide = null;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mView = null;
        mActivity = null;
    }

    public void initialize(NavigationDrawerFragment.NavigationDrawerCallbacks callbacks) {
        mActivity = callbacks;

        initializeDrawer();
    }

    /**
     * Rebuilds the whole drawer so the first label and the cancel entry follow the new ride; a
     * null ride removes the cancel entry.
     */
    public void rideUpdate(Ride ride) {
        mRide = ride;

        initializeDrawer();
    }

    private void initializeDrawer() {
        List<NavigationDrawerModel> navigationDrawerModels = new ArrayList<>();

        // Positions are assigned in order, the cancel entry is optional
        int i = 0;
        // Each index equals the current list size, so add at that index appends and the recorded
        // position matches where the entry lands.
        DRAWER_RIDING = i;
        navigationDrawerModels.add(
                DRAWER_RIDING,
                new NavigationDrawerModel(
                        mRide != null ? R.string.drawer_0_a : R.string.drawer_0_b,
                        R.drawable.ic_booking));

        i++;
        DRAWER_RIDE = i;
        navigationDrawerModels.add(
                DRAWER_RIDE,
                new NavigationDrawerModel(
                        R.string.drawer_1,
                        R.drawable.ic_myrides));

        i++;
        DRAWER_FREE_RIDE = i;
        navigationDrawerModels.add(
                DRAWER_FREE_RIDE,
                new NavigationDrawerModel(
                        R.string.drawer_2,
                        R.drawable.ic_free));

        // Profile is placed before payments, so the positions are 3 for profile, 4 for payments
        // and 5 for payment settings.
        i++;
        DRAWER_PROFILE = i;
        navigationDrawerModels.add(
                DRAWER_PROFILE,
                new NavigationDrawerModel(
                        R.string.drawer_5,
                        R.drawable.ic_my_profile));

        i++;
        DRAWER_PAYMENTS = i;
        navigationDrawerModels.add(
                DRAWER_PAYMENTS,
                new NavigationDrawerModel(
                        R.string.drawer_3,
                        R.drawable.ic_mypayments));

        i++;
        DRAWER_PAYMENTS_SETTINGS = i;
        navigationDrawerModels.add(
                DRAWER_PAYMENTS_SETTINGS,
                new NavigationDrawerModel(
                        R.string.drawer_4,
                        R.drawable.ic_mypaymentsetting));

        i++;
        DRAWER_HELP = i;
        navigationDrawerModels.add(
                DRAWER_HELP,
                new NavigationDrawerModel(
                        R.string.drawer_6,
                        R.drawable.ic_help));

        // Cancel appears only for upcoming, driver_approaching or in_progress rides
        // (case-insensitive); with it logout sits at 8, without it at 7.
        if (mRide != null) {
            if (
                    mRide.status.equalsIgnoreCase("upcoming") ||
                            mRide.status.equalsIgnoreCase("driver_approaching") ||
                            mRide.status.equalsIgnoreCase("in_progress")) {
                i++;
                DRAWER_CANCEL = i;
                navigationDrawerModels.add(
                        DRAWER_CANCEL,
                        new NavigationDrawerModel(
                                R.string.drawer_7,
                                R.drawable.ic_cancel_ride));
            } else {
                // Resetting to null stops a position from an earlier build, such as 7, from
                // matching a tap that now lands on logout.
                DRAWER_CANCEL = null;
            }
        } else {
            DRAWER_CANCEL = null;
        }

        i++;
        DRAWER_LOGOUT = i;
        navigationDrawerModels.add(
                DRAWER_LOGOUT,
                new NavigationDrawerModel(
                        R.string.drawer_8,
                        R.drawable.ic_logout));

        // Without a view the list is built and discarded, yet the position fields are still
        // updated.
        if (mView != null) {
            mView.setNavigationItems(navigationDrawerModels);
        }

        // User details come from SharedPreference, not from the ride, and nothing is shown when no
        // user is stored.
        User user = mSharedPreference.readUser();
        if (user != null) {
            if (mView != null) {
                mView.setUserName(user.getFullName());
            }
            if (mView != null) {
                mView.setUserProfileUrl(user.getProfilePictureUrl());
            }
        }
    }

    /**
     * Worked example with a ride in progress: position 7 opens cancel and 8 logs out. Without a
     * cancelable ride, 7 logs out. Positions that match no field do nothing.
     */
    public void itemSelected(int position) {
        if (switchNavigationDrawer(position)) {
            if (IntegerHelper.isEqual(position, DRAWER_RIDING)) {
                if (mActivity != null) {
                    // mRide is passed as it is and may be null.
                    mActivity.openRideActivity(mRide);
                }
            } else if (IntegerHelper.isEqual(position, DRAWER_RIDE)) {
                if (mActivity != null) {
                    mActivity.openRideFragment();
                }
            } else if (IntegerHelper.isEqual(position, DRAWER_FREE_RIDE)) {
                if (mActivity != null) {
                    mActivity.openFreeRideFragment();
                }
            } else if (IntegerHelper.isEqual(position, DRAWER_PAYMENTS_SETTINGS)) {
                if (mActivity != null) {
                    mActivity.openPaymentSettingsFragment();
                }
            } else if (IntegerHelper.isEqual(position, DRAWER_PAYMENTS)) {
                if (mActivity != null) {
                    mActivity.openPaymentFragment();
                }
            } else if (IntegerHelper.isEqual(position, DRAWER_PROFILE)) {
                if (mActivity != null) {
                    mActivity.openProfileFragment();
                }
            } else if (IntegerHelper.isEqual(position, DRAWER_HELP)) {
                if (mActivity != null) {
                    mActivity.openHelpFragment();
                }
            } else if (IntegerHelper.isEqual(position, DRAWER_CANCEL)) {
                if (mActivity != null) {
                    mActivity.openCancelFragment();
                }
            } else if (IntegerHelper.isEqual(position, DRAWER_LOGOUT)) {
                if (mActivity != null) {
                    mActivity.openLogout();
                }
            }
        } else {
            if (mActivity != null) {
                mActivity.closeDrawer();
            }
        }
    }

    public void setView(NavigationDrawerViewInterface navigationDrawerViewInterface) {
        mView = navigationDrawerViewInterface;
    }

    // Private
    private boolean switchNavigationDrawer(int position) {
        // Returns true whenever a cancel entry exists. Otherwise the result rests on how
        // IntegerHelper.isEqual compares the position with a null value, and a false result makes
        // itemSelected close the drawer instead of navigating.
        return DRAWER_CANCEL != null || !IntegerHelper.isEqual(position, DRAWER_CANCEL);
    }
}
