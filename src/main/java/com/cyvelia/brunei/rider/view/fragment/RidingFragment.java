/*
 * Shows the rider a ride that has been matched with a driver. Text views show the driver, car,
 * plate, rating and the pickup and drop-off addresses, and a child map shows markers for the
 * driver, pickup and destination. The ride comes from the fragment arguments and is drawn once the
 * map is ready. Each later onRideUpdated redraws the views and writes the ride back into the
 * arguments, so the newest ride is what a recreated map draws. Both presenters get this fragment
 * as their view in initialize and are destroyed in onDestroy. The host activity must implement
 * OnFragmentInteractionListener and is asked to refresh the ride on every resume.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.bus.event.DriverReceivedCashEvent;
import com.cyvelia.brunei.core.domain.model.Address;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.helper.StrollDateHelper;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.activity.BaseActivity;
import com.cyvelia.brunei.core.view.widget.TouchableMapFragment;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.presenter.RidingPresenter;
import com.cyvelia.brunei.rider.view.activity.PaymentActivity;
import com.cyvelia.brunei.rider.view.viewInterface.RideRequestProcessInterface;
import com.cyvelia.brunei.rider.view.viewInterface.RidingViewInterface;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link RidingFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link RidingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RidingFragment extends SelectMapFragment implements RidingViewInterface, RideRequestProcessInterface {

  public static final String TAG = "RidingFragment";

  /**
   * Bundle key for the ride. onRideUpdated overwrites it, so it holds the latest ride rather than
   * the one passed to newInstance.
   */
  private static final String ARG_RIDE = "arg_ride";

  /**
   * Both presenters are filled in by the component injection in initialize and stay null until
   * that has run.
   */
  @Inject
  protected RidingPresenter presenter;
  @Inject
  protected RideRequestPresenter rideRequestPresenter;

  /**
   * These are bound by ButterKnife.bind in onCreateView and set back to null by the view binder's
   * unbind.
   */
  @Bind(R.id.textView_driver_is) protected TextView driverTextView;
  @Bind(R.id.textView_car_is) protected TextView carTextView;
  @Bind(R.id.textView_car_license_plate) protected TextView licensePlateTextView;
  @Bind(R.id.textView_location_address) protected TextView locationAddressTextView;
  @Bind(R.id.textView_driver_rate) protected TextView driverRatingTextView;
  @Bind(R.id.textView_destination_address) protected TextView destinationAddressTextView;
  @Bind(R.id.textview_riding_fragment_arrival_time) protected TextView arrivalTimeTextView;
  @Bind(R.id.linearLayout_driver_info) protected LinearLayout driverdetailLayout;
  @Bind(R.id.imageView_hide_detail) protected ImageView hideDetailImageView;
  @Bind(R.id.linearLayout_riding_fragment_pay) protected LinearLayout payLayout;

  /**
   * Host activity, set in onAttach and cleared in onDetach, so it is null outside that span.
   */
  private OnFragmentInteractionListener mListener;

  /**
   * Created on the first driver position on each new map, then only moved smoothly; never
   * removed here.
   */
  private Marker driverMarker;

  /**
   * Pickup and drop-off pins, created on the first non-null address and then moved in place.
   * onMapReady resets them to null.
   */
  private Marker mLocationMarker;
  private Marker mDestinationMarker;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param ride A {@link Ride}.
   *
   * @return A new instance of fragment RidingFragment.
   */
  public static RidingFragment newInstance(Ride ride) {
    // Keeping the ride in the arguments rather than in a field lets it survive when the system
    // recreates the fragment through the empty public constructor.
    RidingFragment fragment = new RidingFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_RIDE, ride);
    fragment.setArguments(args);
    return fragment;
  }

  public RidingFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View rootView = inflater.inflate(R.layout.fragment_ride, container, false);
    ButterKnife.bind(this, rootView);

    // A new child map fragment is added each time the view is created. getMapAsync later calls
    // onMapReady on this fragment once that map exists.
    mapFragment = new TouchableMapFragment();
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(R.id.map, mapFragment).commit();
    mapFragment.getMapAsync(this);
    return rootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that cannot refresh the ride is rejected as soon as the fragment is attached.
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  /**
   * Map touches need no reaction on this screen.
   */
  @Override protected void onMapTouchUp() {

  }

  @Override protected void onMapTouchDown() {

  }

  /**
   * Injection must come before setView, which registers this fragment as the callback target of
   * each presenter.
   */
  @Override protected void initialize() {
    getComponent(HomeComponent.class).inject(this);
    presenter.setView(this);
    rideRequestPresenter.setView(this);
  }

  @Override public void onMapReady(GoogleMap googleMap) {
    super.onMapReady(googleMap);
    // Markers belong to the previous map, so they are recreated on this one.
    driverMarker = null;
    mLocationMarker = null;
    mDestinationMarker = null;
    // The ride is drawn only once a map exists, so its markers can be placed. presenter.initialize
    // runs before that first draw.
    Ride ride = getArgRide();
    presenter.initialize();
    onRideUpdated(ride);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.resume();
    if (mListener != null) {
      // Asks the host for a fresh copy of the ride on every resume. The null check skips this when
      // no host is attached.
      mListener.refreshCurrentRide();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.pause();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both presenters are torn down together, matching the two setView calls in initialize.
    presenter.destroy();
    rideRequestPresenter.destroy();
  }

  /**
   * All three error forms end up as a toast shown by the base activity.
   */
  @Override public void onError(String error) {
    getBaseActivity().showToastError(error);
  }

  @Override public void onError(Throwable error) {
    getBaseActivity().showToastError(error);
  }

  @Override public void onError(StrollError error) {
    getBaseActivity().showToastError(error);
  }

  /**
   * Toggles the driver detail panel and swaps the icon. After hiding, the icon shows the display
   * drawable, so the next tap reads as "show", and the reverse after showing. Both GONE and
   * INVISIBLE count as hidden and lead to VISIBLE.
   */
  @Override public void onToogleDetailVisibility() {

    if (driverdetailLayout.getVisibility() == View.VISIBLE) {
      driverdetailLayout.setVisibility(View.GONE);
      hideDetailImageView.setImageDrawable(
              ContextCompat.getDrawable(getContext(), R.drawable.display_rider_detail)
      );
    } else {
      driverdetailLayout.setVisibility(View.VISIBLE);
      hideDetailImageView.setImageDrawable(
              ContextCompat.getDrawable(getContext(), R.drawable.hide_rider_detail)
      );
    }
  }

  @Override public void onCallDriver(String phoneNum) {
    // ACTION_DIAL opens the dialer with the number filled in instead of placing the call. The
    // number is trimmed and URI-encoded so characters such as '+' or '#' survive inside the tel:
    // URI.
    Intent callIntent = new Intent(Intent.ACTION_DIAL);
    callIntent.setData(Uri.parse("tel:" + Uri.encode(phoneNum.trim())));
    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(callIntent);
  }

  @Override public void onErrorPhoneNotFound() {

    getBaseActivity().showToastError(getContext().getString(R.string.error_no_phone));
  }

  @Override public void onDriverPositionUpdate(Address address, Ride ride) {
    // Only the coordinates of the address are used. The ride chooses the icon when the driver
    // marker does not exist yet.
    updateDriverPosition(address.getLatLng(), ride);
  }

  /**
   * No progress indicator is shown on this screen, so both progress hooks do nothing.
   */
  @Override public void displayProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override public void openCreditActivity() {
    startActivity(PaymentActivity.newIntent(getActivity()));
  }

  /**
   * Receives the cash-received event from the Otto bus and passes the ride it carries to the
   * request presenter.
   */
  @Subscribe public void onDriverReceivedCashEvent(DriverReceivedCashEvent driverReceivedCashEvent) {
    rideRequestPresenter.onDriverReceivedCash(driverReceivedCashEvent.ride);
  }

  @Override public void onRideUpdated(Ride ride) {
    // Redraws first, then replaces the stored argument. A later onMapReady, for example after the
    // view is recreated, then draws this ride instead of the original one.
    updateRidingView(ride);
    getArguments().putParcelable(ARG_RIDE, ride);
  }

  /** ====================================================================================================== Click  */

  @OnClick(R.id.button_call_driver) protected void onCallDriverClick(View v) {
    presenter.callDriverClick();
  }

  @OnClick(R.id.imageView_hide_detail) protected void onHideDetailClick(View v) {
    presenter.hideDetailClick();
  }

  @OnClick(R.id.button_riding_fragment_pay_card) protected void onPayByCardClick(View v) {
    rideRequestPresenter.payRideByCardClick();
  }

  @OnClick(R.id.button_riding_fragment_pay_cash) protected void onPayByCashClick(View v) {
    // Puts the request presenter into its waiting-for-driver state before sending the cash choice.
    // The driver's receipt of cash comes back through onDriverReceivedCashEvent.
    rideRequestPresenter.waitingForConfirmationFromDriver();
    rideRequestPresenter.payRideByCashClick();
  }

  @OnClick(R.id.textview_riding_fragment_cancel_ride) protected void onCancelClick() {
    // Only a confirmed dialog cancels the ride, passing the chosen reason; a negative answer does
    // nothing.
    getBaseActivity().displayCancelDialog(new BaseActivity.OnCancelDialogListener() {
      @Override public void onPositiveClick(String cancelReason) {
        rideRequestPresenter.cancelRide(cancelReason);
      }

      @Override public void onNegativeClick() {

      }
    });
  }

  /** ====================================================================================================== PRIVATE */

  private void updateDriverPosition(LatLng latLng, Ride ride) {
    // Without a map the position is dropped, and nothing is queued for later.
    if (getMap() != null) {
      if (driverMarker == null) {
        // The icon is picked only when the marker is created, from whether the ride is a Dart
        // taxi. Later moves keep that icon.
        driverMarker = getMap().addMarker(new MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(ride.isDartTaxi()
                                                               ? R.drawable.ic_driver_position
                                                               : R.drawable.marker_driver)));
      } else {
        // An existing marker slides to the new spot instead of jumping there.
        moveMarkerSmoothly(driverMarker, latLng);
      }
    }
  }

  private void updateLocationMarker(@Nullable Address location) {
    // Unlike the driver marker, the pickup pin jumps straight to its new position. A null address
    // leaves any existing pin where it was.
    if (getMap() != null) {
      if (location != null) {
        if (mLocationMarker == null) {
          mLocationMarker = getMap().addMarker(new MarkerOptions()
              .position(location.getLatLng())
              .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_point)));
        } else {
          mLocationMarker.setPosition(location.getLatLng());
        }
      }
    }
  }

  private void updateDestinationMarker(@Nullable Address destination) {
    // Handled the same way as the pickup pin, with the destination drawable.
    if (getMap() != null) {
      if (destination != null) {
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

  private Ride getArgRide() {
    // Returns null when the fragment has no arguments.
    return getArguments() != null ? (Ride) getArguments().getParcelable(ARG_RIDE) : null;
  }

  private void updateRidingView(Ride ride) {
    // Driver fields are filled only once a driver is assigned; otherwise both labels get an empty
    // name. The switch only acts on the two statuses it lists, and any other status leaves the
    // arrival text, title and pay panel unchanged.
    if (ride.driver != null) {
      switch (ride.status) {
        case "driver_approaching": {
          arrivalTimeTextView.setText(getString(R.string.riding_fragment_driver_arrival,
              StrollDateHelper.dateTimeToHourString(getContext(), ride.estimatedDepartureTime)));
          setActionbarTitle(getBaseActivity().getString(R.string.riding_fragment_on_the_way));
          break;
        }
        case "in_progress": {
          arrivalTimeTextView.setText(getString(R.string.riding_fragment_arrival_time,
              StrollDateHelper.dateTimeToHourString(getContext(), ride.estimatedArrivalTime)));
          setActionbarTitle(getBaseActivity().getString(R.string.riding_fragment_on_board));
          // The pay panel is shown and the sound is played on every update that carries this
          // status, not only the first one.
          payLayout.setVisibility(View.VISIBLE);
          initNotificationSound();
          break;
        }
      }
      driverTextView.setText(getString(R.string.your_driver_is, ride.driver.getFullName()));
      // A driver without a car gets empty car and plate labels.
      carTextView.setText(ride.driver.car == null
          ? ""
          : getString(R.string.your_car_is, ride.driver.car.getFullName()));
      licensePlateTextView.setText(ride.driver.car == null ? "" : ride.driver.car.licensePlateNumber);

      /*show driver rating with at most one decimal*/
      DecimalFormat df = new DecimalFormat("#.##");
      String formattedRating = df.format(ride.driver.averageRating);
      // For 4.56, df gives "4.56" and the first three characters give "4.5". For exactly 4.0,
      // isRatingIsInt matches and Math.round gives "4".
      String rating =
              isRatingIsInt(ride.driver.averageRating) ?
                      String.valueOf(Math.round(ride.driver.averageRating)) :
                      formattedRating.substring(0, Math.min(3, formattedRating.length()));

      driverRatingTextView.setText(getString(R.string.riding_fragment_driver_rating, rating));
      // Also places or moves the driver marker, using the position held by the ride's own driver.
      updateDriverPosition(ride.driver.position.getLatLng(), ride);
    } else {
      driverTextView.setText(getString(R.string.your_driver_is, ""));
      carTextView.setText(getString(R.string.your_car_is, ""));
    }

    // Missing addresses clear their labels, so text from an earlier ride does not stay on screen.
    if (ride.pickUpLocation != null) {
      locationAddressTextView.setText(ride.pickUpLocation.displayAddress);
    } else {
      locationAddressTextView.setText("");
    }
    if (ride.dropOffLocation != null) {
      destinationAddressTextView.setText(ride.dropOffLocation.displayAddress);
    } else {
      destinationAddressTextView.setText("");
    }
    // The nullable locations are passed on directly, and a null one leaves its marker as it is.
    updateLocationMarker(ride.pickUpLocation);
    updateDestinationMarker(ride.dropOffLocation);
  }

  /*plays the default notification sound*/
  private void initNotificationSound() {
    // Any failure while getting or playing the ringtone is only printed, so the rest of the ride
    // view still updates.
    try {
      Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      Ringtone r = RingtoneManager.getRingtone(getContext(), notification);
      r.play();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns true only when the value equals one of the whole numbers 0 to 5 exactly, as compared
   * by Float.compare. For example, 4.0f gives true and 4.5f gives false.
   */
  private boolean isRatingIsInt(float number) {

    float[] numberArray = {0, 1, 2, 3, 4, 5};

    for (int i = 0; i < numberArray.length; i++) {

      if (Float.compare(number, numberArray[i]) == 0) {
        // given num is integer..no decimal!
        return true;
      }

    }

    // given num is not in the list!
    return false;
  }

  /**
   * Must be implemented by the host activity, as checked in onAttach. refreshCurrentRide is called
   * from onResume.
   */
  public interface OnFragmentInteractionListener {

    void refreshCurrentRide();
  }
}
