/*
 * Lets the rider rate a finished ride: it shows the ride's driver and price, and on finish sends
 * the star count and trimmed comment to RatingPresenter, while share is handed to the presenter.
 * The fragment is injected from RatingComponent and passes its lifecycle on to the presenter. It
 * forwards the presenter's results to the host activity, which must implement
 * OnFragmentInteractionListener or attaching throws. The ride given to newInstance stays in the
 * arguments as a fallback for when the presenter reports no ride.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.widget.ProgressButton;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.RatingComponent;
import com.cyvelia.brunei.rider.presenter.RatingPresenter;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.view.viewInterface.RatingViewInterface;

import javax.inject.Inject;

/**
 * Rating of the driver once the ride is completed: stars and a comment sent with the finish
 * button, and a share button for the ride.
 */
public class RatingFragment extends BaseFragment implements RatingViewInterface {

    public static final String TAG = "RatingFragment";
    private static final String ARG_RIDE = "arg_ride";

    @Bind(R.id.textView_rating_driver_name)
    protected TextView driverNameTextView;

    @Bind(R.id.textView_rating_price)
    protected TextView priceTextView;

    @Bind(R.id.ratingBar_rating)
    protected RatingBar ratingBar;

    @Bind(R.id.editText_rating_comment)
    protected EditText commentEditText;

    @Bind(R.id.button_rating_finish)
    protected ProgressButton finishButton;

    @Inject
    protected RatingPresenter presenter;

    @Inject
    protected RideRequestPresenter rideRequestPresenter;

    private OnFragmentInteractionListener mListener;

    public RatingFragment() {
        // Required empty public constructor
    }

    public static RatingFragment newInstance(Ride ride) {
        RatingFragment fragment = new RatingFragment();
        Bundle args = new Bundle();
        // The ride is stored as a Parcelable in the arguments so it survives the fragment being
        // recreated.
        args.putParcelable(ARG_RIDE, ride);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here, at attach, catches a wrong host before any callback can reach a null
        // listener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rating, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initialize() {
        // Injection comes before setView so that the presenter field is set; the same call also
        // fills rideRequestPresenter.
        getComponent(RatingComponent.class).inject(this);
        presenter.setView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first.
        presenter.initialize();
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
        // Cleared so the fragment keeps no reference to the old activity; shareSocial and
        // openCreateRideFragment use it, so they must only be called between attach and detach.
        mListener = null;
    }

    @OnClick(R.id.button_rating_finish)
    protected void onFinishClick(View view) {
        getBaseActivity().hideKeyboard();
        // The rating is truncated to an int, so 3.5 stars sends 3 and 0.5 sends 0. The comment is
        // trimmed, so "  good  " sends "good" and a comment of only spaces sends an empty string.
        presenter.onFinishClick((int) ratingBar.getRating(), commentEditText.getText().toString().trim());
    }

    @OnClick(R.id.button_rating_share)
    protected void onShareClick(View view) {
        presenter.sharingSocial();
    }

    /**
     * The ride comes from the ride handler; without it the ride given to newInstance is shown.
     */
    @Override
    public void onUpdateInfo(Ride ride) {
        // A null ride from the presenter falls back to the argument; if both are null, the labels
        // keep their current text.
        Ride shownRide = ride != null ? ride : getArgRide();
        if (shownRide != null) {
            // Without a driver, only the price is updated.
            if (shownRide.driver != null) {
                driverNameTextView.setText(shownRide.driver.getFullName());
            }
            priceTextView.setText(shownRide.getCostPrice());
        }
    }

    @Override
    public void shareSocial(String user, String distance, String driver) {
        mListener.openShareActivity(user, distance, driver);
    }

    @Override
    public void openCreateRideFragment() {
        // openRideActivity is inherited from BookRideInteractionListener.
        mListener.openRideActivity();
    }

    @Override
    public void displayLoading() {
        // ProgressButton shows the loading state on the finish button itself.
        finishButton.enableLoadingState();
    }

    @Override
    public void hideLoading() {
        finishButton.disableLoadingState();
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

    private Ride getArgRide() {
        // Returns null when the fragment was built without arguments, for example through the bare
        // constructor.
        return getArguments() != null ? (Ride) getArguments().getParcelable(ARG_RIDE) : null;
    }

    /**
     * Implemented by the host activity: back to booking once rated, and the share sheet.
     */
    public interface OnFragmentInteractionListener extends BookRideInteractionListener {
        /**
         * Receives the three share strings exactly as the presenter passed them to shareSocial.
         */
        void openShareActivity(String user, String distance, String driver);
    }
}
