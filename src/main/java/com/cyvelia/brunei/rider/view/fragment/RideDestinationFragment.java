/*
 * A map-based location picker for choosing a ride destination, built on LocationPickerFragment by
 * supplying its layout, map container, search hint and presenter. initialize injects the presenter
 * from HomeComponent, attaches this view to it, then connects the location search to the map. Once
 * the map is ready, the presenter moves the map starting from the pick-up location. Navigation
 * requests from the presenter are forwarded to a FragmentDestinationListener that the host sets.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cyvelia.brunei.core.bus.event.LocationEvent;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.RideDestinationPresenter;
import com.cyvelia.brunei.rider.presenter.RidePresenter;
import com.cyvelia.brunei.rider.view.viewInterface.RideDestinationViewInterface;
import com.google.android.gms.maps.GoogleMap;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class RideDestinationFragment extends LocationPickerFragment implements RideDestinationViewInterface {

    /**
     * Callbacks the host implements to move between pages; openNextPage and openPreviousPage
     * forward to them.
     */
    public interface FragmentDestinationListener {
        void OnDestinationNextPage();
        void OnDestinationPreviousPage();
    }

    /**
     * Injected in initialize, so it is null until that method has run.
     */
    @Inject
    protected RideDestinationPresenter presenter;

    /**
     * Stays null until setFragmentDestinationListener is called.
     */
    private FragmentDestinationListener mFragmentDestinationListener;
    /**
     * Public no-args constructor required for fragments.
     */
    public RideDestinationFragment() {

    }

    /**
     * Attaches an empty arguments bundle; nothing is stored in it.
     */
    public static RideDestinationFragment newInstance() {
        RideDestinationFragment fragment = new RideDestinationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands the base picker this screen's presenter, so the shared picker logic drives the
     * destination presenter.
     */
    @Override
    protected RidePresenter getRidePresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_select_destination;
    }

    @Override
    protected int getMapContainerViewId() {
        return R.id.map;
    }

    @Override
    protected String getHintTextSearchView() {
        return getString(R.string.ride_destination_fragment_search_hint);
    }


    @Override
    protected void initialize() {
        // Injection must come before setView, or presenter is still null and the next line throws.
        getComponent(HomeComponent.class).inject(this);
        presenter.setView(this);

        initMap();
    }

    @Subscribe
    @Override
    public void onLocationHasChange(LocationEvent event) {
        // Do not listen to LocationEvent if we are in RideDestinationFragment
    }

    /**
     * The view binder wraps this handler in a debouncing listener; the presenter decides what the
     * back press does.
     */
    @OnClick(R.id.button_back)
    protected void onBackClick(View v){
        presenter.backClick();
    }


    @Override
    public void openNextPage() {
        // Skips navigation while no listener has been set.
        if(mFragmentDestinationListener != null){
            mFragmentDestinationListener.OnDestinationNextPage();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Lets the base class handle the ready map before the presenter starts moving it from the
        // pick-up location.
        super.onMapReady(googleMap);
        presenter.startMoveMapFromPickUpLocation();
    }

    @Override
    public void openPreviousPage() {
        mFragmentDestinationListener.OnDestinationPreviousPage();
    }


    @Override
    public void displayTutorial() {
        // Pairs each tutorial string with the view it points at: the first with the location
        // search view, the second with the bottom layout.
        initTutorial(R.string.ride_destination_fragment_enter_pick_up, locationSearchView,
                R.string.ride_destination_fragment_tab_to_request, bottomLayout);
    }

    @Override
    public void hideKeyboard() {
        getBaseActivity().hideKeyboard();
    }

    // ==========================================
    // Setters
    public void setFragmentDestinationListener(FragmentDestinationListener fragmentDestinationListener) {
        mFragmentDestinationListener = fragmentDestinationListener;
    }

    // ==========================================
    // Private Methods

    private void initMap() {
        // Registers this fragment for search results and gives the search view the same
        // controller, so queries typed there reach this fragment.
        mLocationSearchController.setLocationSearchListener(this);
        locationSearchView.setLocationSearchController(mLocationSearchController);

        // The no-location layout is hidden unconditionally on this screen before onLocationAccess
        // runs.
        noLocationLayout.setVisibility(View.GONE);
        onLocationAccess();
    }
}
