/*
 * Shows a form for reporting a problem on a ride and acts as the passive view of a presenter that
 * holds the logic. The ride arrives through the fragment arguments set by newInstance, and onStart
 * hands it to the presenter. The presenter calls back to fill in the date and addresses, build one
 * radio button per reason, toggle loading states, show an existing report read-only, or close.
 * User input flows the other way: a checked radio button is passed on as its index in the group,
 * and the submit button sends the details text. The host context must implement
 * OnFragmentInteractionListener, which receives the final Problem.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.domain.model.Problem;
import com.cyvelia.brunei.core.domain.model.Reason;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.helper.DateHelper;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.widget.ProgressButton;
import com.cyvelia.brunei.core.view.widget.TypedEditText;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.ReportComponent;
import com.cyvelia.brunei.rider.presenter.RideReportPbPresenter;
import com.cyvelia.brunei.rider.view.viewInterface.RideReportViewInterface;

import java.util.List;

import javax.inject.Inject;

public class RideReportPbFragment extends BaseFragment implements RideReportViewInterface,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Key under which newInstance stores the Ride parcelable and getArgRide reads it back.
     */
    private static final String ARG_RIDE = "arg_ride";
    /**
     * Set in onAttach and cleared in onDetach, so onCloseActivity works only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Null until initialize injects it through the ReportComponent.
     */
    @Inject
    protected RideReportPbPresenter presenter;

    @Bind(R.id.tv_pb_on_ride)
    protected TypedTextView dateProblemTextView;
    @Bind(R.id.tv_start_address)
    protected TypedTextView  startAddressTextView;
    @Bind(R.id.tv_end_address)
    protected TypedTextView endAddressTextView;
    @Bind(R.id.edittext_details)
    protected TypedEditText detailsEditText;
    @Bind(R.id.rg_report_issue)
    protected RadioGroup reportIssueRadioGroup;
    /**
     * Built by updateReasonsProblem in the order of the reason list, so an index is the same in
     * the list, this array and the group's children. It stays null until reasons arrive, and
     * setProblemReasonType needs it filled.
     */
    protected RadioButton[] radioButtons;
    @Bind(R.id.progress_bar_fragment_report_problem)
    protected ProgressBar progressBar;
    @Bind(R.id.scrollView)
    protected ScrollView scrollView;
    @Bind(R.id.bt_submit_report)
    protected ProgressButton submitButton;
    @Bind(R.id.linearLayout_report_problem_submit)
    protected LinearLayout submitLinearLayout;

    /**
     * Puts the ride in the arguments Bundle rather than a field, so it is still there when Android
     * re-creates the fragment from its arguments.
     */
    public static RideReportPbFragment newInstance(Ride ride) {
        RideReportPbFragment fragment = new RideReportPbFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_RIDE, ride);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_ride_report_pb, container, false);
        ButterKnife.bind(this, rootView);

        // This must come after ButterKnife.bind, since reportIssueRadioGroup is null until then.
        reportIssueRadioGroup.setOnCheckedChangeListener(this);
        return rootView;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here, at attach time, rather than
        // later at close.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. getArgRide gives null when no arguments were set, and the presenter
        // receives that null as it is.
        this.presenter.initialize(getArgRide());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.resume();
    }

    @Override
    protected void initialize() {
        // Injection must come before setView, because presenter is null until the component fills
        // it.
        getComponent(ReportComponent.class).inject(this);
        this.presenter.setView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.pause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.destroy();
    }

    /**
     * A null ride leaves the views unchanged. The headline shows estimatedArrivalTime, formatted
     * as day-month-year, inside the problem_on_ride string.
     */
    @Override public void updateRides(Ride ride) {
        if (ride  != null) {
            dateProblemTextView.setText(getString(R.string.problem_on_ride,
                    DateHelper.dateTimeToDDMMYYYY(ride.estimatedArrivalTime)));
            startAddressTextView.setText(ride.pickUpLocation.displayAddress);
            endAddressTextView.setText(ride.dropOffLocation.displayAddress);
        }
    }

    @UiThread @Override public void displayLoadingButton() {
        // The keyboard is hidden and input disabled so the details cannot change while a report is
        // being sent.
        getBaseActivity().hideKeyboard();
        setDisableView();
        submitButton.enableLoadingState();

    }

    @UiThread @Override public void hideLoadingButton() {
        setEnableView();
        submitButton.disableLoadingState();
    }

    @Override public void onError(String error) {
        getBaseActivity().showToastError(error);
    }

    @Override public void onError(Throwable error) {
        getBaseActivity().showToastError(error);
    }

    @Override public void onError(StrollError error) {
        getBaseActivity().showToastError(error);
    }

    @Override public void emptyReport() {
        detailsEditText.setError(getString(R.string.error_field_not_valid));
        detailsEditText.requestFocus();
    }

    @Override public void onCloseActivity(Problem problem) {
        mListener.closeActivity(problem);
    }

    @Override
    public void updateReasonsProblem(List<Reason> reasonList) {
        // Buttons are built only while the group is empty, so a second call with the same reasons
        // adds no duplicates. A null or empty list leaves both the group and radioButtons
        // untouched. For example, reasons [A, B, C] give three buttons at child indexes 0, 1 and
        // 2.
        if (reportIssueRadioGroup.getChildCount() == 0) {
            if (reasonList != null && reasonList.size() > 0) {
                radioButtons = new RadioButton[reasonList.size()];
                for (int i=0; i<reasonList.size(); i++) {
                    radioButtons[i] = new RadioButton(getContext());

                    // The button is added with no id set; onCheckedChanged maps the checked id
                    // back to this child's index.
                    reportIssueRadioGroup.addView(radioButtons[i]);
                    radioButtons[i].setText(reasonList.get(i).getDescription());
                }
            }
        }
    }

    @Override
    public void setProblemDetails(String details) {
        // Blank details keep whatever text the field already has.
        if (!TextUtils.isEmpty(details)) {
            detailsEditText.setText(details);
        }
        // Showing an existing problem makes the form read-only: input is disabled and the submit
        // area is removed from the layout.
        setDisableView();
        submitLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void setProblemReasonType(int indexOfReason) {
        // indexOfReason must lie within radioButtons. Checking it also fires onCheckedChanged, so
        // the presenter's selectOption receives this same index. Every button is then disabled so
        // the choice cannot change.
        radioButtons[indexOfReason].setChecked(true);
        for  (RadioButton radioButton : radioButtons) {
            radioButton.setEnabled(false);
        }
    }

    @Override public void displayLoadingProblem() {
        progressBar.setVisibility(View.VISIBLE);
        setDisableView();
    }

    @Override public void hideLoadingProblem() {
        progressBar.setVisibility(View.GONE);
        setEnableView();
    }

    @OnClick(R.id.bt_submit_report)
    protected void onBookClick(View v) {
       // The raw text is passed on as typed; the presenter answers through emptyReport or
       // showErrorNotSelectReason when the report is incomplete.
       presenter.sendProblem(detailsEditText.getText().toString());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is resolved to a view and turned into its child index, which matches the
        // reason order. A cleared group gives id -1, which finds no view, so indexOfChild yields
        // -1.
        presenter.selectOption(reportIssueRadioGroup.indexOfChild(
                getActivity().findViewById(checkedId)));
    }

    @Override public void showErrorNotSelectReason() {
        onError(getString(R.string.error_please_select_reason_of_problem));
    }

    /**
     * Touches only the submit button and the details field; the radio buttons keep their own
     * enabled state.
     */
    private void setEnableView() {
        submitButton.setEnabled(true);
        detailsEditText.setEnabled(true);
    }

    private void setDisableView() {
        submitButton.setEnabled(false);
        detailsEditText.setEnabled(false);

    }

    private Ride getArgRide() {
        // Returns null when the fragment was created without arguments.
        return getArguments() != null ? getArguments().getParcelable(ARG_RIDE) : null;
    }

    /**
     * Implemented by the hosting context, which receives the reported Problem when the presenter
     * asks to close.
     */
    public interface OnFragmentInteractionListener {
        void closeActivity(Problem problem);
    }
}
