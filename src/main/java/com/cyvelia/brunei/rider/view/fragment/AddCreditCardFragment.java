/*
 * Shows a card-entry form and, when finish is clicked, hands the entered number, expiry month and
 * year, and CVV to an injected AddCreditCardPresenter. The fragment serves as the presenter's
 * view: errors, invalid cards, loading state and navigation come back through the interface
 * methods here. Navigation is then forwarded to the hosting activity, which must implement
 * OnFragmentInteractionListener or attaching fails. Lifecycle callbacks drive the presenter:
 * initialize wires it after injection, onStart passes the new-register flag, and resume, pause and
 * destroy mirror the fragment's own.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.widget.ProgressButton;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.AddCreditCardComponent;
import com.cyvelia.brunei.rider.presenter.AddCreditCardPresenter;
import com.cyvelia.brunei.rider.view.viewInterface.AddCreditCardViewInterface;
import com.cyvelia.brunei.rider.view.widget.MMYYEditText;
import com.gregb.library.networkimageview.NetworkImageView;

import javax.inject.Inject;

/**
 * {@link AddCreditCardFragment} displays a form to be able to
 * add a credit card to the current user.
 */
public class AddCreditCardFragment extends BaseFragment implements AddCreditCardViewInterface {

    public static final String TAG = AddCreditCardFragment.class.getSimpleName();
    /**
     * Argument key for the flag read by getArgIsNewRegister; newInstance sets it and onStart
     * passes it to the presenter.
     */
    public static final String ARG_IS_NEW_REGISTER = "new_register";

    /**
     * EditText where the user enters its credit card number.
     */
    @Bind(R.id.editText_credit_card)
    protected EditText creditcardEditText;

    /**
     * EditText where the user enters the expiration time.
     */
    @Bind(R.id.editText_expiration_time)
    protected MMYYEditText expirationEditText;

    /**
     * EditText where the user enters the CVV.
     */
    @Bind(R.id.editText_cvv)
    protected EditText cvvEditText;

    /**
     * Button that submits the credit card form.
     */
    @Bind(R.id.button_finish)
    protected ProgressButton finishButton;

    @Bind(R.id.imageview_add_credit_card_fragment_authorize_net)
    protected NetworkImageView authorizeNetImageView;

    @Inject
    protected AddCreditCardPresenter presenter;

    private OnFragmentInteractionListener mListener;

    public AddCreditCardFragment() {
    }

    /**
     * The flag goes into the arguments bundle rather than a field, so it survives when the system
     * recreates the fragment.
     */
    public static AddCreditCardFragment newInstance(boolean isNewRegister) {
        AddCreditCardFragment fragment = new AddCreditCardFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_NEW_REGISTER, isNewRegister);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_credit_card, container, false);
        // The view fields stay null until this bind, so no click or presenter callback may touch
        // them earlier.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void initialize() {
        //Make this object be available to be injected.
        getComponent(AddCreditCardComponent.class).inject(this);
        // The presenter only exists after the inject call above, so setView must come after it.
        presenter.setView(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here with a RuntimeException rather
        // than at the first navigation call.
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
        presenter.initialize(getArgIsNewRegister());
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
        // The navigation callbacks below depend on this listener, so they only work between
        // onAttach and onDetach.
        mListener = null;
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
    public void onCreditCardNotValid() {
        getBaseActivity().showToastError(
                getString(R.string.add_credit_card_fragment_credit_card_not_valid));
    }

    @Override
    public void onDisplayLoading() {
        // The finish button itself shows the loading state, and onHideLoading reverses it.
        finishButton.enableLoadingState();
    }

    @Override
    public void onHideLoading() {
        finishButton.disableLoadingState();
    }

    @Override
    public void onOpenNextActivity(Boolean isNewRegister) {
        mListener.onOpenNextActivity(isNewRegister);
    }

    @Override
    public void onOpenHomeActivity(Boolean finish) {
        mListener.onOpenHomeActivity(finish);
    }

    /**
     * Method called when the finish button is clicked. Hides the keyboard and
     * passes the entered credit card information to the presenter.
     *
     * @param element the button clicked.
     */
    @OnClick(R.id.button_finish)
    protected void onFinishClick(View element) {
        getBaseActivity().hideKeyboard();

        // The expiry is passed as two ints read from the MMYYEditText, month first and then year,
        // while the number and CVV go as raw strings; no validation is done here.
        presenter.onFinishClick(creditcardEditText.getText().toString(),
                expirationEditText.getIntMount(), expirationEditText.getIntYear(),
                cvvEditText.getText().toString());
    }

    @OnClick(R.id.imageview_add_credit_card_fragment_authorize_net)
    protected void onAuthorizeNetClick(View view) {
        // Opens a fixed web address through an ACTION_VIEW intent and lets the system pick the
        // app; startActivity throws ActivityNotFoundException if no app can handle it.
        String url = "http://www.authorize.net/";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public boolean getArgIsNewRegister() {
        // Returns false when there are no arguments or the key is absent, for example for a
        // fragment built with the no-argument constructor.
        return getArguments() != null && getArguments().getBoolean(ARG_IS_NEW_REGISTER);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onOpenNextActivity(Boolean isNewRegister);

        void onOpenHomeActivity(Boolean finish);
    }
}
