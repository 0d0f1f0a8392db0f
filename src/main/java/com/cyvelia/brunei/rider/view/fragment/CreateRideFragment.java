/*
 * Runs a three-step ride-booking flow (pickup location, destination, summary) by swapping one
 * child fragment into the container while RideViewPager marks the current step. An injected
 * RideViewModel holds the chosen pickup, destination and ride offer id, and is read to decide
 * which step a request may reach. The child fragments call back through the listener interfaces to
 * move forward or back. Created or cancelled rides and the payment screen are handed to the host
 * activity, which must implement OnFragmentInteractionListener.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.view.activity.PaymentActivity;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.widget.RideViewPager;

import javax.inject.Inject;

public class CreateRideFragment extends BaseFragment
  implements RideViewPager.OnItemSelectListener,
  ViewPager.OnPageChangeListener,
  RideLocationFragment.FragmentLocationListener,
  RideDestinationFragment.FragmentDestinationListener,
  RideSummaryFragment.FragmentSummaryListener {

    public static final String TAG = CreateRideFragment.class.getSimpleName();
    public static final String ARG_RIDE = "arg_ride";

    /**
     * Step indexes double as RideViewPager positions and as onItemSelect's argument, so their
     * order must match the step indicator.
     */
    private static final int TAB_LOCATION = 0;
    private static final int TAB_DESTINATION = 1;
    private static final int TAB_SUMMARY = 2;
    /**
     * The show methods never update this value; each transition method sets it after showing a
     * step, but onItemSelect and onBackPressed mostly leave it unchanged.
     */
    private int selectedPosition = TAB_LOCATION;
    /**
     * Kept only in the instance, so a recreated fragment starts at false and applies the ride
     * argument again.
     */
    private boolean argRideApplied = false;

    @Inject
    protected RideViewModel rideViewModel;

    @Bind(R.id.rideViewPager)
    protected RideViewPager rideViewPager;

    @Bind(R.id.container)
    protected FrameLayout container;

    private OnFragmentInteractionListener mListener;

    public CreateRideFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, so hasArgRide is false and the flow stays at the pickup step.
     */
    public static CreateRideFragment newInstance() {
        CreateRideFragment fragment = new CreateRideFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

	public static CreateRideFragment newInstance(Ride ride) {
		CreateRideFragment fragment = new CreateRideFragment();

		Bundle args = new Bundle();
		args.putParcelable(ARG_RIDE, ride);
		fragment.setArguments(args);

		return fragment;
	}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_ride, container, false);
        ButterKnife.bind(this, rootView);

        rideViewPager.setOnItemSelectListener(this);
        // Every view creation starts at the pickup step; onStart may then move to another step
        // based on the ride argument.
        rideViewPager.setPosition(TAB_LOCATION);
        selectedPosition = TAB_LOCATION;

        showRideLocationFragment();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

	@Override
	public void onStart() {
		super.onStart();

        // A ride passed as an argument is applied and its step chosen only the first time the
        // fragment becomes visible, so later changes are kept.
        if (!argRideApplied && this.hasArgRide()) {
            argRideApplied = true;
            Ride ride = getArgRide();
            if (ride == null) {
                showRideLocationFragment();
                selectedPosition = TAB_LOCATION;
            } else {
                // The argument's values overwrite whatever the view model held before.
                rideViewModel.setDestination(ride.dropOffLocation);
                rideViewModel.setLocation(ride.pickUpLocation);
                rideViewModel.setRideOfferId(ride.rideOfferId);
                // Worked case: a ride whose offer id is null shows the summary with
                // selectedPosition 2, while any non-null offer id shows pickup with
                // selectedPosition 0.
                if (rideViewModel.getRideOfferId() == null) {
                    showRideSummaryFragment();
                    selectedPosition = TAB_SUMMARY;
                } else {
                    showRideLocationFragment();
                    selectedPosition = TAB_LOCATION;
                }
            }
        }
	}

	@Override
    protected void initialize() {
        //Make this object be available to be injected.
        getComponent(HomeComponent.class).inject(this);
    }

    @Override
    public void onItemSelect(int position) {
        if (position != TAB_LOCATION && rideViewModel.getLocation() == null) {
            getBaseActivity().showToastError(rideViewModel.getErrorMessageNoLocation());
            showRideLocationFragment();
        } else if (position == TAB_SUMMARY && rideViewModel.getDestination() == null) {
            getBaseActivity().showToastError(rideViewModel.getErrorMessageNoDestination());
            showRideDestinationFragment();
            if (selectedPosition == TAB_LOCATION) {
                openDestinationFragment();
            }
		} else if (position == TAB_DESTINATION && rideViewModel.getRideOfferId() != null) {
            showRideSummaryFragment();
		} else {
            // Reached only when the checks above pass; a position outside 0 to 2 matches no case,
            // and nothing is shown.
            switch (position) {
                case TAB_LOCATION:
                    showRideLocationFragment();
                    break;
                case TAB_DESTINATION:
                    showRideDestinationFragment();
                    break;
                case TAB_SUMMARY:
                    showRideSummaryFragment();
                    break;
            }
        }
    }

    /**
     * Page-change callbacks are left empty; step changes arrive through onItemSelect and the child
     * listeners instead.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void OnLocationNextPage() {
		// When an offer id is set, the destination step is skipped and pickup leads straight to
		// the summary.
		if (rideViewModel.getRideOfferId() == null) {
        showRideDestinationFragment();
        selectedPosition = TAB_DESTINATION;
		} else {
			showRideSummaryFragment();
			selectedPosition = TAB_SUMMARY;
		}
    }

    @Override
    public void OnDestinationNextPage() {
        showRideSummaryFragment();
        selectedPosition = TAB_SUMMARY;
    }

    @Override
    public void OnDestinationPreviousPage() {
        showRideLocationFragment();
        selectedPosition = TAB_LOCATION;
    }

    /**
     * Unlike calling showRideDestinationFragment alone, this also records the step in
     * selectedPosition.
     */
    private void openDestinationFragment() {
        showRideDestinationFragment();
        selectedPosition = TAB_DESTINATION;
    }

    @Override
    public void onOpenLocationPickUp() {
        showRideLocationFragment();
        selectedPosition = TAB_LOCATION;
    }

    @Override
    public void onOpenPaymentMethod() {
		Intent intent = PaymentActivity.newIntent(getContext());
        startActivity(intent);
    }

    @Override
    public void onSummaryNextPage(Ride ride) {
        // The created ride goes straight to the host; this fragment does not change step.
        mListener.onRideCreatedActivity(ride);
    }

    @Override
    public void onSummaryPreviousPage() {
		// Mirrors OnLocationNextPage: going back from the summary returns to destination, or to
		// pickup when an offer id caused destination to be skipped.
		if (rideViewModel.getRideOfferId() == null) {
			showRideDestinationFragment();
			selectedPosition = TAB_DESTINATION;
		} else {
			showRideLocationFragment();
			selectedPosition = TAB_LOCATION;
		}
    }

    @Override
    public void onOpenPaymentActivity() {
        if (mListener != null) {
            mListener.onOpenPaymentActivity();
        }

    }

    @Override
    public void onRideCanceled() {
        if (mListener != null) {
            mListener.onRideCreationCanceled();
        }
    }

    public boolean hasArgRide() {
        // Checks for the key rather than its value, so a null ride stored by newInstance(Ride)
        // still counts and onStart takes its null branch.
        return getArguments() != null && getArguments().containsKey(ARG_RIDE);
    }

    public Ride getArgRide() {
        // Only valid when getArguments is non-null; onStart ensures this by calling hasArgRide
        // first.
        return getArguments().getParcelable(ARG_RIDE);
    }

    public void showRideLocationFragment() {
        // Each show method moves the indicator, builds a fresh child fragment with this fragment
        // as its listener, swaps it into the container and sets the title. Child state is
        // therefore lost whenever the user leaves a step and returns to it.
        rideViewPager.setPosition(TAB_LOCATION);
        RideLocationFragment rideLocationFragment = RideLocationFragment.newInstance();
        rideLocationFragment.setFragmentLocationListener(this);
        replaceFragment(R.id.container, rideLocationFragment);
        setActionbarTitle(getString(R.string.select_location));
    }

    public void showRideDestinationFragment() {
        rideViewPager.setPosition(TAB_DESTINATION);
        RideDestinationFragment rideDestinationFragment = RideDestinationFragment.newInstance();
        rideDestinationFragment.setFragmentDestinationListener(this);
        replaceFragment(R.id.container, rideDestinationFragment);
        setActionbarTitle(getString(R.string.select_destination));
    }

    public void showRideSummaryFragment() {
        rideViewPager.setPosition(TAB_SUMMARY);
        RideSummaryFragment rideSummaryFragment = RideSummaryFragment.newInstance();
        rideSummaryFragment.setFragmentSummaryListener(this);
        replaceFragment(R.id.container, rideSummaryFragment);
        setActionbarTitle(getString(R.string.summary));
    }

    public void onAddCreditCardAfterBooking(int resultCode, Intent data) {
        // The payment result is forwarded only when the summary is the current child; otherwise it
        // is dropped.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof RideSummaryFragment) {
            ((RideSummaryFragment)fragment).onAddCreditCardAfterBooking(resultCode, data);
        }
    }

    public void onBackPressed() {
        // Back moves one step down based on which child is showing: summary to destination,
        // destination to pickup. From pickup, or with no child, it finishes the activity. It
        // ignores the offer id and leaves selectedPosition unchanged.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof RideSummaryFragment) {
            showRideDestinationFragment();
        } else if (fragment instanceof RideDestinationFragment) {
            showRideLocationFragment();
        } else {
            getBaseActivity().finish();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onOpenPaymentActivity();
        void onRideCreatedActivity(Ride ride);
        void onRideCreationCanceled();
    }
}
