/*
 * Shows one ride's addresses, distance, time, driver, price and driver rating, plus pick-up and
 * drop-off markers on a map held in a child fragment. The Ride arrives through the arguments
 * bundle and is handed to the injected presenter in onStart. The presenter pushes a formatted
 * RideModel back through onUpdateRide. Presenter calls mirror the fragment's resume, pause and
 * destroy. Book-ride and report-problem taps go through the presenter to the host, which must
 * implement OnFragmentInteractionListener.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.domain.model.Address;
import com.cyvelia.brunei.core.domain.model.Problem;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.widget.TouchableMapFragment;
import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.RideDetailComponent;
import com.cyvelia.brunei.rider.presenter.RideDetailPresenter;
import com.cyvelia.brunei.rider.view.model.RideModel;
import com.cyvelia.brunei.rider.view.viewInterface.RideDetailViewInterface;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.inject.Inject;

public class RideDetailFragment extends SelectMapFragment implements RideDetailViewInterface {
    /**
     * Key under which newInstance stores the Ride and from which getArgRide reads it back.
     */
    private static final String ARG_RIDE = "arg_ride";

    @Inject
    protected RideDetailPresenter presenter;

    @Bind(R.id.textView_fragment_ride_details_start_address)
    protected TypedTextView textViewStartAddress;
    @Bind(R.id.textView_fragment_ride_details_end_address)
    protected TypedTextView textViewEndAddress;
    @Bind(R.id.textView_fragment_ride_details_ride_distance)
    protected TypedTextView textViewRideDistance;
    @Bind(R.id.textView_fragment_ride_details_ride_time)
    protected TypedTextView textViewRideTime;
    @Bind(R.id.textView_fragment_ride_details_ride_driver)
    protected TypedTextView textViewRideDriver;
    @Bind(R.id.textView_fragment_ride_details_price)
    protected TypedTextView textViewPrice;
    @Bind(R.id.button_fragment_ride_details_report_problem)
    protected TypedButton buttonReportProblem;
    @Bind(R.id.button_fragment_ride_details_book_ride)
    protected TypedButton buttonBookRide;
    @Bind(R.id.ratingBar_fragment_ride_details)
    protected RatingBar ratingBar;

    /**
     * Each marker is created on the first update that has a location and is moved after that, so
     * repeated updates reuse one marker instead of stacking new ones.
     */
    private Marker mLocationMarker;
    private Marker mDestinationMarker;

    /**
     * Set in onAttach and cleared in onDetach; openBookRideActivity and openSendReportActivity use
     * it, so they work only while the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Public no-args constructor required for fragments.
     */
    public RideDetailFragment() {
    }


    public static RideDetailFragment newInstance(Ride ride) {
        RideDetailFragment fragment = new RideDetailFragment();
        Bundle args = new Bundle();
        // Fragment arguments are restored by the framework when the fragment is recreated, so the
        // ride survives recreation.
        args.putParcelable(ARG_RIDE, ride);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        View rootView = inflater.inflate(R.layout.fragment_ride_detail, container, false);
        // Fills the @Bind fields and click handlers; the fields are null before this call and
        // again after onDestroyView.
        ButterKnife.bind(this, rootView);

        // A new map fragment is added as a child each time the view is created, into the R.id.map
        // container of this layout.
        mapFragment = new TouchableMapFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.map, mapFragment).commit();

        // onMapReady arrives later; until then the marker helpers find no map and do nothing.
        mapFragment.getMapAsync(this);

        return rootView;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host does not implement the listener, instead of failing
        // at the first button tap.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; the ride may be null if the fragment was built without newInstance.
        presenter.initialize(getArgRide());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void initialize() {
        getComponent(RideDetailComponent.class).inject(this);
        presenter.setView(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected void onMapTouchUp() {

    }

    @Override
    protected void onMapTouchDown() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed here, after onDestroyView has already unbound the views.
        presenter.destroy();
    }

    // ==========================================
    //  Error
    @Override
    public void onError(String error) {
        // All three error overloads show a toast through the activity and differ only in the
        // payload type.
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

    // ==========================================
    // Getters / Setters
    public Ride getArgRide() {
        // Returns null when there are no arguments, or when the bundle has no ride under ARG_RIDE.
        return getArguments() != null ? (Ride) getArguments().getParcelable(ARG_RIDE) : null;
    }

    // ==========================================
    //  RideDetailViewInterface

    @Override
    public void onUpdateRide(RideModel rideModel) {
        // Needs the bound views, so it must only be called between onCreateView and onDestroyView.
        textViewStartAddress.setText(rideModel.getStartAddress());
        textViewEndAddress.setText(rideModel.getEndAddress());
        textViewPrice.setText(rideModel.getCost());
        textViewRideDistance.setText(rideModel.getDistance());
        textViewRideDriver.setText(rideModel.getDriverFullName());
        textViewRideTime.setText(rideModel.getTotalTime());
        // The rating is read from the underlying Ride's driver rather than from a formatted field,
        // and disabling the bar makes it display-only.
        ratingBar.setRating(rideModel.getRide().driver.averageRating);
        ratingBar.setEnabled(false);

        // Uses the future ride date when it is non-empty; if it is null or "", getDate supplies
        // the title instead.
        setActionbarTitle(TextUtils.isEmpty(rideModel.getFutureRideDate()) ? rideModel.getDate() : rideModel.getFutureRideDate());

        // Before a map is available, these calls add no markers, and the camera centring below is
        // skipped.
        updateDestinationMarker(rideModel.getRide().dropOffLocation);
        updateLocationMarker(rideModel.getRide().pickUpLocation);

        // Centres only when both markers exist; a ride lacking either location leaves the camera
        // unchanged.
        if(mLocationMarker != null && mDestinationMarker != null) {
            centerCamera(mLocationMarker, mDestinationMarker);
        }
    }

    @Override
    public void openBookRideActivity() {
        mListener.openRideActivity();
    }

    @Override
    public void openSendReportActivity(Ride ride) {
        mListener.openReportActivity(ride);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the bind from onCreateView and clears every bound view field.
        ButterKnife.unbind(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Tells the presenter the map is ready only after the base class has handled it.
        presenter.onMapReady();
    }

    @OnClick(R.id.button_fragment_ride_details_report_problem)
    protected void onReportProblemClick(View v) {
        presenter.reportProblemClick();
    }

    @OnClick(R.id.button_fragment_ride_details_book_ride)
    protected void onBookRideClick(View v){
        presenter.bookRideClick();
    }

    /**
     * Passes a Problem to the presenter; this method does not refresh any views itself.
     */
    public void setProblemIntoRideObject(Problem problem) {
        presenter.setProblem(problem);
    }

    // ==========================================
    //  Interface / Abstract
    public interface OnFragmentInteractionListener extends BookRideInteractionListener {
        void openReportActivity(Ride ride);
    }

    // ==========================================
    //  Private Methods

    private void updateLocationMarker(@Nullable Address location) {
        // No-op when there is no map yet or no location, so an existing marker stays where it was.
        if(getMap() != null && location != null) {
            if (mLocationMarker == null) {
                mLocationMarker = getMap().addMarker(new MarkerOptions()
                        .position(location.getLatLng())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_point)));
            } else {
                mLocationMarker.setPosition(location.getLatLng());
            }
        }
    }

    private void updateDestinationMarker(@Nullable Address destination) {
        // Same rule as for the pick-up marker, with the destination icon.
        if(getMap() != null && destination != null) {
            if (mDestinationMarker == null) {
                mDestinationMarker = getMap().addMarker(new MarkerOptions()
                        .position(destination.getLatLng())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_point_destination)));
            } else {
                mDestinationMarker.setPosition(destination.getLatLng());
            }
        }
    }
}
