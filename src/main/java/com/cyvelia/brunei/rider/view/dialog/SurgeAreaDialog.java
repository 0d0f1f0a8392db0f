/*
 * A dialog that shows a surge factor and price for a Cost and asks the rider to accept or cancel.
 * The Cost travels in the fragment arguments from newInstance to onStart, where it is handed to
 * the presenter, which can call displayCost to fill the two text views. Both buttons, wired by
 * ButterKnife in onCreateView, dismiss the dialog and then notify the optional
 * OnSurgeClickListener. The presenter is injected in initialize and follows the fragment's start,
 * resume, pause and destroy.
 */
package com.cyvelia.brunei.rider.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.domain.model.Cost;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.SurgeAreaPresenter;
import com.cyvelia.brunei.rider.view.viewInterface.SurgeAreaViewInterface;

import javax.inject.Inject;

public class SurgeAreaDialog extends BaseDialogFragment implements SurgeAreaViewInterface {

    /**
     * Key under which newInstance stores the Cost and from which gerArgCost reads it back.
     */
    public static final String ARG_COST = "arg_cost";
    public static final String TAG = "SurgeAreaPresenter";
    //region Variables

    private OnSurgeClickListener mOnSurgeClickListener;

    //endregion

    //region Injectable
    @Inject
    protected SurgeAreaPresenter surgeAreaPresenter;

    //endregion

    //region View

    @Bind(R.id.textView_dialog_surgeArea_factor)
    protected TextView textViewFactor;

    @Bind(R.id.textView_dialog_surgeArea_price)
    protected TextView textViewPrice;

    public static SurgeAreaDialog newInstance(Cost cost) {
        SurgeAreaDialog fragment = new SurgeAreaDialog();
        Bundle arg = new Bundle();
        // The Cost is stored as a Parcelable, so it survives the fragment being recreated from its
        // arguments.
        arg.putParcelable(ARG_COST, cost);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Initialization runs on each start with the Cost from the arguments, or with null if none
        // was stored.
        surgeAreaPresenter.initialize(gerArgCost());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        surgeAreaPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        surgeAreaPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        surgeAreaPresenter.destroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_surge_area, container, false);
        // Binding against the inflated root ties the factor and price fields and the button
        // listeners to this dialog's own views.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initialize() {
        // Must run before onStart, which calls the injected presenter.
        getComponent(HomeComponent.class).inject(this);
        surgeAreaPresenter.setView(this);
    }

    @OnClick(R.id.button_dialog_surgeArea_cancel)
    public void onCancelClick(View v) {
        dismiss();
        if (mOnSurgeClickListener != null) {
            mOnSurgeClickListener.onCancelClick();
        }
    }

    @OnClick(R.id.button_dialog_surgeArea_accept)
    public void onAcceptClick(View v) {
        // Dismissal comes first and does not depend on a listener being set.
        dismiss();
        if (mOnSurgeClickListener != null) {
            mOnSurgeClickListener.onAcceptClick();
        }
    }

    //region View Implement

    @Override
    public void displayCost(Cost cost) {
        // Writes into the two views bound in onCreateView; before binding, these fields are null.
        textViewFactor.setText(cost.getSurgeRate());
        textViewPrice.setText(cost.price);
    }

    //endregion

    //region Errors

    @Override
    public void onError(String error) {
        getBaseActivity().showSnackBarError(error);
    }

    @Override
    public void onError(Throwable error) {
        getBaseActivity().showSnackBarError(error);
    }

    @Override
    public void onError(StrollError error) {

    }

    //endregion

    //endregion

    //region Public methods

    public SurgeAreaDialog setOnSurgeClickListener(OnSurgeClickListener onSurgeClickListener) {
        // Returns this for chaining after newInstance; with a null listener, clicks only dismiss
        // the dialog.
        this.mOnSurgeClickListener = onSurgeClickListener;
        return this;
    }

    //endregion

    //region Private methods

    private Cost gerArgCost() {
        // Returns null when there are no arguments or the key is absent, so an instance not made
        // by newInstance passes null to the presenter.
        return getArguments() != null && getArguments().containsKey(ARG_COST)
                ? (Cost) getArguments().getParcelable(ARG_COST)
                : null;
    }

    //endregion

    //region Interfaces

    public interface OnSurgeClickListener {
        void onCancelClick();

        void onAcceptClick();
    }

    //endregion
}
