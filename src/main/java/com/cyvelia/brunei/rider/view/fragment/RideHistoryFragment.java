/*
 * Shows the rider's past rides in a paged, pull-to-refresh list and leaves the decisions to an
 * injected presenter. Lifecycle callbacks forward start, resume, pause and destroy to the
 * presenter. The presenter calls back through the view interface to toggle loading, append rides
 * or report errors. Row, rebook and favorite clicks go to the presenter, and reaching the last row
 * asks it for the next page. Navigation is handed to the host activity, which must implement the
 * listener interface, while refreshes and bus events clear the shared adapter before reloading.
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
import com.cyvelia.brunei.rider.presenter.RideHistoryPresenter;
import com.cyvelia.brunei.rider.view.adapter.RideAdapter;
import com.cyvelia.brunei.rider.view.model.RideModel;
import com.cyvelia.brunei.rider.view.viewInterface.RideHistoryViewInterface;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RideHistoryFragment extends BaseFragment implements RideHistoryViewInterface, OnAdapterClick,
  RideAdapter.OnRideAdapterClick, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Logging TAG
   */
  public static final String TAG = "RideHistoryFragment";

  //region Bind
  @Bind(R.id.recycleView)
  protected RecyclerView recyclerView;
  @Bind(R.id.progressBar_fragment_my_history)
  protected ProgressBar mProgressBar;
  @Bind(R.id.textView_fragment_ride_history)
  protected TypedTextView noRideHistoryTextView;
  @Bind(R.id.swipeRefreshLayout)
  protected SwipeRefreshLayout swipeRefreshLayout;
  //endregion

  //region Parameters
  private RideAdapter mAdapter;
  /**
   * Host activity, set in onAttach and cleared in onDetach, so it is only usable while the
   * fragment is attached.
   */
  private OnFragmentInteractionListener mListener;
  //endregion

  //region Dependency Injection
  @Inject
  protected RideHistoryPresenter presenter;
  //endregion

  //region Constructors
  public RideHistoryFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment RideHistoryFragment.
   */
  public static RideHistoryFragment newInstance() {
    // The bundle stays empty; this fragment puts no arguments in it.
    RideHistoryFragment fragment = new RideHistoryFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {

    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_ride_history, container, false);

    // Inject views
    ButterKnife.bind(this, rootView);

    // Init adapter
    mAdapter = new RideAdapter(new ArrayList<RideModel>(), getActivity().getApplicationContext());
    // needed for onAdapterClick()
    mAdapter.setAdapterClickListener(this);
    // Second listener, for the rebook and favorite buttons; both adapter listeners are this
    // fragment.
    mAdapter.setOnRideAdapterClickListener(this);
    // Init recycleView
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
    // Fixed size tells the list that its own size does not change with the adapter contents, so
    // updates skip a re-measure.
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(mAdapter);
    // On every scroll state change this listener checks whether the last row is visible and, if
    // so, asks the presenter for the next page.
    recyclerView.addOnScrollListener(new RecyclerOnScrollListener());
    swipeRefreshLayout.setOnRefreshListener(this);

    return rootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the listener makes the fragment fail as soon as it is
    // attached.
    if (context instanceof RideHistoryFragment.OnFragmentInteractionListener) {
      mListener = (RideHistoryFragment.OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Passes how many rides the adapter already holds; after onCreateView this is 0 because the
    // adapter is built with an empty list.
    presenter.initialize(mAdapter.getItemCount());
  }

  @Override
  public void onResume() {
    super.onResume();

    presenter.resume();
  }

  @Override
  protected void initialize() {
    // The presenter field is only filled by injection, so setView has to come after it.
    getComponent(HomeComponent.class).inject(this);

    // Init presenter
    presenter.setView(this);
  }

  @Override
  public void onPause() {
    super.onPause();

    presenter.pause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Call presenter destroy method
    presenter.destroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public void onRefresh() {
    // The adapter is cleared before the presenter reloads because updateHistoryRides appends
    // rather than replaces; that method also stops the refresh spinner.
    mAdapter.clear();
    presenter.onRefresh();
  }
  //endregion

  //region Interface
  public interface OnFragmentInteractionListener extends RidesInteractionListener {
  }
  //endregion

  //region RideHistoryViewInterface methods
  @Override
  public void onOpenRideDetailActivity(Ride ride) {
    mListener.openRideDetailsActivity(ride);
  }

  @Override
  public void onOpenCreateRideActivity(Ride ride) {
    mListener.openCreateRideActivity(ride);
  }

  @Override
  public void updateHistoryRides(List<RideModel> rides) {
    // Appending lets pages from getRideHistoryNextPage extend the list; paths that need a fresh
    // list clear the adapter first.
    mAdapter.appendItems(rides);
    swipeRefreshLayout.setRefreshing(false);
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
  //endregion

  //region OnAdapterClick methods
  @Override
  public void onAdapterClick(int position, Object item, RecyclerView.ViewHolder view) {
    // The item arrives as Object through the generic click interface and is cast to the RideModel
    // type the adapter was built with.
    presenter.rideClick(position, (RideModel) item);
  }

  @Override
  public void onRebookClick(int position, RideModel item, RecyclerView.ViewHolder view) {
    presenter.rebookClick(position, item);
  }

  @Override
  public void onFavoriteClick(String id, boolean isFavorite, int position, RideModel item) {
    // The presenter call follows the new state: true favorites the ride, false removes the
    // favorite.
    if (isFavorite) {
      presenter.favoriteRide(id);
    } else {
      presenter.unFavoriteRide(id);
    }
    // The row gets the new flag locally so it redraws at once; with a null item only the presenter
    // is told.
    if (item != null) {
      item.setFavorite(isFavorite);
      mAdapter.changeItem(position, item);
    }
  }

  @Override
  public void displayLoading() {
    // Both the list and the empty-state text are hidden so that only the progress bar shows while
    // loading.
    recyclerView.setVisibility(View.GONE);
    mProgressBar.setVisibility(View.VISIBLE);
    noRideHistoryTextView.setVisibility(View.GONE);
  }

  @Override
  public void hideLoading() {
    mProgressBar.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    // With 0 rides the empty-state text replaces the list that was just made visible; a null
    // adapter counts as non-empty and leaves the list shown.
    setNoRideHistory(mAdapter != null && mAdapter.getItemCount() == 0);
  }
  //endregion

  //region OnFavoriteUpdated
  @Override
  public void onFavoriteUpdated() {
    // Posts on the shared bus so other subscribers learn that a favorite changed.
    applicationBus.post(new RideFavoriteUpdated());
  }
  //endregion

  //region Subscribe
  @Subscribe
  public void onRideHistoryUpdated(RideHistoryUpdated rideHistoryUpdated) {
    // Skipped when no adapter exists yet. The count is read after clear(), so the presenter is
    // initialized with the emptied adapter's size.
    if (mAdapter != null) {
      mAdapter.clear();
      presenter.initialize(mAdapter.getItemCount());
    }
  }
  //endregion

  //region Methods
  private void setNoRideHistory(boolean isNoFavorites) {
    // The text and the list always take opposite visibilities: true shows the text and hides the
    // list.
    noRideHistoryTextView.setVisibility(isNoFavorites ? View.VISIBLE : View.GONE);
    recyclerView.setVisibility(!isNoFavorites ? View.VISIBLE : View.GONE);
  }
  //endregion

  //region Listener
  class RecyclerOnScrollListener extends RecyclerView.OnScrollListener{
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
        .getLayoutManager();
      // Example: with 10 rides, last visible position 9 equals 10 - 1, so the next page is
      // requested. An empty list returns NO_POSITION (-1), which also equals 0 - 1.
      if (layoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
        // Case end list, ask for more rides
        presenter.getRideHistoryNextPage();
      }
    }
  }
  //endregion
}
