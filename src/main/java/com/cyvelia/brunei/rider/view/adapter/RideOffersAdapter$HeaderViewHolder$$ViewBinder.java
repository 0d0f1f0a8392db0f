/*
 * Binds the referral header of the offers list: bind finds the share button and the referral-code
 * text by id within source, casts them to TypedButton and TypedTextView, and stores them on
 * target; unbind sets both fields to null.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;

public class RideOffersAdapter$HeaderViewHolder$$ViewBinder<T extends RideOffersAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.BTshare, "field 'mShareCode'");
    target.mShareCode = finder.<TypedButton>castView(view, R.id.BTshare, "field 'mShareCode'");
    view = finder.findRequiredView(source, R.id.TVuserRandom, "field 'mUserRandom'");
    target.mUserRandom = finder.<TypedTextView>castView(view, R.id.TVuserRandom, "field 'mUserRandom'");
  }

  @Override public void unbind(T target) {
    target.mShareCode = null;
    target.mUserRandom = null;
  }
}
