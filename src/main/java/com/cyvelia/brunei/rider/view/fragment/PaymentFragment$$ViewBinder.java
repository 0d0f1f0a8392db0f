/*
 * Sets PaymentFragment's three view fields from the inflated layout when it is bound, and clears
 * them again on unbind.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;

/**
 * Binds the card list, its loading indicator and the pull-to-refresh layout.
 */
public class PaymentFragment$$ViewBinder<T extends com.cyvelia.brunei.rider.view.fragment.PaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is not in the layout, and
    // castView fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.recyclerView_payment, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_payment, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar_payment, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar_payment, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_payment, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_payment, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.recyclerView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
