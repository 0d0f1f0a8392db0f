/*
 * Shows the ride summary before booking: pickup and destination with map markers, price, driver
 * arrival estimate, pick-up time, payment method, ride type, a note to the driver and a coupon
 * code. Clicks and text changes go to RideSummaryPresenter, which calls back into the view methods
 * here to redraw fields, open pickers and dialogs, or ask for navigation. When the presenter asks
 * for a ride to be created, createRide attaches the locally kept note and hands the view model to
 * RideRequestPresenter. Views must be bound in onCreateView before any presenter callback touches
 * them. The presenter and view links must be set up in initialize before onStart calls
 * presenter.initialize. Navigation to other screens only happens through the
 * FragmentSummaryListener that the host sets.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.domain.model.Address;
import com.cyvelia.brunei.core.domain.model.Cost;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.helper.StrollDateHelper;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.widget.TouchableMapFragment;
import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.core.view.widget.TypedEditText;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.presenter.RideSummaryPresenter;
import com.cyvelia.brunei.rider.view.activity.PaymentActivity;
import com.cyvelia.brunei.rider.view.dialog.SurgeAreaDialog;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.viewInterface.RideRequestProcessInterface;
import com.cyvelia.brunei.rider.view.viewInterface.RideSummaryViewInterface;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.greg.datetimepicker.DateTimePicker;
import com.greg.datetimepicker.SimpleFragmentDateTimePicker;

import java.util.Date;

import javax.inject.Inject;

public class RideSummaryFragment extends SelectMapFragment implements RideSummaryViewInterface,
        RideRequestProcessInterface, OnFragmentSelect, TextWatcher {

    /**
     * REQUEST_CODE_WAITING_FOR_BOOKING is a request code for a result-returning activity start.
     */
    private static final int REQUEST_CODE_WAITING_FOR_BOOKING = 120;

    // Region Inject Views
    @Bind(R.id.textView_location_address)
    protected TextView locationAddressTextView;
    @Bind(R.id.textView_destination_address)
    protected TextView destinationAddressTextView;
    @Bind(R.id.textView_price)
    protected TextView priceTextView;
    @Bind(R.id.textview_fragment_select_summary_price_label)
    protected TextView priceLabelTextView;
    @Bind(R.id.textView_pick_up_now)
    protected TextView pickUpNowTextView;
    @Bind(R.id.textView_pick_up_later)
    protected TextView pickUpLaterTextView;
    @Bind(R.id.textview_select_summary_fragment_estimated_time)
    protected TextView estimatedArrivalTime;
    @Bind(R.id.textview_select_summary_fragment_notes_to_driver)
    protected TextView noteToDriverTextView;
    @Bind(R.id.imageView_pick_up_now)
    protected ImageView pickUpNowImageView;
    @Bind(R.id.imageView_pick_up_later)
    protected ImageView pickUpLaterImageView;
    @Bind(R.id.textView_payment_method)
    protected TextView paymentTextView;
    @Bind(R.id.imageView_payment_method)
    protected ImageView paymentImageView;
    @Bind(R.id.button_fragment_select_summary_dart_taxi)
    protected TextView dartTaxiButton;
    @Bind(R.id.button_fragment_select_summary_dart_car)
    protected TextView dartCarButton;
    @Bind(R.id.button_fragment_select_summary_dart_xl)
    protected TextView dartXLButton;


    @Bind(R.id.button_back)
    protected Button backButton;
    @Bind(R.id.button_next)
    protected TypedButton submitButton;
    @Bind(R.id.edittext_select_summary_fragment_notes_to_driver)
    protected TypedEditText noteToDriverEditText;
    @Bind(R.id.edittext_select_summary_fragment_discount_coupon)
    protected EditText couponEditText;
    @Bind(R.id.relativeLayout_select_summary_fragment_note_to_driver)
    protected RelativeLayout noteToDriverRelativeLayout;
    @Bind(R.id.linearLayout3)
    protected RelativeLayout nextLayout;
    /**
     * This frame is the container that onCreateView fills with the map child fragment. It is
     * hidden together with the details while the note is being edited.
     */
    @Bind(R.id.map)
    protected FrameLayout mapLayout;
    // Endregion Inject Views

    /**
     * Presenter
     */
    @Inject
    protected RideSummaryPresenter presenter;
    @Inject
    protected RideRequestPresenter rideRequestPresenter;

    // Listener
    private FragmentSummaryListener mFragmentSummaryListener;

    // Maps
    private Marker mLocationMarker;
    private Marker mDestinationMarker;

    /**
     * Holds the note that createRide sends with the ride. It is null when there is no note. It is
     * set by the note editor's done action or by a non-empty note in updateRideDetails.
     */
    private String mNoteToDriver;
    /**
     * Kept in a field so the positive button's listener can dismiss the dialog it belongs to. Each
     * coupon dialog replaces the previous reference.
     */
    private AlertDialog alertDialog;


    public RideSummaryFragment() {

    }

    public static RideSummaryFragment newInstance() {
        RideSummaryFragment fragment = new RideSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_select_summary, container, false);
        // Binding must come first, because every line after this one and every presenter callback
        // uses the bound fields.
        ButterKnife.bind(this, rootView);
        // A new map child fragment is added on each view creation. getMapAsync(this) later
        // triggers onMapReady, which in turn tells the presenter the map is ready.
        mapFragment = new TouchableMapFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.map, mapFragment).commit();
        mapFragment.getMapAsync(this);
        // The fragment is its own TextWatcher, so every coupon edit reaches afterTextChanged.
        couponEditText.addTextChangedListener(this);
        // The ride-type buttons start disabled and are only enabled once updateRideDetails has
        // delivered a ride to show.
        setEnableTypeButton(false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so the presenter re-initializes each time the
        // fragment becomes visible again.
        presenter.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // REGION VIEWS CALLBACKS
    @OnClick(R.id.button_pick_up_now)
    protected void onPickUpNowClick(View v) {
        presenter.pickUpNowClick();
    }

    @OnClick(R.id.button_pick_up_later)
    protected void onPickUpLater(View v) {
        presenter.pickUpLaterClick();
    }

    @OnClick(R.id.button_back)
    protected void onBackClick(View v) {
        presenter.backClick();
    }

    @OnClick(R.id.button_next)
    protected void onNextClick(View v) {
        presenter.submitClick();
    }

    @OnClick(R.id.linearlayout_select_summary_fragment_start)
    protected void onStartClick(View v) {
        presenter.onStartTextViewClick();
    }

    @OnClick(R.id.linearlayout_select_summary_fragment_end)
    protected void onEndClick(View v) {
        // Tapping the destination row goes through the same presenter path as the back button.
        presenter.backClick();
    }

    @OnClick(R.id.relativeLayout_select_summary_fragment_note_to_driver)
    protected void onCreateToDriverClick(View v) {
        // Switches to edit mode: map, note row and next bar are hidden and the multi-line edit
        // field is shown. The editor listener is installed again on each tap, replacing the
        // previous one.
        setDisplayMapAndDetails(false);
        noteToDriverEditText.requestFocus();
        noteToDriverEditText.setHorizontallyScrolling(false);
        noteToDriverEditText.setMaxLines(10);
        getBaseActivity().displayKeyboard();
        noteToDriverEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the done action commits the note. For example, "Gate 2\nblue door" is shown
                // as typed but stored as "Gate 2blue door". An empty note, or one equal to the
                // placeholder text in any letter case, restores the placeholder and clears the
                // stored note.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String note = noteToDriverEditText.getText().toString();
                    noteToDriverTextView.setText(note);
                    getBaseActivity().hideKeyboard();
                    setDisplayMapAndDetails(true);
                    if (!TextUtils.isEmpty(note) && !note.equalsIgnoreCase(getString(R.string.select_summary_fragment_notes_to_driver))) {
                        mNoteToDriver = note.replace("\n", "");
                    } else {
                        noteToDriverTextView.setText(getString(R.string.select_summary_fragment_notes_to_driver));
                        mNoteToDriver = null;
                    }
                    // Moves focus off the edit field, which is hidden again by the call above.
                    locationAddressTextView.requestFocus();
                    return true;
                }
                // Returning false for other actions leaves them to the editor's default handling.
                return false;
            }
        });
    }

    @OnClick(R.id.button_payment_method)
    protected void onPaymentMethodClick(View v) {
        presenter.paymentMethodeClick();
    }
    // ENDREGION VIEWS CALLBACKS

    @Override
    protected void initialize() {
        // Injection must run before setView, because both presenters are injected fields. The note
        // already held by the request presenter is then copied in so the summary starts with it.
        getComponent(HomeComponent.class).inject(this);
        presenter.setView(this);
        rideRequestPresenter.setView(this);
        presenter.setNoteToDriver(rideRequestPresenter.getNoteToDriver());
    }

    //region VIEW INTERFACE IMPLEMENTATION
    @Override
    public void onError(String errorMessage) {
        getBaseActivity().showToastError(errorMessage);
    }

    @Override
    public void onError(Throwable error) {
        getBaseActivity().showToastError(error);
    }

    @Override
    public void onError(StrollError strollError) {
        getBaseActivity().showToastError(strollError);
    }

    private void updateLocationMarker(@Nullable Address location) {
        // Does nothing until the map is ready or when no address is given. The first call adds the
        // marker and later calls only move it, so at most one pickup marker exists.
        if (getMap() == null || location == null) return;
        if (mLocationMarker == null) {
            mLocationMarker = getMap().addMarker(new MarkerOptions().position(location.getLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_point)));
        } else {
            mLocationMarker.setPosition(location.getLatLng());
        }
    }

    private void updateDestinationMarker(@Nullable Address destination) {
        // Same rule as the pickup marker, but with the destination pin icon.
        if (getMap() == null || destination == null) return;
        if (mDestinationMarker == null) {
            mDestinationMarker = getMap().addMarker(new MarkerOptions().position(destination.getLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_point_destination)));
        } else {
            mDestinationMarker.setPosition(destination.getLatLng());
        }
    }

    @Override
    public void pickUpNowSelected() {
        pickUpNowTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        pickUpNowImageView.setImageResource(R.drawable.ic_alarm_black_24dp);
        pickUpLaterTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_secondary_text));
        pickUpLaterTextView.setText(R.string.pick_up_later);
        pickUpLaterImageView.setImageResource(R.drawable.ic_date_range_grey_24dp);
    }

    @Override
    public void pickUpLaterSelected(Date date) {
        pickUpNowTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_secondary_text));
        pickUpNowImageView.setImageResource(R.drawable.ic_alarm_grey_24dp);
        pickUpLaterTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        // A null date shows the generic "pick up later" label. Otherwise the chosen time is shown
        // as a short date-time string.
        pickUpLaterTextView.setText(date == null ? getString(R.string.pick_up_later) : StrollDateHelper.dateTimeToShortString(getContext(), date));
        pickUpLaterImageView.setImageResource(R.drawable.ic_date_range_black_24dp);
    }

    @Override
    public void updateRideDetails(RideViewModel rideViewModel) {

        // The first ride update is what enables the type buttons that onCreateView disabled.
        setEnableTypeButton(true);

        if (rideViewModel.getLocation() != null) {
            locationAddressTextView.setText(rideViewModel.getLocation().displayAddress);
            updateLocationMarker(rideViewModel.getLocation());
        }

        if (rideViewModel.getDestination() != null) {
            destinationAddressTextView.setText(rideViewModel.getDestination().displayAddress);
            updateDestinationMarker(rideViewModel.getDestination());
        }

        centerCamera(mLocationMarker, mDestinationMarker);

        // The ride type must not be null, because a switch on a null string throws
        // NullPointerException. "dart_car" shows the fixed-price label; "dart_taxi" and any other
        // value show the price-estimate label.
        switch (rideViewModel.getType()) {
            case "dart_taxi":
                priceLabelTextView.setText(getString(R.string.price_estimate));
                break;
            case "dart_car":
                priceLabelTextView.setText(getString(R.string.fixed_price));
                break;
            default:
                priceLabelTextView.setText(getString(R.string.price_estimate));
                break;
        }

        priceTextView.setText(rideViewModel.getDisplayPrice(getContext()));
        estimatedArrivalTime.setText(rideViewModel.getEstimatedDriverArrivalTime());
        // An empty model note leaves the current note untouched instead of clearing a note typed
        // locally.
        if (!TextUtils.isEmpty(rideViewModel.getNote())) {
            noteToDriverEditText.setText(rideViewModel.getNote());
            noteToDriverTextView.setText(rideViewModel.getNote());
            mNoteToDriver = rideViewModel.getNote();

        }
        paymentTextView.setText(rideViewModel.getDisplayPaymentMethod());
        paymentImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), rideViewModel.getDisplayPaymentMethodIcon()));

        // Exactly one button ends up selected when the type matches one of the three names,
        // ignoring letter case. Any other type leaves all three unselected.
        dartTaxiButton.setSelected(rideViewModel.getType().equalsIgnoreCase("dart_taxi"));
        dartCarButton.setSelected(rideViewModel.getType().equalsIgnoreCase("dart_car"));
        dartXLButton.setSelected(rideViewModel.getType().equalsIgnoreCase("dart_xl"));

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        presenter.mapReady();
    }

    @Override
    public void displayDateTimePicker(@NonNull Date pickUpDate) {
        // Opens the picker at the current pick-up date, with the present time as the second
        // argument. A null result is ignored, so the presenter only hears about a date that was
        // actually chosen.
        SimpleFragmentDateTimePicker.make(pickUpDate, new Date(),
                new DateTimePicker.OnDateTimeSetListener() {
                    @Override
                    public void DateTimeSet(Date date) {
                        if (date != null) {
                            presenter.latterDatePickUp(date);
                        }
                    }
                }, getActivity().getSupportFragmentManager()).show();
    }

    @Override
    public void openPreviousPage() {
        // Navigation requests are silently dropped until the host has called
        // setFragmentSummaryListener.
        if (mFragmentSummaryListener != null) {
            mFragmentSummaryListener.onSummaryPreviousPage();
        }
    }

    @Override
    public void openSelectLocationPickUp() {
        if (mFragmentSummaryListener != null) {
            mFragmentSummaryListener.onOpenLocationPickUp();
        }
    }

    @Override
    public void onOpenPaymentMethod() {
        if (mFragmentSummaryListener != null) {
            mFragmentSummaryListener.onOpenPaymentMethod();
        }
    }

    @Override
    public void displaySurgeDialog(Cost cost) {
        // Accepting or cancelling the surge price is only forwarded. The presenter decides whether
        // the booking goes ahead.
        SurgeAreaDialog surgeAreaDialog = SurgeAreaDialog.newInstance(cost);
        surgeAreaDialog.setOnSurgeClickListener(new SurgeAreaDialog.OnSurgeClickListener() {
            @Override
            public void onAcceptClick() {
                presenter.surgeAccept();
            }

            @Override
            public void onCancelClick() {
                presenter.surgeCanceled();
            }
        }).show(getFragmentManager(), "surge_area_dialog");
    }


    @Override
    public void createRide(RideViewModel rideViewModel) {
        // Update note
        rideViewModel.setNote(mNoteToDriver);
        // The note is written into the model just before the request, so a null note overwrites
        // any note the model already carried.
        rideRequestPresenter.createRideClick(rideViewModel);
    }

    @Override
    public void rideCanceled() {
        if (mFragmentSummaryListener != null) {
            mFragmentSummaryListener.onRideCanceled();
        }
    }
    // ENDREGION VIEW INTERFACE IMPLEMENTATION

    @Override
    public void onFragmentSelect() {
        // Guards against a call arriving before initialize has injected the presenter.
        if (presenter != null) {
            presenter.fragmentSelect();
        }
    }

    @Override
    public void openCreditActivity() {
        getActivity().startActivity(PaymentActivity.newIntent(getActivity()));
    }

    //region RIDE ACTIVITY INTERFACE IMPLEMENTATION

    @Override
    public void onRideUpdated(Ride ride) {
    }

    @Override
    public void onDriverPositionUpdate(Address address, Ride ride) {
    }
    // ENDREGION RIDE ACTIVITY INTERFACE IMPLEMENTATION

    @Override
    protected void onMapTouchUp() {

    }

    @Override
    protected void onMapTouchDown() {

    }

    @Override
    public void displayProgress() {
        // Progress is shown only by dimming the submit button to half opacity; the button itself
        // stays enabled.
        submitButton.setAlpha(0.5f);
    }

    @Override
    public void hideProgress() {
        submitButton.setAlpha(1);
    }

    // region TextWatcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Validation runs on every non-empty change, using the field's current text. Clearing the
        // field triggers no validation, so the text colour from the last result stays.
        if (s.length() > 0) {
            presenter.onValidateCoupon(couponEditText.getText().toString());
        }
    }
    // endregion TextWatcher

    @Override
    public void setCouponEditTextToGreen() {
        couponEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.green_switch));
    }

    @Override
    public void setCouponEditTextToRed() {
        // The red colour only appears once the code has 8 characters, so a shorter partial code
        // such as "AB12C" stays in the normal text colour.
        int color = couponEditText.getText().length() == 8
                ? R.color.red_switch
                : R.color.black_text;
        couponEditText.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public void displayDialogCouponDiscount(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext())
                .setTitle(R.string.ride_summary_dialog_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.global_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Dismisses through the field, which at this point still refers to this
                        // dialog.
                        alertDialog.dismiss();
                    }
                });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @OnClick(R.id.imageview_fragment_select_summary_info)
    public void onInfoClick(View view) {
        // Opens the taxi tariffs page when taxi is selected. Car, XL or no selection all open the
        // car page.
        String url = dartTaxiButton.isSelected() ? getString(R.string.help_taxi_tariffs_link) : getString(R.string.help_taxi_car_link);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        getBaseActivity().startActivity(i);
    }

    @OnClick(R.id.button_fragment_select_summary_dart_taxi)
    public void onDartTaxiClick(View view) {
        // Marks taxi as selected and car as not selected. It then informs the presenter of the new
        // type and redraws the price label, price and arrival time from the presenter's updated
        // view model.
        dartTaxiButton.setSelected(true);
        dartCarButton.setSelected(false);
        presenter.updateDartType("dart_taxi");
        updateEstimatedPriceAndTime();
    }

    public void setFragmentSummaryListener(FragmentSummaryListener fragmentDestinationListener) {
        mFragmentSummaryListener = fragmentDestinationListener;
    }

    public void onAddCreditCardAfterBooking(int resultCode, Intent data) {
        // The presenter starts the ride only when result data is present and its "result" extra is
        // true. A missing intent or extra does nothing.
        if (null != data && data.getBooleanExtra("result", false)) {
            presenter.startRide();
        }
    }

    private void setEnableTypeButton(boolean enable) {
        dartCarButton.setEnabled(enable);
        dartTaxiButton.setEnabled(enable);
        dartXLButton.setEnabled(enable);
    }

    private void updateEstimatedPriceAndTime() {
        // All three values are read from the presenter's current view model, so updateDartType
        // must run before this call for the new type to show.
        priceLabelTextView.setText(presenter.getRideViewModel().getDisplayPriceLabel(getContext()));
        priceTextView.setText(presenter.getRideViewModel().getDisplayPrice(getContext()));
        estimatedArrivalTime.setText(presenter.getRideViewModel().getEstimatedDriverArrivalTime());
    }

    private void setDisplayMapAndDetails(boolean displayMap) {
        // In map mode the note row, map and next bar are shown and the edit field is hidden. Edit
        // mode is the exact inverse.
        noteToDriverRelativeLayout.setVisibility(displayMap ? View.VISIBLE : View.GONE);
        mapLayout.setVisibility(displayMap ? View.VISIBLE : View.GONE);
        nextLayout.setVisibility(displayMap ? View.VISIBLE : View.GONE);

        noteToDriverEditText.setVisibility(!displayMap ? View.VISIBLE : View.GONE);

    }

    /**
     * Implemented by the host, which performs the actual screen changes that this fragment only
     * requests.
     */
    public interface FragmentSummaryListener {
        void onOpenLocationPickUp();

        void onOpenPaymentMethod();

        void onSummaryNextPage(Ride ride);

        void onSummaryPreviousPage();

        void onRideCanceled();
    }
}
