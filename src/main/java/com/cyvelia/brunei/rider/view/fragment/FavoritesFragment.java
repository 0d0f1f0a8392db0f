/*
 * Shows the rider's favorite rides in a paged list with swipe-to-refresh, handing all loading and
 * favorite changes to an injected presenter. The presenter calls back through the view interface
 * methods to append rides, clear the list and toggle the loading and empty states. onCreateView
 * builds an empty adapter. onStart then asks the presenter to load, passing the current item
 * count. Scrolling to the last row requests the next page, and a RideFavoriteUpdated bus event
 * clears the list and reloads it. Ride clicks go to the presenter, while detail and create-ride
 * navigation go to the host activity through mListener.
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

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.adapter.OnAdapterClick;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.bus.event.RideFavoriteUpdated;
import com.cyvelia.brunei.rider.bus.event.RideHistoryUpdated;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.FavoritesPresenter;
import com.cyvelia.brunei.rider.view.adapter.RideAdapter;
import com.cyvelia.brunei.rider.view.model.RideModel;
import com.cyvelia.brunei.rider.view.viewInterface.FavoriteViewInterface;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoritesFragment extends BaseFragment implements FavoriteViewInterface, OnAdapterClick,
        RideAdapter.OnRideAdapterClick, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "FavoritesFragment";

    @Inject
    protected FavoritesPresenter presenter;

    @Bind(R.id.recycleView)
    protected RecyclerView recyclerView;

    @Bind(R.id.progressBar_fragment_my_favorite)
    protected ProgressBar mProgressBar;

    @Bind(R.id.textView_fragment_ride_favorites)
    protected TypedTextView noRidesFavoriteTextView;

    @Bind(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    private RideAdapter mAdapter;
    private OnFragmentInteractionListener mListener;

    public static FavoritesFragment newInstance() {
        FavoritesFragment fragment = new FavoritesFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // manager.
        View rootView = inflater.inflate(R.layout.fragment_favorites, container, false);
        // Binding must come before the lines below, which use the bound recyclerView and
        // swipeRefreshLayout.
        ButterKnife.bind(this, rootView);


        //adapter
        mAdapter = new RideAdapter(new ArrayList<>(), getActivity().getApplicationContext());
        mAdapter.setAdapterClickListener(this);
        mAdapter.setOnRideAdapterClickListener(this);

        //recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        // This listener drives paging by requesting the next page once the last row is visible.
        recyclerView.addOnScrollListener(new RecyclerOnScrollListener());

        //SwipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(this);

        return rootView;
    }

    @Override
    protected void initialize() {
        // The presenter field stays null until this injection runs. setView gives the presenter
        // the interface it reports results through.
        getComponent(HomeComponent.class).inject(this);
        presenter.setView(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnFragmentInteractionListener fails at once
        // with a RuntimeException.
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
        // On the first start after onCreateView the count is 0, because the adapter was just
        // created empty. On later starts it is the number of rides already shown.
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
    public void onDetach() {
        super.onDetach();
        // Between detach and the next attach, mListener is null.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener extends RidesInteractionListener {
    }

    @Override
    public void updatesFavoritesRides(List<RideModel> rides) {
        // Results are appended, not replaced, so a full reload depends on clearItem having emptied
        // the adapter first. Stopping the refresh indicator here ends a swipe refresh started in
        // onRefresh.
        mAdapter.appendItems(rides);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onOpenRideDetailActivity(Ride ride) {
        mListener.openRideDetailsActivity(ride);
    }

    @Override
    public void onOpenCreateRideActivity(Ride ride) {
        mListener.openCreateRideActivity(ride);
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
        // The cast assumes every adapter item is a RideModel.
        presenter.rideClick(position, (RideModel) item);
    }

    @Override
    public void onRebookClick(int position, RideModel item, RecyclerView.ViewHolder view) {
        presenter.rebookClick(position, item);
    }

    @Override
    public void onFavoriteClick(String id, boolean isFavorite, int position, RideModel item) {
        // The flag is the state to apply: true favorites the ride by id and false removes it.
        if (isFavorite) {
            presenter.favoriteRide(id);
        } else {
            presenter.unFavoriteRide(id);
        }
    }

    @Override
    public void displayLoading() {
        // While loading, only the progress bar is visible.
        recyclerView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        noRidesFavoriteTextView.setVisibility(View.GONE);

    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // setNoRideFavorites can undo the line above. With 0 items the empty text shows and the
        // list is hidden again. With 3 items the list stays visible and the text is hidden.
        setNoRideFavorites(mAdapter != null && mAdapter.getItemCount() == 0);
    }

    @Override
    public void clearItem() {
        mAdapter.clear();
    }

    @Subscribe
    public void onRideFavoriteUpdated(RideFavoriteUpdated rideFavoriteUpdated){
        // The adapter is null before onCreateView has run, so an event arriving earlier is
        // ignored. After clear(), the count passed is 0, so the reload starts from an empty list.
        if(mAdapter != null){
            mAdapter.clear();
            presenter.initialize(mAdapter.getItemCount());
        }
    }

    @Override
    public void onRideHistoryUpdated() {
        // Re-posts the change on the application bus as a RideHistoryUpdated event for other
        // subscribers.
        applicationBus.post(new RideHistoryUpdated());
    }

    private void setNoRideFavorites(boolean isNoFavorites) {
        // Exactly one of the empty text and the list is visible after this call.
        noRidesFavoriteTextView.setVisibility(isNoFavorites ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isNoFavorites ? View.GONE : View.VISIBLE);
    }

    private class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // With 10 items, the test passes when row 9 is visible. With an empty list, both sides
            // are -1, because LinearLayoutManager reports NO_POSITION, so a page is still
            // requested. The check runs on every scroll state change (dragging, settling, idle),
            // so one gesture can request more than once.
            if (layoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                presenter.getRideFavoritesNextPage();
            }
        }
    }
}
