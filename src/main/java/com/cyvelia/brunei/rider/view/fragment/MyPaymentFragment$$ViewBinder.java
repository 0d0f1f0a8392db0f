/*
 * Binds MyPaymentFragment's list, empty-state text, progress bar and refresh layout into its
 * fields by resource id, and sends clicks on the book-ride button to its onBookClick. For each id,
 * findRequiredView looks the view up in source and castView casts it to the field's type. The
 * quoted field or method name is used in the failure message when that lookup or cast fails.
 * unbind clears the same four fields.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;

public class MyPaymentFragment$$ViewBinder<T extends com.cyvelia.brunei.rider.view.fragment.MyPaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView_fragment_shopping_lists, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycleView_fragment_shopping_lists, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.textView_fragment_my_payment, "field 'noItemTextView'");
    target.noItemTextView = finder.castView(view, R.id.textView_fragment_my_payment, "field 'noItemTextView'");
    view = finder.findRequiredView(source, R.id.progressBar_fragment_my_payment, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar_fragment_my_payment, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.button_bookRide, "method 'onBookClick'");
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a quick double tap opens the ride flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBookClick(p0);
      }
    });
  }

  /**
   * Only the four view fields are cleared here; the click listener stays on the button, which
   * still points at target.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.noItemTextView = null;
    target.mProgressBar = null;
    target.swipeRefreshLayout = null;
  }
}
