/*
 * Binds the ride-summary fragment's views and click handlers to the layout found through the
 * Butter Knife finder, and releases those views again. bind walks a fixed list of layout ids and
 * looks up each view with findRequiredView, which fails with an exception naming the described
 * field or method when the id is missing. Each view that backs a field is cast to that field's
 * type with castView and stored on the target. Views that back a handler get a
 * DebouncingOnClickListener that forwards the clicked view to the matching fragment method. unbind
 * is the counterpart, called after the views are gone, and clears every field that bind stored.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.core.view.widget.TypedEditText;
import com.cyvelia.brunei.rider.R;

/**
 * ---------------------------------
 * Finder allows to use same view binder in for the activity / fragment / view holder
 * ---------------------------------
 */
public class RideSummaryFragment$$ViewBinder<T extends com.cyvelia.brunei.rider.view.fragment.RideSummaryFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The source is whatever the finder searches, here the fragment's inflated root view. The
     * single local view is reused for every id in turn, so each lookup must be followed by its
     * cast or listener before the next lookup overwrites it. The target is final so the anonymous
     * listeners below can capture it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only feeds the exception message thrown when the id is absent
        // from the layout, so it must name the right field for that error to be useful.
        view = finder.findRequiredView(source, R.id.textView_location_address, "field 'locationAddressTextView'");
        // castView checks the found view against the type of the field it is assigned to and
        // throws with the same description if the types differ. This is why the layout widget type
        // and the fragment's field declaration must stay in step.
        target.locationAddressTextView = finder.castView(view, R.id.textView_location_address, "field 'locationAddressTextView'");
        view = finder.findRequiredView(source, R.id.textView_destination_address, "field 'destinationAddressTextView'");
        target.destinationAddressTextView = finder.castView(view, R.id.textView_destination_address, "field 'destinationAddressTextView'");
        view = finder.findRequiredView(source, R.id.textView_price, "field 'priceTextView'");
        target.priceTextView = finder.castView(view, R.id.textView_price, "field 'priceTextView'");
        view = finder.findRequiredView(source, R.id.textview_fragment_select_summary_price_label, "field 'priceLabelTextView'");
        target.priceLabelTextView = finder.castView(view, R.id.textview_fragment_select_summary_price_label, "field 'priceLabelTextView'");
        view = finder.findRequiredView(source, R.id.textView_pick_up_now, "field 'pickUpNowTextView'");
        target.pickUpNowTextView = finder.castView(view, R.id.textView_pick_up_now, "field 'pickUpNowTextView'");
        view = finder.findRequiredView(source, R.id.textView_pick_up_later, "field 'pickUpLaterTextView'");
        target.pickUpLaterTextView = finder.castView(view, R.id.textView_pick_up_later, "field 'pickUpLaterTextView'");
        view = finder.findRequiredView(source, R.id.textview_select_summary_fragment_estimated_time, "field 'estimatedArrivalTime'");
        target.estimatedArrivalTime = finder.castView(view, R.id.textview_select_summary_fragment_estimated_time, "field 'estimatedArrivalTime'");
        view = finder.findRequiredView(source, R.id.textview_select_summary_fragment_notes_to_driver, "field 'noteToDriverTextView'");
        target.noteToDriverTextView = finder.castView(view, R.id.textview_select_summary_fragment_notes_to_driver, "field 'noteToDriverTextView'");
        view = finder.findRequiredView(source, R.id.imageView_pick_up_now, "field 'pickUpNowImageView'");
        target.pickUpNowImageView = finder.castView(view, R.id.imageView_pick_up_now, "field 'pickUpNowImageView'");
        view = finder.findRequiredView(source, R.id.imageView_pick_up_later, "field 'pickUpLaterImageView'");
        target.pickUpLaterImageView = finder.castView(view, R.id.imageView_pick_up_later, "field 'pickUpLaterImageView'");
        // This description names both a field and a method because the back button is stored on
        // the target and also receives a click listener. Both uses rely on the same lookup.
        view = finder.findRequiredView(source, R.id.button_back, "field 'backButton' and method 'onBackClick'");
        target.backButton = finder.castView(view, R.id.button_back, "field 'backButton'");
        // The debouncing listener ignores extra clicks that arrive before the previous click has
        // been handled, so a fast double tap calls onBackClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                // p0 is the clicked view, passed through unchanged to the fragment's handler.
                target.onBackClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.button_next, "field 'submitButton' and method 'onNextClick'");
        target.submitButton = finder.castView(view, R.id.button_next, "field 'submitButton'");
        // Same pattern as the back button. Tapping next reaches onNextClick at most once per
        // debounce window, which keeps a double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onNextClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edittext_select_summary_fragment_notes_to_driver, "field 'noteToDriverEditText'");
        target.noteToDriverEditText = finder.castView(view, R.id.edittext_select_summary_fragment_notes_to_driver, "field 'noteToDriverEditText'");
        view = finder.findRequiredView(source, R.id.edittext_select_summary_fragment_discount_coupon, "field 'couponEditText'");
        target.couponEditText = finder.castView(view, R.id.edittext_select_summary_fragment_discount_coupon, "field 'couponEditText'");
        // Tapping the note-to-driver row switches the fragment into note-editing mode through
        // onCreateToDriverClick. The row is also kept as a field so the fragment can hide it while
        // the note is being edited.
        view = finder.findRequiredView(source, R.id.relativeLayout_select_summary_fragment_note_to_driver, "field 'noteToDriverRelativeLayout' and method 'onCreateToDriverClick'");
        target.noteToDriverRelativeLayout = finder.castView(view, R.id.relativeLayout_select_summary_fragment_note_to_driver, "field 'noteToDriverRelativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onCreateToDriverClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearLayout3, "field 'nextLayout'");
        target.nextLayout = finder.castView(view, R.id.linearLayout3, "field 'nextLayout'");
        view = finder.findRequiredView(source, R.id.map, "field 'mapLayout'");
        target.mapLayout = finder.castView(view, R.id.map, "field 'mapLayout'");
        view = finder.findRequiredView(source, R.id.textView_payment_method, "field 'paymentTextView'");
        target.paymentTextView = finder.castView(view, R.id.textView_payment_method, "field 'paymentTextView'");
        // Only the taxi type button gets a click handler here. The car and XL buttons below are
        // bound as fields for their selected and enabled state only, with no listener attached.
        view = finder.findRequiredView(source, R.id.button_fragment_select_summary_dart_taxi, "field 'dartTaxiButton' and method 'onDartTaxiClick'");
        target.dartTaxiButton = finder.castView(view, R.id.button_fragment_select_summary_dart_taxi, "field 'dartTaxiButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onDartTaxiClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.button_fragment_select_summary_dart_car, "field 'dartCarButton'");
        target.dartCarButton = finder.castView(view, R.id.button_fragment_select_summary_dart_car, "field 'dartCarButton'");
        view = finder.findRequiredView(source, R.id.button_fragment_select_summary_dart_xl, "field 'dartXLButton'");
        target.dartXLButton = finder.castView(view, R.id.button_fragment_select_summary_dart_xl, "field 'dartXLButton'");
        view = finder.findRequiredView(source, R.id.imageView_payment_method, "field 'paymentImageView'");
        target.paymentImageView = finder.castView(view, R.id.imageView_payment_method, "field 'paymentImageView'");
        // The pick-up-now, pick-up-later, start, end, payment-method and info views are looked up
        // only to receive listeners. None of them is stored on the target, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.button_pick_up_now, "method 'onPickUpNowClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onPickUpNowClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.button_pick_up_later, "method 'onPickUpLater'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onPickUpLater(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearlayout_select_summary_fragment_start, "method 'onStartClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onStartClick(p0);
            }
        });
        // The end row forwards to onEndClick. In the fragment that handler goes through the same
        // presenter path as the back button.
        view = finder.findRequiredView(source, R.id.linearlayout_select_summary_fragment_end, "method 'onEndClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onEndClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.button_payment_method, "method 'onPaymentMethodClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onPaymentMethodClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imageview_fragment_select_summary_info, "method 'onInfoClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onInfoClick(p0);
            }
        });
    }

    /**
     * Sets each of the 22 fields assigned in bind back to null so the target no longer holds views
     * from a destroyed layout. The listeners stay attached to the views themselves, and the views
     * are released together with the layout.
     */
    @Override public void unbind(T target) {
        target.locationAddressTextView = null;
        target.destinationAddressTextView = null;
        target.priceTextView = null;
        target.priceLabelTextView = null;
        target.pickUpNowTextView = null;
        target.pickUpLaterTextView = null;
        target.estimatedArrivalTime = null;
        target.noteToDriverTextView = null;
        target.pickUpNowImageView = null;
        target.pickUpLaterImageView = null;
        target.backButton = null;
        target.submitButton = null;
        target.noteToDriverEditText = null;
        target.couponEditText = null;
        target.noteToDriverRelativeLayout = null;
        target.nextLayout = null;
        target.mapLayout = null;
        target.paymentTextView = null;
        target.dartTaxiButton = null;
        target.dartCarButton = null;
        target.dartXLButton = null;
        target.paymentImageView = null;
    }
}
