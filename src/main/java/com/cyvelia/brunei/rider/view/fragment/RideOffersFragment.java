/*
 * Lists ride offers in a paged list and leaves loading, clicks and paging to an injected
 * presenter. Lifecycle callbacks forward start, resume, pause and destroy to the presenter. The
 * presenter calls back through the view interface to show or hide loading, append offers, pass the
 * rider to the adapter or report errors. Tapping an offer goes to the presenter, while the
 * book-ride button and offer-based ride creation go to the host activity. Scrolling to the last
 * row requests another page.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.cyvelia.brunei.core.domain.model.RideOffer;
import com.cyvelia.brunei.core.domain.model.Rider;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.adapter.OnAdapterClick;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.RideOffersPresenter;
import com.cyvelia.brunei.rider.view.adapter.RideOffersAdapter;
import com.cyvelia.brunei.rider.view.viewInterface.RideOffersViewInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RideOffersFragment extends BaseFragment implements RideOffersViewInterface, OnAdapterClick {

  //region Bind
  @Bind(R.id.recycleView)
  protected RecyclerView recyclerView;
  @Bind(R.id.progressBar)
  protected ProgressBar progressBar;
  //endregion

  //region Parameters
  private OnFragmentInteractionListener mListener;
  /**
   * Built in onCreateView; onStart, the view callbacks and the scroll listener all use it
   * afterwards.
   */
  private RideOffersAdapter mRideOffersAdapter;
  //endregion

  //region Dependency Injection
  @Inject
  protected RideOffersPresenter presenter;
  //endregion

  //region Constructors
  public RideOffersFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment RideOffersFragment.
   */
  public static RideOffersFragment newInstance() {
    RideOffersFragment fragment = new RideOffersFragment();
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
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_ride_offers, container, false);

    // Inject views
    ButterKnife.bind(this, rootView);

    // Action bar
    setActionbarTitle(getActivity().getString(R.string.spotlight));

    // Init adapter

    mRideOffersAdapter = new RideOffersAdapter(new ArrayList<RideOffer>(), getActivity());
    // needed for onAdapterClick()
    mRideOffersAdapter.setAdapterClickListener(this);
    // Init recycleView
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
    // Fixed size tells the list that its own size does not change with the adapter contents.
    recyclerView.setHasFixedSize(true);
    // The adapter starts with an empty offer list, and onUpdateRideOffers fills it page by page.
    recyclerView.setAdapter(mRideOffersAdapter);
    // On every scroll state change this listener checks for the last row and, if it is visible,
    // requests the next free-ride page.
    recyclerView.addOnScrollListener(new RecyclerOnScrollListener());

    return rootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the listener makes the fragment fail as soon as it is
    // attached.
    if (context instanceof  OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Passes the adapter's current size, which is 0 on a freshly created view.
    presenter.initialize(mRideOffersAdapter.getItemCount());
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

    presenter.destroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }
  //endregion


  //region RideOffersViewInterface methods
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
  public void onUpdateRideOffers(List<RideOffer> rideOffers) {
    // Offers are only appended, and nothing in this fragment clears the adapter, so each page
    // extends the list.
    mRideOffersAdapter.appendItems(rideOffers);
  }

  @Override
  public void onUpdateRider(Rider rider) {
    // The rider is handed to the adapter for use when it draws the offer rows.
    mRideOffersAdapter.setRider(rider);
  }

  @Override
  public void openOpenCreateRideOfferFromRideOffer(Ride ride) {
    // Skipped once onDetach has cleared the listener.
    if (mListener != null) {
      mListener.openOpenCreateRideOfferFromRideOffer(ride);
    }
  }

  @Override
  public void onDisplayLoading() {
    // INVISIBLE, unlike GONE, keeps the list's space in the layout while the progress bar shows.
    progressBar.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onHideLoading() {
    progressBar.setVisibility(View.INVISIBLE);
    recyclerView.setVisibility(View.VISIBLE);
  }
  //endregion

  //region OnAdapterClick methods
  @Override
  public void onAdapterClick(int position, Object item, RecyclerView.ViewHolder view) {
    // The cast matches the RideOffer list the adapter was built with.
    presenter.onItemClick(position, (RideOffer) item);
  }
  //endregion

  //region BindingBusinessLogic
  @OnClick(R.id.button_bookRide)
  protected void onBookRideClick() {
    // openRideActivity comes from BookRideInteractionListener, which the listener interface
    // extends.
    mListener.openRideActivity();
  }
  //endregion

  //region Interface
  public interface OnFragmentInteractionListener extends BookRideInteractionListener {
    /**
     * Adds offer-based ride creation to the booking callbacks inherited from
     * BookRideInteractionListener.
     */
    void openOpenCreateRideOfferFromRideOffer(Ride ride);
  }
  //endregion

  //region Listener
  class RecyclerOnScrollListener extends RecyclerView.OnScrollListener{
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
        .getLayoutManager();
      // Example: with 5 offers and last visible position 4, 4 equals 5 - 1, so the next page is
      // requested. An empty list returns NO_POSITION (-1), which also equals 0 - 1.
      if (layoutManager.findLastVisibleItemPosition() == mRideOffersAdapter.getItemCount() - 1) {
        // Case end list, ask for more rides
        presenter.getFreeRideNextPage();
      }
    }
  }
  //endregion
}
