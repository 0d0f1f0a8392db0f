/*
 * Shows the rider's upcoming rides in a paged list and lets the rider open a ride, cancel it or
 * call its driver. A RideUpcomingPresenter, injected in initialize and given this fragment as its
 * view, loads the data and calls back through the view-interface methods, which switch between the
 * loading, list and empty states. Scrolling near the end asks the presenter for the next page, and
 * pull-to-refresh empties the adapter before reloading. Calling a driver stores the number,
 * confirms it in a dialog, then either places the call or opens the dialer, depending on the
 * CALL_PHONE permission.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvelia.brunei.core.bus.event.PermissionRequestResult;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.adapter.OnAdapterClick;
import com.cyvelia.brunei.core.view.dialog.CancelDialog;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.RideUpcomingPresenter;
import com.cyvelia.brunei.rider.view.adapter.RideUpcomingAdapter;
import com.cyvelia.brunei.rider.view.model.RideModel;
import com.cyvelia.brunei.rider.view.viewInterface.RideUpcomingViewInterface;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UpcomingRideFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UpcomingRideFragment extends BaseFragment implements RideUpcomingViewInterface,
        OnAdapterClick,
        CancelDialog.OnCancelClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        RideUpcomingAdapter.RideUpcomingAdapterListener {

    public static final String TAG = "UpcomingRideFragment";

    public static final String CANCEL_DIALOG = "cancel_dialog";

    /**
     * Request code that ties the CALL_PHONE request to its result in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_CALL_PHONE = 113;

    @Inject
    protected RideUpcomingPresenter presenter;

    @Bind(R.id.recycleView_fragment_upcoming_ride)
    protected RecyclerView mRecyclerView;

    @Bind(R.id.textView_fragment_upcoming_ride)
    protected TypedTextView noItemTextView;

    @Bind(R.id.progressBar_fragment_upcoming_ride)
    protected ProgressBar mProgressBar;

    @Bind(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    private OnFragmentInteractionListener mListener;

    private RideUpcomingAdapter mAdapter;

    /**
     * Number of the driver last chosen in onCallClick, read later by calling and dialing after the
     * dialog and any permission request.
     */
    private String mTel;

    public static UpcomingRideFragment newInstance() {
        UpcomingRideFragment fragment = new UpcomingRideFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public UpcomingRideFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_upcoming_ride, container, false);

        ButterKnife.bind(this, rootView);

        // The adapter starts empty and is filled only through updatesFavoritesRides. It holds the
        // application context rather than the activity.
        mAdapter = new RideUpcomingAdapter(new ArrayList<RideModel>(), getActivity().getApplicationContext());
        mAdapter.setAdapterClickListener(this);
        mAdapter.setListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        // Adds next-page loading; see RecyclerOnScrollListener.
        mRecyclerView.addOnScrollListener(new RecyclerOnScrollListener());

        swipeRefreshLayout.setOnRefreshListener(this);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This checks the attached context rather than getActivity(), and a host without the
        // interface fails with a RuntimeException.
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
        // Runs on every start with the adapter's current item count. That count is 0 on a new view
        // and can be larger when the fragment is stopped and restarted with the same view.
        presenter.initialize(mAdapter.getItemCount());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void initialize() {
        // presenter exists only after this injection, and setView must come before any presenter
        // callback into the view.
        getComponent(HomeComponent.class).inject(this);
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

    @Override
    public void onRefresh() {
        // Clearing first keeps refreshed results from landing after the old list, since
        // updatesFavoritesRides only appends.
        mAdapter.clear();
        presenter.onRefresh();
    }

    /**
     * The CALL_PHONE request goes through the activity, so its result arrives here as a bus event
     * and is routed into this fragment's own handler.
     */
    @Subscribe
    public void receivePermissionRequestResult(PermissionRequestResult event) {
        this.onRequestPermissionsResult(event.code, event.permissions, event.grantResults);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // An empty result array means the request was interrupted, which counts as denied and
            // falls back to the dialer. Other request codes have no effect.
            case PERMISSIONS_REQUEST_CALL_PHONE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    calling();
                } else {
                    dialing();
                }
            }
        }
    }

    /* VIEW INTERFACE */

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

        // With no rides loaded, the empty message replaces the list, e.g. after a refresh that
        // returned nothing.
        if (mAdapter.getItemCount() == 0) {
            displayNoItem();
        }
    }

    public void displayNoItem() {
        mRecyclerView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        noItemTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updatesFavoritesRides(List<RideModel> mRides) {
        mAdapter.appendItems(mRides);
        // Stops the pull-to-refresh spinner once a page has arrived.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void removeItem(int listPosition) {
        mAdapter.deleteItem(listPosition);
    }

    @Override
    public void onOpenCancelDialog() {
        CancelDialog cancelDialog = CancelDialog.newInstance();
        // The error text is set before the dialog is shown, and the listener is attached after
        // show; onOkClick later passes the typed comment to the presenter.
        cancelDialog.setError(getString(R.string.error_field_not_valid));
        cancelDialog.show(getFragmentManager(), CANCEL_DIALOG);
        cancelDialog.setOnCancelClickListener(this);
    }

    /* END VIEW INTERFACE */

    @Override
    public void onError(String errorMessage) {
        getBaseActivity().showToastError(errorMessage);
    }

    @Override
    public void onError(Throwable error) {
        getBaseActivity().showToastError(error);
    }

    @Override
    public void onError(StrollError error) {
        getBaseActivity().showToastError(error);
    }

    /* Adapter Callback */

    @Override
    public void onAdapterClick(int position, Object item, RecyclerView.ViewHolder viewHolder) {
        if (mListener != null) {
            // Items are cast to RideModel, and the host opens details for the wrapped ride.
            mListener.openRideDetailsActivity(((RideModel) item).getRide());
        }
    }

    @Override
    public void onCallClick(int position, RideModel item, RecyclerView.ViewHolder viewHolder) {
        // Stored before the dialog so the number survives the permission round trip.
        mTel = item.getDriverPhoneNumber();
        // setCancelable(false) blocks back and outside taps, so the rider must choose Call or
        // Cancel, and Cancel does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(item.getDriverPhoneNumber())
                .setPositiveButton(R.string.dialog_call_call, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        checkCallingPermission();
                    }
                })
                .setNegativeButton(R.string.dialog_call_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setCancelable(false);
        builder.show();
    }

    @Override
    public void onCancelClick(int position, RideModel item, RecyclerView.ViewHolder viewHolder) {
        // A row's cancel button goes to the presenter with the position and item.
        presenter.rideClick(position, item);
    }

    @Override
    public void onOkClick(String comment) {
        presenter.cancelRide(comment);
    }

    /**
     * Dismissing the cancel dialog needs no action.
     */
    @Override
    public void onCancelClick() {

    }

    /* End Adapter Callback */

    private class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // More rides load when the last visible row is within the last two, e.g. with 10
            // items, index 8 or 9 triggers it. This runs on every scroll-state change there, so
            // repeated calls reach the presenter.
            int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

            // - 2 for define a threshold and not reach exactly on the last visible element to begin calling more items
            if (lastVisibleItemPosition >= mAdapter.getItemCount() - 2) {
                presenter.getRidesUpcomingNextPage();
            }
        }
    }

    public interface OnFragmentInteractionListener extends RidesInteractionListener {
    }

    private void calling() {
        if (!TextUtils.isEmpty(mTel)){
            // ACTION_CALL places the call directly and needs CALL_PHONE, which is checked again
            // here; without it nothing happens. An empty number skips everything.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTel));

            // Place the call only when the call permission is granted.
            if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                getBaseActivity().startActivity(intent);
            }
        }
    }

    private void dialing() {
        if (!TextUtils.isEmpty(mTel)){
            // ACTION_DIAL only opens the dialer with the number filled in, which is the fallback
            // when the permission was refused.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTel));

            // Opening the dialer needs no call permission.
            getBaseActivity().startActivity(intent);
        }
    }

    private void checkCallingPermission() {
        // Below Android 6.0, permissions are granted at install, so the call is placed right away.
        // From 6.0 on, a missing permission is requested through the activity, and its outcome
        // returns through receivePermissionRequestResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Ask for the call permission when it is not granted yet.
            if (getBaseActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                // request permissions
                getActivity().requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                calling();
            }
        } else {
            calling();
        }
    }

}
