/*
 * Base for screens where the rider chooses a location on a map or through a search box. Subclasses
 * supply the layout, the map container id, the search hint and the RidePresenter. onCreateView
 * inflates and binds the layout, adds a TouchableMapFragment as a child and requests its map. Map
 * touches, search results and button clicks are forwarded to the presenter, which calls back
 * through RideViewInterface to move the camera, set the search text, show drivers and toggle the
 * next button. Place lookups made through the injected LocationSearchController report back to
 * onFinish.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.bus.event.LocationEvent;
import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.model.Driver;
import com.cyvelia.brunei.core.helper.GooglePlaceHelper;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.widget.TouchableMapFragment;
import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.presenter.RidePresenter;
import com.cyvelia.brunei.rider.view.viewInterface.RideViewInterface;
import com.cyvelia.brunei.rider.view.widget.OverlayView;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchController;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

import javax.inject.Inject;

public abstract class LocationPickerFragment extends SelectMapFragment
        implements LocationSearchController.LocationSearchUICallback, LocationSearchController.PlaceSearchResultListener,
        LocationSearchView.LocationSearchViewListener, RideViewInterface {

    /**
     * This controller is set as the search listener in initialize and shared with
     * locationSearchView, so searches typed in the view report back to this fragment.
     */
    @Inject
    protected LocationSearchController mLocationSearchController;

    @Inject
    protected PostExecutionThread postExecutionThread;

    @Inject
    protected ThreadExecutor threadExecutor;

    @Bind(R.id.locationSearchView)
    protected LocationSearchView locationSearchView;

    @Bind(R.id.button_next)
    protected TypedButton nextButton;

    @Bind(R.id.layout_no_location)
    protected LinearLayout noLocationLayout;

    @Bind(R.id.linearLayout3)
    protected View bottomLayout;

    protected abstract String getHintTextSearchView();

    protected abstract @LayoutRes
    int getLayoutResourceId();

    protected abstract int getMapContainerViewId();

    /**
     * onStart and onDestroy skip their calls when this returns null, but the other callbacks here
     * call it directly.
     */
    protected abstract RidePresenter getRidePresenter();

    public abstract void onLocationHasChange(LocationEvent event);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(getLayoutResourceId(), container, false);

        ButterKnife.bind(this, rootView);

        // The map fragment is created anew each time the view is created and stored in the
        // inherited mapFragment field.
        mapFragment = new TouchableMapFragment();

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // commit() is asynchronous, and getMapAsync hands the map to this fragment only once it is
        // ready. Until then getMapVisibleRegion returns null.
        ft.add(getMapContainerViewId(), mapFragment).commit();
        mapFragment.getMapAsync(this);

        locationSearchView.setLocationSearchViewListener(this);
        // The hint is shown in upper case whatever case the subclass returns.
        locationSearchView.setHint(getHintTextSearchView().toUpperCase());

        return rootView;
    }

    @Override
    protected void onMapTouchUp() {
        // Skipped when the fragment has no activity. The camera target, which is the point at the
        // centre of the map, is sent to the presenter on the UI thread.
        if (getBaseActivity() != null) {
            getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getRidePresenter().mapTouchUp(getMap().getCameraPosition().target);
                }
            });
        }
    }

    @Override
    protected void onMapTouchDown() {
        if (getBaseActivity() != null) {
            getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getRidePresenter().mapTouchDown();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getRidePresenter() != null) {
            getRidePresenter().initialize();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getRidePresenter() != null) {
            getRidePresenter().destroy();
        }
    }

    @Override
    protected void initialize() {
        // Registers this fragment on the controller before handing the controller to the search
        // view. The map is centred only when a last known location exists. Otherwise the
        // no-location layout stays as the layout defines it.
        mLocationSearchController.setLocationSearchListener(this);
        locationSearchView.setLocationSearchController(mLocationSearchController);

        if (lastLocation.getLastLatLong() != null) {
            displayMap();
        }
    }

    @Override
    public void onFinish(List<GooglePlaceHelper.Place> places) {
        // Only the first place is used. An empty list is ignored.
        if (places.size() > 0) {
            getRidePresenter().locationSelected(places.get(0));
            locationSearchView.setText(places.get(0));
        }
    }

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


    // LocationSearchView Search handling and CallBack
    @Override
    public void onLocationSearchError(Throwable error) {
        // Errors that arrive after the fragment has lost its activity are dropped.
        if (getBaseActivity() != null) {
            getBaseActivity().showToastError(error);
        }
    }

    @Override
    public void onStartLoading() {
        getRidePresenter().locationSearchStartLoading();
    }

    @Override
    public void onEndLoading() {
        getRidePresenter().locationSearchEndLoading();
    }

    @Override
    public void onSelectAutocompletePlace(GooglePlaceHelper.Place place) {
        // Resolves the autocomplete place id into a full address, which arrives in onFinish
        // because this fragment is passed as the result listener.
        mLocationSearchController.getAddressByPlaceId(place.getPlaceId(), this);
    }

    @Override
    public void onClear() {
        getRidePresenter().clearLocation();
    }

    @Override
    public VisibleRegion getMapVisibleRegion() {
        // Returns null until the map is ready.
        return getMap() == null ? null : getMap().getProjection().getVisibleRegion();
    }

    // Method that have been call by our Presenters

    @Override
    public void enableLoadingButton() {
        // In the loading state the next button is disabled and shown at half opacity.
        // disableLoadingButton reverses both changes.
        if (getBaseActivity() != null) {
            getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nextButton.setEnabled(false);
                    nextButton.setAlpha(.5f);
                }
            });
        }
    }

    @Override
    public void disableLoadingButton() {
        if (getBaseActivity() != null) {
            getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nextButton.setEnabled(true);
                    nextButton.setAlpha(1.f);
                }
            });
        }
    }

    @Override
    public void moveMap(LatLng latLng) {
        // A null position leaves the camera where it is.
        if (latLng != null) {
            updateCamera(latLng);
        }
    }

    @Override
    public void getLocationByLatLong(LatLng latLng) {
        // Reverse lookup of the point. The found place arrives in onFinish, which selects it and
        // fills the search text.
        mLocationSearchController.getLocationByLatLng(latLng, this);
    }

    @Override
    public void setLocationText(String location) {
        locationSearchView.setText(location);
    }

    @Override
    public void updateDrivers(List<Driver> drivers) {
        onDisplayDrivers(drivers);
    }

    @OnClick(R.id.button_next)
    protected void onNextClick(final View v) {
        getRidePresenter().nextClick();
    }

    @Override
    public void onDisplayInvalidCreditCardDialog() {

    }

    @OnClick(R.id.fab)
    protected void onFabClick() {
        // Re-centres on the last known location at zoom 15. It then tells the presenter about that
        // point as if a map drag had ended there.
        updateCamera(lastLocation.getLastLatLong(), 15);
        getRidePresenter().mapTouchUp(lastLocation.getLastLatLong());
    }

    @OnClick(R.id.button_location_services)
    protected void onLocationServiceClick(View view) {
        locationListener.openLocationServices();
    }

    protected void displayMap() {
        // Hides the no-location prompt, centres at zoom 15 on the last location, and asks the
        // presenter for drivers around it.
        noLocationLayout.setVisibility(View.GONE);
        updateCamera(lastLocation.getLastLatLong(), 15);
        onLocationAccess();
        getRidePresenter().displayDriversOnMap(lastLocation.getLastLatLong());
    }

    protected void displayMapFromGPS() {
        // Treats the last GPS location like the end of a map drag, so the presenter selects that
        // point.
        getRidePresenter().mapTouchUp(lastLocation.getLastLatLong());
    }

    /**
     * Two-step tutorial: a tooltip below view1 appears under a full-window overlay. The first
     * touch on the overlay removes it and shows the second tip above view2.
     */
    protected void initTutorial(@StringRes int text1, final View view1, @StringRes final int text2, final View view2) {
        final OverlayView overlay = new OverlayView(getActivity(), view1);

        SimpleTooltip tooltip = new SimpleTooltip.Builder(getActivity())
                .anchorView(view1)
                .text(getString(text1))
                .textColor(R.color.black_text)
                .gravity(Gravity.BOTTOM)
                .backgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color_tutorial))
                .arrowColor(ContextCompat.getColor(getContext(), R.color.bg_color_tutorial))
                .animated(true)
                .build();
        tooltip.show();

        ((ViewGroup) view1.getRootView()).addView(overlay);
        overlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((ViewGroup) v.getRootView()).removeView(v);
                display2Tutorial(text2, view2);
                // Returning false leaves the touch unconsumed by this listener.
                return false;
            }
        });
    }

    private void display2Tutorial(@StringRes int text, View view) {
        // Second tutorial step. Touching its overlay removes it and nothing follows.
        final OverlayView overlay2 = new OverlayView(getActivity(), view);

        SimpleTooltip tooltip = new SimpleTooltip.Builder(getActivity())
                .anchorView(view)
                .text(getString(text))
                .textColor(R.color.black_text)
                .gravity(Gravity.TOP)
                .backgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color_tutorial))
                .arrowColor(ContextCompat.getColor(getContext(), R.color.bg_color_tutorial))
                .animated(true)
                .build();
        tooltip.show();

        ((ViewGroup) view.getRootView()).addView(overlay2);
        overlay2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((ViewGroup) v.getRootView()).removeView(v);
                return false;
            }
        });
    }
}
