/*
 * Shows the rider's stored cards and lets the rider refresh, delete or add them; PaymentPresenter
 * decides and this fragment only draws. initialize picks the DI component from the in-drawer
 * argument, then builds the card adapter, whose footer, tap and long press all go to the
 * presenter. The presenter answers through updateCardList, the delete dialog, onDeleteItem, the
 * loading calls and onOpenPxPayment2SDK. Adding a card opens the PxPay page, whose result is moved
 * to the UI thread and becomes either a new card or an error toast. The fragment's start, resume,
 * pause and destroy drive the presenter.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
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

import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.adapter.OnAdapterClick;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.internal.di.component.PaymentComponent;
import com.cyvelia.brunei.rider.presenter.PaymentPresenter;
import com.cyvelia.brunei.rider.view.adapter.CreditCardAdapter;
import com.cyvelia.brunei.rider.view.model.CardViewModel;
import com.cyvelia.brunei.rider.view.viewInterface.PaymentViewInterface;
import com.talbenex.paymentmodule.PxPay;
import com.talbenex.paymentmodule.TransactionDetails;
import com.talbenex.paymentmodule.TransactionInterface;
import com.talbenex.paymentmodule.TransactionResult;
import com.talbenex.paymentmodule.TransactionResultDetails;
import com.talbenex.paymentmodule.TransactionResultHandler;
import com.talbenex.paymentmodule.TransactionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import javax.inject.Inject;

/**
 * Payment settings: cash or card as the payment method, the rider's cards, and adding a card
 * through the PxPay 2.0 hosted payment page. Shown in the home drawer and in PaymentActivity.
 */
