/*
 * Builds a three-page pager whose pages are separate fragments that an inner adapter creates when
 * the pager asks for them. Position constants map each page to its fragment and its tab title. The
 * fragment injects itself from the host's HomeComponent once the activity is created, and sets the
 * action bar title each time its view is created.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;

/**
 * "My rides": the ride history, upcoming rides and favorite rides as three swipeable tabs. Each
 * tab fragment talks to the host activity through its own listener.
 */
public class MyRidesFragment extends BaseFragment {

    public static final String TAG = "MyRidesFragment";

    /**
     * Page positions shared by getItem and getPageTitle; getCount must agree with how many there
     * are.
     */
    private static final int TAB_HISTORY = 0;
    private static final int TAB_UPCOMING = 1;
    private static final int TAB_FAVORITES = 2;

    @Bind(R.id.viewPager_my_rides)
    protected ViewPager viewPager;

    public MyRidesFragment() {
        // Required empty public constructor
    }

    public static MyRidesFragment newInstance() {
        MyRidesFragment fragment = new MyRidesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_rides, container, false);
        // Has to come before the pager is used, because the bind call is what sets viewPager.
        ButterKnife.bind(this, rootView);

        // The tabs are children of this fragment, so they go when it is replaced.
        viewPager.setAdapter(new MyRidesPagerAdapter(getChildFragmentManager()));
        setActionbarTitle(getString(R.string.drawer_1));
        return rootView;
    }

    @Override
    protected void initialize() {
        getComponent(HomeComponent.class).inject(this);
    }

    /**
     * Implemented by the host activity; the tabs use their own listeners.
     */
    public interface OnFragmentInteractionListener {
    }

    private class MyRidesPagerAdapter extends FragmentPagerAdapter {

        MyRidesPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 reaches the default branch, so any position other than the two named tabs
            // also gives the history page.
            switch (position) {
                case TAB_UPCOMING:
                    return UpcomingRideFragment.newInstance();
                case TAB_FAVORITES:
                    return FavoritesFragment.newInstance();
                default:
                    return RideHistoryFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            // Fixed to the three TAB constants; adding a tab means changing this, getItem and
            // getPageTitle together.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same mapping as getItem, so each title names the fragment at its position.
            switch (position) {
                case TAB_UPCOMING:
                    return getString(R.string.my_rides_fragment_tab_upcoming);
                case TAB_FAVORITES:
                    return getString(R.string.my_rides_fragment_tab_favorites);
                default:
                    return getString(R.string.my_rides_fragment_tab_history);
            }
        }
    }
}
