/*
 * Shows the rider's transactions in a paged list with pull-to-refresh, an empty-state message and
 * a loading spinner, acting as the view that MyPaymentPresenter drives. onCreateView binds the
 * views and sets up an empty TransactionAdapter, and initialize injects the presenter through
 * HomeComponent and hands it this view. Lifecycle callbacks forward to the presenter, which pushes
 * pages back through onUpdateTransaction and switches between displayLoading and hideLoading.
 * Scrolling near the end asks for the next page, and a refresh clears the adapter before
 * reloading. Ride navigation goes to the host activity, which onAttach requires to implement
 * OnFragmentInteractionListener.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.adapter.OnAdapterClick;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.MyPaymentPresenter;
import com.cyvelia.brunei.rider.view.adapter.TransactionAdapter;
import com.cyvelia.brunei.rider.view.model.TransactionViewModel;
import com.cyvelia.brunei.rider.view.viewInterface.MyPaymentViewInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Use the {@link MyPaymentFragment#newInstance} factory method to create an instance of
 * my transaction per account.
 */
public class MyPaymentFragment extends BaseFragment implements MyPaymentViewInterface, OnAdapterClick, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag.
     */
    public static final String TAG = "MyPaymentFragment";

    /**
     * Set by ButterKnife.bind in onCreateView and null until then.
     */
    @Bind(R.id.recycleView_fragment_shopping_lists)
    protected RecyclerView mRecyclerView;

    @Bind(R.id.textView_fragment_my_payment)
    protected TypedTextView noItemTextView;

    @Bind(R.id.progressBar_fragment_my_payment)
    protected ProgressBar mProgressBar;

    @Bind(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Filled by the inject call in initialize; every lifecycle callback below dereferences it.
     */
    @Inject
    protected MyPaymentPresenter presenter;

    /**
     * Holds every page loaded so far. Its item count feeds the presenter's start, the empty-state
     * check and the prefetch test.
     */
    private TransactionAdapter mAdapter;

    /**
     * The host activity, set in onAttach and cleared in onDetach. Both navigation calls go through
     * it.
     */
    private OnFragmentInteractionListener mListener;

    public MyPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment MyPaymentFragment.
     */
    public static MyPaymentFragment newInstance() {
        MyPaymentFragment fragment = new MyPaymentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_my_payment, container, false);
        ButterKnife.bind(this, rootView);

        // The adapter starts with no rows; pages are only ever appended to it or cleared.
        mAdapter = new TransactionAdapter(new ArrayList<TransactionViewModel>(), getContext());
        mAdapter.setAdapterClickListener(this);

        // The scroll listener casts the layout manager to LinearLayoutManager, so this must stay
        // that type.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerOnScrollListener());

        swipeRefreshLayout.setOnRefreshListener(this);
        setActionbarTitle(getString(R.string.transactions));
        return rootView;
    }

    @Override
    protected void initialize() {
        getComponent(HomeComponent.class).inject(this);
        presenter.setView(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the interface fails here at attach time instead of at the
        // first navigation click.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes the number of rows already shown. That is 0 after a fresh onCreateView, but it
        // keeps the loaded count when the fragment restarts with its view kept.
        presenter.initialize(mAdapter.getItemCount());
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
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onRefresh() {
        // Clears first because onUpdateTransaction appends; without this, the reloaded first page
        // would follow the old rows.
        mAdapter.clear();
        presenter.onRefresh();
    }

    @OnClick(R.id.button_bookRide)
    protected void onBookClick(View view) {
        mListener.openRideActivity();
    }

    @Override
    public void onUpdateTransaction(List<TransactionViewModel> transactions) {
        // New rows are added after the existing ones, and the pull-to-refresh spinner is stopped
        // whether the page is the first or a later one.
        mAdapter.appendItems(transactions);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onOpenRideDetailActivity(Ride ride) {
        mListener.openRideDetailsActivity(ride);
    }

    /**
     * Hides both the list and the spinner, so only the empty-state text remains.
     */
    public void displayNoItem() {
        mRecyclerView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        noItemTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayLoading() {
        mRecyclerView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        noItemTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        noItemTextView.setVisibility(View.GONE);
        // The list is shown first and then swapped for the empty message when no rows are loaded,
        // for example after a first page with no transactions.
        if (mAdapter.getItemCount() == 0) {
            displayNoItem();
        }
    }

    @Override
    public void onError(String error) {
        getBaseActivity().showToastError(error);
    }

    @Override
    public void onError(Throwable error) {
        getBaseActivity().showToastError(error);
    }

    @Override
    public void onError(StrollError error) {
        getBaseActivity().showToastError(error);
    }

    @Override
    public void onAdapterClick(int position, Object item, RecyclerView.ViewHolder view) {
        // The cast relies on the adapter holding only TransactionViewModel items.
        presenter.adapterClick(position, (TransactionViewModel) item);
    }

    /**
     * Adds ride-detail navigation to the inherited openRideActivity used by onBookClick.
     */
    public interface OnFragmentInteractionListener  extends BookRideInteractionListener {
        void openRideDetailsActivity(Ride ride);
    }

    /**
     * Checks position only when the scroll state changes, not on every scrolled pixel.
     */
    private class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Prefetch fires when the last visible item at a scroll-state change is the
            // second-to-last item or beyond, so a fling past it still loads. With 20 items it fires
            // from position 18 on. With one item the target is -1, which any visible item reaches.
            if (layoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 2) {
                presenter.getTransactionsNextPage();
            }
        }
    }
}
