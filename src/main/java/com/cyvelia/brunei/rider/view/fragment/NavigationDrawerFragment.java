package com.cyvelia.brunei.rider.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvelia.brunei.core.bus.event.UserUpdate;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.NavigationDrawerPresenter;
import com.cyvelia.brunei.rider.view.model.NavigationDrawerModel;
import com.cyvelia.brunei.rider.view.viewInterface.NavigationDrawerViewInterface;
import com.gregb.library.networkimageview.RoundedImageView;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

/**
 * Drawer content of the home screen: the signed-in rider's name and picture above the list of
 * entries built by NavigationDrawerPresenter. A tapped entry goes to the presenter, which calls
 * back the host activity through NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends BaseDrawerFragment implements NavigationDrawerViewInterface {

    public static final String TAG = "NavigationDrawerFragment";

    @Bind(R.id.imageView_navigation_drawer_user)
    protected RoundedImageView userImageView;

    @Bind(R.id.textView_navigation_drawer_user_name)
    protected TextView userNameTextView;

    @Bind(R.id.listView_navigation_drawer)
    protected ListView drawerListView;

    @Inject
    protected NavigationDrawerPresenter presenter;

    private NavigationDrawerCallbacks mCallbacks;
    private NavigationDrawerAdapter mAdapter;

    public NavigationDrawerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the callbacks fails here on attach, not at the first
        // tap.
        if (context instanceof NavigationDrawerCallbacks) {
            mCallbacks = (NavigationDrawerCallbacks) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement NavigationDrawerCallbacks");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // Binding must come before the adapter setup below, which uses drawerListView.
        ButterKnife.bind(this, rootView);

        // The adapter starts empty, and entries arrive only through setNavigationItems.
        mAdapter = new NavigationDrawerAdapter(getContext());
        drawerListView.setAdapter(mAdapter);
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is passed on. It must index the list last given to
                // setNavigationItems, in the same order.
                presenter.itemSelected(position);
            }
        });
        return rootView;
    }

    @Override
    protected void initialize() {
        // The presenter is null until this injection, so it must precede the two calls below.
        getComponent(HomeComponent.class).inject(this);
        presenter.setView(this);
        // This passes the host set in onAttach. The field is null again after onDetach.
        presenter.initialize(mCallbacks);
    }

    /**
     * The presenter is missing when the host finished in onCreate (no signed-in rider), since the
     * fragment is then destroyed without ever reaching initialize().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached activity from being held by the fragment.
        mCallbacks = null;
    }

    /**
     * The current ride decides the first entry's title and whether the cancel entry is shown; null
     * means no ride. Ignored before the fragment is injected.
     */
    public void updateRide(Ride ride) {
        if (presenter != null) {
            presenter.rideUpdate(ride);
        }
    }

    /**
     * My profile was saved: the header reads the stored user again.
     */
    @Subscribe
    public void onUserUpdate(UserUpdate event) {
        presenter.initialize(mCallbacks);
    }

    @Override
    public void setUserName(String fullName) {
        userNameTextView.setText(fullName);
    }

    @Override
    public void setNavigationItems(List<NavigationDrawerModel> navigationItems) {
        // Clear then addAll replaces the whole list. ArrayAdapter notifies the list view on each
        // change by default.
        mAdapter.clear();
        mAdapter.addAll(navigationItems);
    }

    @Override
    public void setUserProfileUrl(String profileUrl) {
        userImageView.downloadImageFromURL(profileUrl);
    }

    /**
     * All three error kinds go to the host activity's toast.
     */
    @Override
    public void onError(String error) {
        getBaseActivity().showToastError(error);
    }

    @Override
    public void onError(Throwable error) {
        getBaseActivity().showToastError(error);
    }

    @Override
    public void onError(StrollError error) {
        getBaseActivity().showToastError(error);
    }

    /**
     * Implemented by the activity hosting the drawer; called for the entry the rider taps.
     */
    public interface NavigationDrawerCallbacks {
        void openRideActivity(Ride ride);

        void openRideFragment();

        void openFreeRideFragment();

        void openPaymentSettingsFragment();

        void openPaymentFragment();

        void openProfileFragment();

        void openHelpFragment();

        void openCancelFragment();

        void openLogout();

        void closeDrawer();
    }

    /**
     * One row per entry: its icon and its title.
     */
    private static class NavigationDrawerAdapter extends ArrayAdapter<NavigationDrawerModel> {

        NavigationDrawerAdapter(Context context) {
            // The layout given to super serves ArrayAdapter's default views. getView below
            // inflates the same layout itself.
            super(context, R.layout.adapter_navigation_drawer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a null convertView inflates a new row. Both icon and title are rewritten on
            // every call, so a recycled row shows no stale values.
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_navigation_drawer, parent, false);
            }
            // item.image is used as a drawable resource id. The title is resolved with the
            // context.
            NavigationDrawerModel item = getItem(position);
            ((ImageView) view.findViewById(R.id.imageView_navigation_drawer_item)).setImageResource(item.image);
            ((TextView) view.findViewById(R.id.textView_navigation_drawer_item)).setText(item.getTitle(getContext()));
            return view;
        }
    }
}