public class PaymentFragment extends BaseFragment implements PaymentViewInterface, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "PaymentFragment";
    private static final String ARG_IS_IN_DRAWER = "arg_is_in_drawer";

    /**
     * PxPay 2.0 account of the app and the authorisation made to store a new card.
     */
    private static final String PXPAY_USER_ID = "YOUR_PXPAY_USER_ID";
    private static final String PXPAY_KEY = "YOUR_PXPAY_KEY";
    /**
     * Parsed into a BigDecimal, so it keeps both decimal places; this is the amount of the
     * authorisation request.
     */
    private static final String ADD_CARD_AMOUNT = "1.00";
    /**
     * Must be a code that Currency.getInstance accepts, otherwise building the transaction details
     * throws IllegalArgumentException.
     */
    private static final String ADD_CARD_CURRENCY = "BND";

    @Bind(R.id.recyclerView_payment)
    protected RecyclerView recyclerView;

    @Bind(R.id.progressBar_payment)
    protected ProgressBar progressBar;

    @Bind(R.id.swipeRefreshLayout_payment)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    protected PaymentPresenter presenter;

    @Inject
    protected CreditCardController creditCardController;

    /**
     * Created in initialize, not in onCreateView; every presenter callback that touches the list
     * needs it to be set.
     */
    private CreditCardAdapter mAdapter;

    public PaymentFragment() {
        // Required empty public constructor
    }

    /**
     * @param isInDrawer true when shown as the home drawer's payment settings page: it is then
     *                   injected from the HomeComponent and titles the action bar itself; false
     *                   inside PaymentActivity, which has the PaymentComponent and its own title.
     */
    public static PaymentFragment newInstance(boolean isInDrawer) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the flag survives when the fragment is recreated from saved
        // state.
        args.putBoolean(ARG_IS_IN_DRAWER, isInDrawer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_payment, container, false);
        ButterKnife.bind(this, rootView);

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        // Only the drawer page titles the action bar, using the drawer_4 string.
        if (getArgIsInDrawer()) {
            setActionbarTitle(getString(R.string.drawer_4));
        }
        return rootView;
    }

    /**
     * The adapter needs the injected controller, so it is built here, after injection.
     */
    @Override
    protected void initialize() {
        // A fragment without arguments reads false here and takes the PaymentComponent branch.
        if (getArgIsInDrawer()) {
            getComponent(HomeComponent.class).inject(this);
        } else {
            getComponent(PaymentComponent.class).inject(this);
        }
        presenter.setView(this);

        // The adapter starts empty, and cards arrive only through updateCardList; it also needs
        // creditCardController, which the injection above has just set.
        mAdapter = new CreditCardAdapter(new ArrayList<CardViewModel>(), getContext(), creditCardController);
        mAdapter.setFooterClickListener(new CreditCardAdapter.FooterClickListener() {
            @Override
            public void onFooterClickListener() {
                // The adapter's footer row is the add-card action.
                presenter.addCreditCardClick();
            }
        });
        mAdapter.setAdapterClickListener(new OnAdapterClick() {
            @Override
            public void onAdapterClick(int position, Object entity, RecyclerView.ViewHolder viewHolder) {
                // The adapter hands back a CardViewModel as the entity; any other type would throw
                // ClassCastException here.
                presenter.creditCardClick((CardViewModel) entity);
            }
        });
        mAdapter.setOnItemLongClickListener(new CreditCardAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClickListener(int position, Object item, RecyclerView.ViewHolder holder) {
                presenter.itemLongClick((CardViewModel) item);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen reloads the cards.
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
    public void onRefresh() {
        // The spinner from the pull gesture is stopped later, in updateCardList or onHideLoading.
        presenter.onRefresh();
    }

    /**
     * Reloads the cards, e.g. after a card was added on another screen.
     */
    public void updateCreditCards() {
        presenter.initialize();
    }

    @Override
    public void updateCardList(List<CardViewModel> modelCardList) {
        // Clearing before appending replaces the whole list: three shown cards followed by a
        // two-card result leave exactly two rows.
        mAdapter.clear();
        mAdapter.appendItems(modelCardList);
        // Stops the pull-to-refresh spinner whether or not this load came from a pull.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDisplayItemDialog(final CardViewModel cardViewModel) {
        // The dialog keeps the chosen card; only the positive button deletes it, and the null
        // listener on the negative button just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.payment_fragment_delete_card_message)
                .setPositiveButton(R.string.payment_fragment_delete_card, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteItem(cardViewModel);
                    }
                })
                .setNegativeButton(R.string.cancel_dialog_back, null)
                .show();
    }

    @Override
    public void onDeleteItem(int position) {
        // The position comes from the presenter and must match the adapter's current order.
        mAdapter.deleteItem(position);
    }

    @Override
    public void onDisplayLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoading() {
        // Also stops the pull spinner, so a failed refresh does not keep spinning.
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Opens the PxPay 2.0 hosted page over the activity for a small authorisation that stores the
     * card; an approved result hands the stored card's billing id, masked number and type to the
     * presenter. A cancel changes nothing.
     */
    @Override
    public void onOpenPxPayment2SDK() {
        // Captured once so the result handler can reach the same activity the dialog was shown on.
        final Activity activity = getActivity();
        TransactionDetails details = new TransactionDetails(PXPAY_USER_ID, PXPAY_KEY,
                new BigDecimal(ADD_CARD_AMOUNT), Currency.getInstance(ADD_CARD_CURRENCY));
        // The current time in milliseconds, as text, gives each request a different id unless two
        // requests fall within the same millisecond.
        details.setTxnId(String.valueOf(System.currentTimeMillis()));
        // Asks PxPay to store the card for later billing; the billing id it returns is what
        // reaches the presenter on success.
        details.setEnableAddBillCard(true);

        PxPay.showPaymentDialog(activity, TransactionInterface.Web, TransactionType.Auth, details, null,
                new TransactionResultHandler() {
                    @Override
                    public void onResultReceived(final TransactionResultDetails result) {
                        // The library may answer on a background thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onPxPaymentResult(result);
                            }
                        });
                    }
                });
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

    private void onPxPaymentResult(TransactionResultDetails result) {
        // Three outcomes: a success adds or updates the card, a cancel by the user does nothing,
        // and anything else shows an error.
        if (result.getResult() == TransactionResult.Succeeded) {
            presenter.addOrUpdateNewCreditCard(result.getDpsBillingId(), result.getMaskedCardNumber(),
                    result.getCardType());
        } else if (result.getResult() != TransactionResult.CancelledByUser && isAdded()) {
            // A null or empty response text falls back to the card-not-added string, since
            // TextUtils.isEmpty treats null as empty.
            onError(TextUtils.isEmpty(result.getResponseText())
                    ? getString(R.string.payment_fragment_card_not_added)
                    : result.getResponseText());
        }
    }

    private boolean getArgIsInDrawer() {
        // Returns false both when there are no arguments and when the flag is unset, so a fragment
        // made with the bare constructor is treated as being inside PaymentActivity.
        return getArguments() != null && getArguments().getBoolean(ARG_IS_IN_DRAWER);
    }

    /**
     * Implemented by the home screen, which can open the payment screen to add a card.
     */
    public interface OnFragmentInteractionListener {
        void onOpenAddCreditCardActivity();
    }
}
