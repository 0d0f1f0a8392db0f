/*
 * Hosts the rider's main screen, where one container view switches between ride creation,
 * searching, riding and account fragments while a navigation drawer shows the current ride.
 * onCreate injects dependencies, sends the user to login when no user is stored, then loads the
 * layout with a CreateRideFragment and prepares the rating prompt and two reusable dialogs. The
 * injected RideRequestPresenter follows the activity lifecycle and calls back into the view
 * methods here, which mostly replace the container fragment or show and hide dialogs. Payment and
 * card screens report back through request codes, and each result is passed to whichever fragment
 * the container holds at that moment.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.Rating;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvelia.brunei.core.bus.event.Unauthorize;
import com.cyvelia.brunei.core.core.BaseAppConfig;
import com.cyvelia.brunei.core.domain.model.InfoMessage;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.internal.di.HasComponent;
import com.cyvelia.brunei.rider.internal.di.component.DaggerHomeComponent;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.utils.Logger;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.FavoritesFragment;
import com.cyvelia.brunei.rider.view.fragment.HelpFragment;
import com.cyvelia.brunei.rider.view.fragment.MyPaymentFragment;
import com.cyvelia.brunei.rider.view.fragment.MyProfileFragment;
import com.cyvelia.brunei.rider.view.fragment.MyRidesFragment;
import com.cyvelia.brunei.rider.view.fragment.NavigationDrawerFragment;
import com.cyvelia.brunei.rider.view.fragment.PaymentFragment;
import com.cyvelia.brunei.rider.view.fragment.RatingFragment;
import com.cyvelia.brunei.rider.view.fragment.RideHistoryFragment;
import com.cyvelia.brunei.rider.view.fragment.RideOffersFragment;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment;
import com.cyvelia.brunei.rider.view.fragment.SelectMapFragment;
import com.cyvelia.brunei.rider.view.fragment.UpcomingRideFragment;
import com.cyvelia.brunei.rider.view.viewInterface.HomeViewInterface;
import com.squareup.otto.Subscribe;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import javax.inject.Inject;

public class HomeActivity extends BaseNavigationDrawerActivity implements
    HasComponent<HomeComponent>, HomeViewInterface,
    NavigationDrawerFragment.NavigationDrawerCallbacks,
    SelectMapFragment.OnFragmentInteractionListener,
    CreateRideFragment.OnFragmentInteractionListener,
    RidingFragment.OnFragmentInteractionListener,
    MyProfileFragment.OnFragmentInteractionListener,
    RideOffersFragment.OnFragmentInteractionListener,
    MyPaymentFragment.OnFragmentInteractionListener,
    MyRidesFragment.OnFragmentInteractionListener,
    RideHistoryFragment.OnFragmentInteractionListener,
    FavoritesFragment.OnFragmentInteractionListener,
    UpcomingRideFragment.OnFragmentInteractionListener,
    PaymentFragment.OnFragmentInteractionListener {

  /**
   * Request codes matched in onActivityResult, each routing a returned result to its own handler;
   * onOpenAddCreditCardActivity uses ACTIVITY_CREDIT_CARD and the chooser dialog's add-card button
   * uses REQUEST_CODE_WAITING_FOR_BOOKING.
   */
  private static final int PAYMENT_ACTIVITY = 100;
  private static final int ACTIVITY_CREDIT_CARD = 110;
  private static final int REQUEST_CODE_WAITING_FOR_BOOKING = 120;
  /**
   * Bound by ButterKnife.bind in onCreate; the null checks in displayLoading and hideLoading cover
   * calls made before that bind.
   */
  @Bind(R.id.progressBar_activity_home) ProgressBar mProgressBar;
  /**
   * Built in initializeInjector and returned by getComponent, so it stays null until onCreate has
   * run the injector.
   */
  private HomeComponent mComponent;
  private int selected = 0;
  private Rating mRating;
  /**
   * Stops onRideCanceled from stacking a second info dialog while one is open; the dialog's
   * dismiss callback resets it to false.
   */
  private boolean isDisplayCancelMessage = false;

  /**
   * Filled by getApplicationComponent().inject(this) in initializeInjector, so nothing earlier in
   * onCreate may touch these fields.
   */
  @Inject RideRequestPresenter mPresenter;
  @Inject SharedPreference mSharedPreference;

  /**
   * Created once in onCreate and reused; the show methods check isShowing so repeated presenter
   * calls never open the same dialog twice.
   */
  private AlertDialog mPaymentMethodDialog;
  private ProgressDialog mProgressDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection has to come first, because userPresence reads mSharedPreference and the later
    // steps rely on mPresenter.
    initializeInjector();
    // With no stored user this starts login and calls finish, but finish does not return early, so
    // the rest of onCreate still runs on the closing activity.
    userPresence();

    setContentView(R.layout.activity_home);
    ButterKnife.bind(this);
    // The first screen is a fresh CreateRideFragment in the container, and every later screen
    // change replaces whatever sits there.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.container, CreateRideFragment.newInstance())
        .commit();
    setActionbar();
    initDrawerView();
    initAppRate();
    initProgressDialog();
    initPaymentMethodDialog();
  }

  private void initAppRate() {
    // No install-day wait, with the launch count and reminder interval taken from BaseAppConfig;
    // monitor records this launch before the check below decides whether the prompt appears.
    AppRate.with(this)
        .setInstallDays(0)
        .setLaunchTimes(BaseAppConfig.LAUNCH_TIMES)
        .setRemindInterval(BaseAppConfig.REMIND_INTERVAL)
        .setMessage(R.string.home_activity_rate_app_message)
        .setShowLaterButton(true)
        .setDebug(
            false)
        .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
          @Override public void onClickButton(int which) {
            // Only logs the index of the pressed button; nothing else happens on a click.
            Log.d(HomeActivity.class.getName(), Integer.toString(which));
          }
        })
        .monitor();
    // Show a dialog if meets conditions
    AppRate.showRateDialogIfMeetsConditions(this);
  }

  private void initProgressDialog() {
    // Shown by onDisplayWaitingForConfirmationDialog and dismissed by
    // onHideWaitingForConfirmationDialog.
    mProgressDialog = new ProgressDialog(this);
    mProgressDialog.setMessage("Waiting for confirmation from driver");
  }

  private void initPaymentMethodDialog() {
    mPaymentMethodDialog = new AlertDialog.Builder(this).create();
    mPaymentMethodDialog.setMessage(getString(R.string.payment_chooser_dialog_title));
    // The chooser cannot be cancelled, so the user has to pick a button: card opens the add-card
    // screen for a result, cash asks the presenter to wait for the driver's confirmation.
    mPaymentMethodDialog.setCancelable(false);
    mPaymentMethodDialog.setButton(DialogInterface.BUTTON_POSITIVE,
        getString(R.string.ride_fragment_pay_second_time_dialog_add_new_credit),
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            openAddCreditCardActivity();
          }
        });
    mPaymentMethodDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
        getString(R.string.ride_fragment_pay_second_time_dialog_cash),
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            mPresenter.waitingForConfirmationFromDriver();
          }
        });
  }

  @Override protected void setActionbar() {
    super.setActionbar();
  }

  @Override protected void onStart() {
    super.onStart();
    // Each lifecycle callback is forwarded to the presenter after the superclass call; initialize
    // runs on every start, not only the first one.
    mPresenter.initialize();
  }

  @Override protected void onResume() {
    super.onResume();
    mPresenter.resume();
  }

  @Override protected void onPause() {
    super.onPause();
    mPresenter.pause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mPresenter.destroy();
  }

  @Override public void onError(String error) {
    showToastError(error);
  }

  @Override public void onError(Throwable error) {
    showToastError(error);
  }

  @Override public void onError(StrollError error) {
    showToastError(error);
  }

  @Override public HomeComponent getComponent() {
    return mComponent;
  }

  @Override protected void initializeInjector() {
    // The activity's own fields are injected before the HomeComponent is built, and the presenter
    // gets its activity reference last because it only exists once this first call has run.
    getApplicationComponent().inject(this);
    mComponent = DaggerHomeComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .build();
    mPresenter.setActivity(this);
  }

  private void userPresence() {
    User user = mSharedPreference.readUser();
    // A null stored user starts login in a new task stack and closes this screen; otherwise the
    // registration service is started.
    if (user == null) {
      startNewStackActivity(LoginActivity.class);
      finish();
    } else {
      startRegistrationService();
    }
  }

  @Override public void openLogout() {
    // Drops the socket connection through the presenter before the logout in the base class runs.
    mPresenter.disconnectFromSocket();
    logout();
  }

  @Override public void refreshCurrentRide() {
    mPresenter.getCurrentRide();
  }

  @Override public void openLocationServices() {
    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }

  @Override public void openProfileFragment() {
    super.openProfileFragment();
    replaceFragment(R.id.container, MyProfileFragment.newInstance());
  }

  @Override public void onOpenRideActivity(Ride ride) {
    onUpdateNavigationDrawerFragment(ride);
    // The drawer is updated first, and a RidingFragment is created only when the container does
    // not already show one, so repeated calls keep the existing instance.
    if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof RidingFragment)) {
      replaceFragment(R.id.container, RidingFragment.newInstance(ride));
    }
  }

  @Override public void onOpenRatingActivity(Ride ride) {
    onUpdateNavigationDrawerFragment(ride);
    startActivity(RatingActivity.newIntent(getApplicationContext(), ride));
  }

  @Override public void onOpenSearchingActivity(Ride ride) {
    onUpdateNavigationDrawerFragment(ride);
    // Unlike onOpenRideActivity, this replaces the container with a new SearchingFragment on every
    // call.
    replaceFragment(R.id.container, SearchingFragment.newInstance(ride));
  }

  @Override public void onBackPressed() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
    // While CreateRideFragment is shown it handles back presses on its own, so the activity's
    // default back behaviour never runs.
    if (fragment instanceof CreateRideFragment) {
      ((CreateRideFragment) fragment).onBackPressed();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void onUpdateNavigationDrawerFragment(Ride ride) {
    // navigationDrawerFragment comes from the base class and may be null; the methods that begin a
    // fresh ride creation pass a null ride here.
    if (navigationDrawerFragment != null) {
      navigationDrawerFragment.updateRide(ride);
    }
  }

  @Override public void openRideActivity(Ride ride) {
    super.openRideActivity(ride);
    mPresenter.openRiddingFragment();
  }

  @Override public void openRideFragment() {
    super.openRideFragment();
    replaceFragment(R.id.container, MyRidesFragment.newInstance());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Dispatch by request code; any other code reaches only the superclass. Example: code 110,
    // from the screen opened by onOpenAddCreditCardActivity, refreshes the card list when a
    // PaymentFragment is in the container.
    if (requestCode == PAYMENT_ACTIVITY) {
      onPaymentActivityResult(resultCode, data);
    } else if (requestCode == ACTIVITY_CREDIT_CARD) {
      onCreditCardActivityResult(resultCode, data);
    } else if (requestCode == REQUEST_CODE_WAITING_FOR_BOOKING) {
      onAddCreditCardAfterBooking(resultCode, data);
    }
  }

  @Override public void openFreeRideFragment() {
    super.openFreeRideFragment();
    replaceFragment(R.id.container, RideOffersFragment.newInstance());
  }

  @Override public void openPaymentSettingsFragment() {
    super.openPaymentSettingsFragment();
    replaceFragment(R.id.container, PaymentFragment.newInstance(true));
  }

  @Override public void openRideDetailsActivity(Ride ride) {
    startActivity(RideDetailActivity.newIntent(this, ride));
  }

  @Override public void openCreateRideActivity(Ride ride) {
    onUpdateNavigationDrawerFragment(ride);
    replaceFragment(R.id.container, CreateRideFragment.newInstance(ride));
  }

  @Override public void openHelpFragment() {
    super.openHelpFragment();
    replaceFragment(R.id.container, HelpFragment.newInstance());
  }

  @Override public void openCancelFragment() {
    super.openCancelFragment();
    // No fragment is shown here: a dialog collects a cancel message, and only its positive button
    // passes that message to the presenter's cancelRide.
    displayCancelDialog(new OnCancelDialogListener() {
      @Override public void onPositiveClick(String message) {
        mPresenter.cancelRide(message);
      }

      @Override public void onNegativeClick() {
        // no implementation
      }
    });
  }

  @Override public void onOpenAddCreditCardActivity() {
    startActivityForResult(PaymentActivity.newIntent(this), ACTIVITY_CREDIT_CARD);
  }

  /**
   * The Otto bus calls this for each Unauthorize event posted while this object is registered;
   * unlike openLogout, it logs out without first dropping the socket.
   */
  @Subscribe @Override public void onUnauthorize(Unauthorize event) {
    Logger.d("AbstractDrawerActivity", "Unahthorize event");
    logout();
  }

  @Override public void openPaymentFragment() {
    super.openPaymentFragment();
    replaceFragment(R.id.container, MyPaymentFragment.newInstance());
  }

  protected void onPaymentActivityResult(int resultCode, Intent data) {
    // Only RESULT_OK opens the rating screen, using the Ride stored in the "result" extra; any
    // other result code does nothing.
    if (resultCode == Activity.RESULT_OK) {
      startActivity(
          RatingActivity.newIntent(getApplicationContext(), (Ride) data.getParcelableExtra("result")));
    }
  }

  protected void onCreditCardActivityResult(int resultCode, Intent data) {
    // resultCode is ignored, so the card list is refreshed whenever the card screen returns while
    // a PaymentFragment is shown; with any other fragment the result is dropped.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
    if (fragment instanceof PaymentFragment) {
      ((PaymentFragment) fragment).updateCreditCards();
    }
  }

  protected void onAddCreditCardAfterBooking(int resultCode, Intent data) {
    // The booking flow lives in CreateRideFragment, so the card screen opened from the chooser
    // dialog reports back to it; with any other fragment shown the result is dropped.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
    if (fragment instanceof CreateRideFragment) {
      ((CreateRideFragment) fragment).onAddCreditCardAfterBooking(resultCode, data);
    }
  }

  @Override public void openCreateRideFragment(Ride ride) {
    // A null ride clears the ride shown in the drawer before the container gets a
    // CreateRideFragment built from the given ride.
    onUpdateNavigationDrawerFragment(null);
    replaceFragment(R.id.container, CreateRideFragment.newInstance(ride));
  }

  @Override public void openNewCreateRideFragment() {
    onUpdateNavigationDrawerFragment(null);
    // Passes true as a third replaceFragment argument, which the other fragment replacements here
    // do not pass.
    replaceFragment(R.id.container, CreateRideFragment.newInstance(), true);
  }

  @Override public void displayLoading() {
    if (mProgressBar != null) {
      mProgressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override public void hideLoading() {
    if (mProgressBar != null) {
      mProgressBar.setVisibility(View.GONE);
    }
  }

  @Override public boolean isDisplayRideFragment() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
    // True for the four fragments of the ride flow; account screens and an empty container give
    // false, since instanceof is false for null.
    return fragment instanceof CreateRideFragment
        || fragment instanceof RidingFragment
        || fragment instanceof SearchingFragment
        || fragment instanceof RatingFragment;
  }

  @Override public boolean isCreateRideFragmentDisplay() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
    return fragment instanceof CreateRideFragment;
  }

  @Override public void onRideCanceled(String reason) {
    // Only the first cancel reason is shown while its dialog is open; reasons that arrive before
    // it is dismissed are dropped, not queued.
    if (!isDisplayCancelMessage) {
      isDisplayCancelMessage = true;
      displayInfoDialog(new InfoMessage(getString(R.string.dialog_display_info_default_title),
              reason), new com.cyvelia.brunei.core.view.activity.BaseActivity.OnInfoDialogListener() {
        @Override public void onDismissClick() {
          isDisplayCancelMessage = false;
        }
      });
    }
  }

  @Override public void onDisplayDialogLoading(@StringRes int message) {
    displayLoadingDialog(getString(message));
  }

  @Override public void onHidePaymentLoading() {
    hideLoadingDialog();
  }

  @Override public void onDisplayInfoDialog(InfoMessage infoMessage) {
    displayInfoDialog(infoMessage, new OnInfoDialogListener() {
      @Override public void onDismissClick() {
        // no implementation
      }
    });
  }

  @Override public void openRideActivity() {
    // Opens nothing itself: it tells the presenter that ride creation was canceled, the same call
    // onRideCreationCanceled makes.
    mPresenter.rideCreationCanceled();
  }

  @Override public void onOpenPaymentActivity() {
    startActivity(PaymentActivity.newIntent(getApplicationContext()));
  }

  @Override public void onRideCreatedActivity(Ride ride) {
    // The drawer shows the new ride before the presenter switches to the riding screen.
    onUpdateNavigationDrawerFragment(ride);
    mPresenter.openRiddingFragment();
  }

  @Override public void onRideCreationCanceled() {
    mPresenter.rideCreationCanceled();
  }

  @Override public void openOpenCreateRideOfferFromRideOffer(Ride ride) {
    onUpdateNavigationDrawerFragment(null);
    replaceFragment(R.id.container, CreateRideFragment.newInstance(ride));
  }

  @Override public void displayPaymentChooserTypeDialog() {
    if (!mPaymentMethodDialog.isShowing()) {
      mPaymentMethodDialog.show();
    }
  }

  @Override public void onDisplayWaitingForConfirmationDialog() {
    if (!mProgressDialog.isShowing()) {
      mProgressDialog.show();
    }
  }

  @Override public void onHideWaitingForConfirmationDialog() {
    // Closes both the waiting dialog and the payment chooser, since either one may be open when
    // the presenter hides the wait.
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
    if (mPaymentMethodDialog != null) {
      mPaymentMethodDialog.dismiss();
    }
  }

  @Override public void displayFutureRideSelectedDateIncorrect() {
    onError(getString(R.string.error_past_date_for_future_ride));
  }

  @Override public void displayFutureRideHasBeenPlannedDialog(Ride ride) {
    // Nothing is shown for a ride without plannedAt; otherwise the day and time fill the message,
    // e.g. "Friday 03 Mar" from "EEEE dd MMM" and "14:05" from the 24-hour "HH:mm".
    if (ride.plannedAt != null) {
      InfoMessage info = new InfoMessage(getString(R.string.dialog_display_info_default_title),
          getString(R.string.fragment_create_ride_future_ride_message,
              DateFormat.format("EEEE dd MMM", ride.plannedAt),
              DateFormat.format("HH:mm", ride.plannedAt)));
      displayInfoDialog(info, new OnInfoDialogListener() {
        @Override public void onDismissClick() {
          // no implementation
        }
      });
    }
  }

  private void openAddCreditCardActivity() {
    // Called from the chooser dialog's add-card button; the result comes back under
    // REQUEST_CODE_WAITING_FOR_BOOKING and goes to onAddCreditCardAfterBooking.
    startActivityForResult(PaymentActivity.newIntent(this), REQUEST_CODE_WAITING_FOR_BOOKING);
  }
}
