/*
 * Specializes the location picker for choosing a ride's pick-up point. It supplies the base class
 * with its layout, map container, search hint and an injected presenter, and reacts to that
 * presenter through the view interface. Once the map is ready, the presenter is told so and gets
 * the last known location for drivers and a touch-up. GPS events from the bus redraw the map.
 * Moving on and opening payment go to an optional listener set by the owner, and both do nothing
 * while it is unset.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.cyvelia.brunei.core.bus.event.LocationEvent;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.RideLocationPresenter;
import com.cyvelia.brunei.rider.presenter.RidePresenter;
import com.cyvelia.brunei.rider.view.viewInterface.RideLocationViewInterface;
import com.google.android.gms.maps.GoogleMap;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class RideLocationFragment extends LocationPickerFragment implements RideLocationViewInterface {

  //region Constructors, LifeCycle, Initialization

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment RideLocationFragment
   */
  public static RideLocationFragment newInstance() {
    RideLocationFragment fragment = new RideLocationFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }
  //endregion

  //region Dependency Injection
  @Inject
  protected RideLocationPresenter presenter;
  //endregion

  //region Parameters
  private FragmentLocationListener mFragmentLocationListener;
  //endregion

  //region LocationPickerFragment Methods Call
  @Override
  protected RidePresenter getRidePresenter() {
    // Gives the base class the injected presenter through its RidePresenter supertype.
    return presenter;
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_select_location;
  }

  @Override
  protected int getMapContainerViewId() {
    return R.id.map;
  }
  //endregion

  //region Initialization
  @Override
  protected void initialize() {
    getComponent(HomeComponent.class).inject(this);

    // Init presenter
    presenter.setView(this);

    // Injection and setView come first, so the presenter returned by getRidePresenter() is already
    // set when the base initialization runs.
    super.initialize();
  }
  //endregion

  //region Methods
  @Override
  protected String getHintTextSearchView() {
    return getString(R.string.ride_location_fragment_search_hint);
  }
  //endregion

  //region LifeCycle
  @Override
  public void onMapReady(GoogleMap googleMap) {
    super.onMapReady(googleMap);

    // super.onMapReady runs first. The presenter then hears the map is ready before the two calls
    // that use the last known coordinates.
    getRidePresenter().mapReady();

    getRidePresenter().displayDriversOnMap(lastLocation.getLastLatLong());
    getRidePresenter().mapTouchUp(lastLocation.getLastLatLong());
  }
  //endregion

  //region Subscribe
  @Override
  @Subscribe
  public void onLocationHasChange(LocationEvent event) {
    // The event's contents are not read; the map is refreshed from GPS instead.
    displayMapFromGPS();
  }
  //endregion

  //region Listener
  public void setFragmentLocationListener(FragmentLocationListener listener) {
    mFragmentLocationListener = listener;
  }
  //endregion

  //region RideLocationViewInterface Methods
  @Override
  public void openNextPage() {
    // Does nothing until setFragmentLocationListener has been called.
    if (mFragmentLocationListener != null) {
      mFragmentLocationListener.OnLocationNextPage();
    }
  }

  @Override
  public void onDisplayInvalidCreditCardDialog() {
    // Base handling runs first, then a dialog whose single button sends the user to payment
    // settings through the listener, if one is set.
    super.onDisplayInvalidCreditCardDialog();

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.invalid_credit_card_dialog_title)
            .setMessage(R.string.invalid_credit_card_dialog_message)
            .setPositiveButton(R.string.invalid_credit_card_dialog_go_to_payment_setting, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                // Open the payment activity
                if (mFragmentLocationListener != null) {
                  mFragmentLocationListener.onOpenPaymentActivity();
                }
              }
            });
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  @Override
  public void hideKeyboard() {
    getBaseActivity().hideKeyboard();
  }

  @Override
  public void displayTutorial() {
    // Two tutorial steps: the search view with the pick-up hint first, then the bottom layout with
    // the request hint.
    initTutorial(R.string.ride_location_fragment_enter_pick_up, locationSearchView, R.string.ride_location_fragment_tab_to_request, bottomLayout);
  }
  //endregion

  //region Interface
  public interface FragmentLocationListener {
    void OnLocationNextPage();
    void onOpenPaymentActivity();
  }
  //endregion

}
