/*
 * Connects AddCreditCardFragment's view fields to views found by id under a source root, and wires
 * two click handlers back into the fragment. bind must run before any of these fields are read.
 * unbind nulls the same five fields, so the fragment stops holding views after its layout is gone.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.core.view.widget.ProgressButton;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.view.widget.MMYYEditText;
import com.gregb.library.networkimageview.NetworkImageView;

public class AddCreditCardFragment$$ViewBinder<T extends AddCreditCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the described field when the id is missing,
    // so any layout used with this fragment needs all five ids.
    view = finder.findRequiredView(source, R.id.editText_expiration_time, "field 'expirationEditText'");
    target.expirationEditText = finder.castView(view, R.id.editText_expiration_time, "field 'expirationEditText'");
    view = finder.findRequiredView(source, R.id.editText_credit_card, "field 'creditcardEditText'");
    target.creditcardEditText = finder.castView(view, R.id.editText_credit_card, "field 'creditcardEditText'");
    view = finder.findRequiredView(source, R.id.editText_cvv, "field 'cvvEditText'");
    target.cvvEditText = finder.castView(view, R.id.editText_cvv, "field 'cvvEditText'");
    view = finder.findRequiredView(source, R.id.button_finish, "field 'finishButton' and method 'onFinishClick'");
    target.finishButton = finder.castView(view, R.id.button_finish, "field 'finishButton'");
    // The debouncing listener collapses rapid repeat clicks into one, so a quick double tap does
    // not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview_add_credit_card_fragment_authorize_net, "field 'authorizeNetImageView' and method 'onAuthorizeNetClick'");
    target.authorizeNetImageView = finder.castView(view, R.id.imageview_add_credit_card_fragment_authorize_net, "field 'authorizeNetImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthorizeNetClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views themselves.
    target.expirationEditText = null;
    target.creditcardEditText = null;
    target.cvvEditText = null;
    target.finishButton = null;
    target.authorizeNetImageView = null;
  }
}
