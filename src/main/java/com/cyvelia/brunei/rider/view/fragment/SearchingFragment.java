/*
 * Shows a waiting screen while a ride request looks for a driver: a loading GIF, a cancel button
 * and a child map centred on the pickup point. The ride comes from the fragment arguments and is
 * only read, never written back. RideRequestPresenter is injected in initialize and receives this
 * fragment as its view. Of its view callbacks, only openCreditActivity does anything; ride,
 * position and progress updates are ignored.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.domain.model.Address;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.view.activity.BaseActivity;
import com.cyvelia.brunei.core.view.widget.TouchableMapFragment;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.view.activity.PaymentActivity;
import com.cyvelia.brunei.rider.view.viewInterface.RideRequestProcessInterface;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

public class SearchingFragment extends SelectMapFragment implements RideRequestProcessInterface {

  public static final String TAG = "SearchingFragment";

  /**
   * Uses the same key string as RidingFragment, so a bundle filled by either fragment can be read
   * by the other.
   */
  public static final String ARG_RIDE = "arg_ride";

  @Inject
  protected RideRequestPresenter rideRequestPresenter;

  @Bind(R.id.imageview_fragment_searching_loading) GifImageView loadingImageView;

  public static SearchingFragment newInstance(Ride ride) {
    SearchingFragment fragment = new SearchingFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_RIDE, ride);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_searching, container, false);
    ButterKnife.bind(this, rootView);
    // The title is set when the view is created, not on each resume.
    setActionbarTitle(getString(R.string.title_searching_fragment));
    // A new child map fragment is added with each new view, and getMapAsync calls onMapReady on
    // this fragment.
    mapFragment = new TouchableMapFragment();
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(R.id.map, mapFragment).commit();
    mapFragment.getMapAsync(this);
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Panning is turned off so the map stays on the pickup point. Without a pickup position, the
    // camera is left where it starts.
    googleMap.getUiSettings().setScrollGesturesEnabled(false);
    Ride ride = getArgRide();
    if (ride != null && ride.pickUpLocation != null && ride.pickUpLocation.getLatLng() != null) {
      // The 100 px top padding shrinks the usable map area, moving its centre, where the pickup is
      // placed, 50 px down. The camera then jumps there at zoom 15 with no animation.
      googleMap.setPadding(0, 100, 0, 0);
      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(ride.pickUpLocation.getLatLng().latitude, ride.pickUpLocation.getLatLng().longitude), 15f));
    }
  }

  @Override protected void onMapTouchUp() {

  }

  @Override protected void onMapTouchDown() {

  }

  @Override protected void initialize() {
    getComponent(HomeComponent.class).inject(this);
    rideRequestPresenter.setView(this);
  }

  /**
   * Ride and driver-position updates are ignored while searching.
   */
  @Override public void onRideUpdated(Ride ride) {

  }

  @Override public void onDriverPositionUpdate(Address address, Ride ride) {

  }

  @Override public void displayProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override
  public void openCreditActivity() {
    startActivity(PaymentActivity.newIntent(getActivity()));
  }

  @OnClick(R.id.button_cancel) protected void onCancelRideClick(View v) {
    // Only a confirmed dialog cancels, passing the chosen reason to the presenter. Unlike the
    // riding screen, the OK string is passed to the dialog as an extra argument.
    getBaseActivity().displayCancelDialog(new BaseActivity.OnCancelDialogListener() {
      @Override public void onPositiveClick(String cancelReason) {
        rideRequestPresenter.cancelRide(cancelReason);
      }

      @Override public void onNegativeClick() {

      }
    }, getString(R.string.global_ok));
  }

  /** ====================================================================================================================================== PRIVATE   */

  private Ride getArgRide() {
    // Returns null when the fragment has no arguments.
    return getArguments() != null ? (Ride) getArguments().getParcelable(ARG_RIDE) : null;
  }
}
