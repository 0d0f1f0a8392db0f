/*
 * Looks up each view this profile fragment needs in an inflated layout, casts it, and stores it in
 * the matching target field. It also wires click handling for the picture mask and the book-ride
 * button to the fragment's handler methods. bind must run on a freshly inflated view before any
 * target field is read, and unbind reverses only the field assignments.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.core.view.widget.TypedEditText;
import com.cyvelia.brunei.rider.R;
import com.gregb.library.networkimageview.RoundedImageView;

/**
 * The type parameter lets the same binder serve any subclass of the fragment, since only fields
 * and methods declared on the fragment are touched.
 */
public class MyProfileFragment$$ViewBinder<T extends MyProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is only needed until it is cast or given a
    // listener.
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field in that error, so a missing view fails immediately instead of later as a
    // null field.
    view = finder.findRequiredView(source, R.id.editText_firstName, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.editText_firstName, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.editText_lastName, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.editText_lastName, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.editText_phoneNumber, "field 'phoneNumberEditText'");
    target.phoneNumberEditText = finder.castView(view, R.id.editText_phoneNumber, "field 'phoneNumberEditText'");
    view = finder.findRequiredView(source, R.id.editText_email, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.editText_email, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.editText_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.editText_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.imageView_user_profile, "field 'userImageView'");
    target.userImageView = finder.castView(view, R.id.imageView_user_profile, "field 'userImageView'");
    // This view is both stored and clicked, so its description names the field and the handler
    // method; whichever use fails, the error points at both.
    view = finder.findRequiredView(source, R.id.imageView_user_profile_mask, "field 'maskImageView' and method 'onUserProfileClick'");
    target.maskImageView = finder.castView(view, R.id.imageView_user_profile_mask, "field 'maskImageView'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap reaches
    // onUserProfileClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUserProfileClick();
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_country_code, "field 'countryCodeSpinner'");
    target.countryCodeSpinner = finder.castView(view, R.id.spinner_country_code, "field 'countryCodeSpinner'");
    // The book-ride button is looked up only to attach a listener and is never stored on the
    // fragment.
    view = finder.findRequiredView(source, R.id.button_bookRide, "method 'onBookRideClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookRideClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each bound field is set to null so the fragment holds no view references after its view is
    // gone. The book-ride button needs no clearing because it has no field.
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.phoneNumberEditText = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.userImageView = null;
    target.maskImageView = null;
    target.countryCodeSpinner = null;
  }
}
