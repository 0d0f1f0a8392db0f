/*
 * Adds a payment card for the current user. initialize stores the registration flag, prepares
 * AuthorizeNetController and starts loading the user into mUser through GetUserSubscriber.
 * onFinishClick shows loading and asks the controller to turn the card details into a token, with
 * this presenter as the listener. The token then goes to AddCreditCardInteractor, and
 * AddCreditCardSubscriber updates the saved user and opens the next screen or the home screen. All
 * view calls go through wrappers that do nothing once destroy has cleared mView.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.domain.controller.AuthorizeNetController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;
import com.cyvelia.brunei.rider.view.viewInterface.AddCreditCardViewInterface;

import javax.inject.Inject;

import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;

public class AddCreditCardPresenter implements Presenter, AuthorizeNetController.GetTokenListener {

    public static final String TAG = AddCreditCardPresenter.class.getSimpleName();

    private AddCreditCardInteractor mAddCreditCardInteractor;
    private GetUserInteractor mGetUserInteractor;
    private SharedPreference mSharedPreference;
    private AuthorizeNetController mAuthorizeNetController;
    private AddCreditCardViewInterface mView;
    /**
     * Filled by GetUserSubscriber some time after initialize; while it is still null, a successful
     * card save neither writes the user nor navigates.
     */
    private User mUser;
    /**
     * Picks the success path: when true the user is marked completed and the next screen opens;
     * when false the payment-rejected flag is cleared and the home screen opens.
     */
    private boolean mIsNewRegister;

    @Inject
    public AddCreditCardPresenter(AddCreditCardInteractor mAddCreditCardInteractor,
                                  GetUserInteractor mGetUserInteractor,
                                  SharedPreference mSharedPreference,
                                  AuthorizeNetController mAuthorizeNetController) {
        this.mAddCreditCardInteractor = mAddCreditCardInteractor;
        this.mGetUserInteractor = mGetUserInteractor;
        this.mSharedPreference = mSharedPreference;
        this.mAuthorizeNetController = mAuthorizeNetController;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // The view is cleared before unsubscribing, so the wrappers drop any callback that still
        // arrives.
        mView = null;
        mAddCreditCardInteractor.unsubscribe();
        mGetUserInteractor.unsubscribe();
    }

    @Override
    public void onAuthorizeError(ErrorTransactionResponse error) {
        // Only the first error message in the response is shown; loading is hidden here because
        // onFinishClick showed it.
        onError(error.getFirstErrorMessage().getMessageText());
        onHideLoading();
    }

    @Override
    public void onAuthorizeEncryptionFinished(EncryptTransactionResponse transactionResponse) {
        // The token must be set before execute, which sends it; loading stays up until
        // AddCreditCardSubscriber ends.
        mAddCreditCardInteractor.setToken(transactionResponse.getDataValue());
        mAddCreditCardInteractor.execute(new AddCreditCardSubscriber());
    }

    public void initialize(boolean isNewRegister) {
        this.mIsNewRegister = isNewRegister;
        // The controller is initialized here, before any getToken call that onFinishClick makes.
        mAuthorizeNetController.initialize();
        mGetUserInteractor.execute(new GetUserSubscriber());
    }

    public void setView(AddCreditCardViewInterface view) {
        this.mView = view;
    }

    public void onFinishClick(String creditCard, int month, int year, String cvv) {
        onDisplayLoading();
        // Month and year are sent as plain decimal strings, e.g. 3 becomes "3" and 2025 becomes
        // "2025", with no zero padding; the result returns to onAuthorizeError or
        // onAuthorizeEncryptionFinished.
        mAuthorizeNetController.getToken(creditCard, Integer.toString(month),
                Integer.toString(year), cvv, this);
    }

    /**
     * View wrapper methods
     **/

    private void onDisplayLoading() {
        // Each wrapper below checks mView, so calls made before setView or after destroy are
        // dropped.
        if (mView != null) {
            mView.onDisplayLoading();
        }
    }

    private void onHideLoading() {
        if (mView != null) {
            mView.onHideLoading();
        }
    }

    private void onError(Throwable t) {
        if (mView != null) {
            mView.onError(t);
        }
    }

    private void onError(String message) {
        if (mView != null) {
            mView.onError(message);
        }
    }

    private void onCreditCardNotValid() {
        if (mView != null) {
            mView.onCreditCardNotValid();
        }
    }

    private void onOpenHomeActivity(Boolean b) {
        if (mView != null) {
            mView.onOpenHomeActivity(b);
        }
    }

    private void onOpenNextActivity(Boolean b) {
        if (mView != null) {
            mView.onOpenNextActivity(b);
        }
    }

    /**
     * Private subscriber classes
     **/

    private class GetUserSubscriber extends DefaultSubscriber<User> {

        @Override
        public void onNext(User user) {
            super.onNext(user);
            // Kept for the success path in AddCreditCardSubscriber.
            mUser = user;
        }

        @Override
        public void onError(StrollError error) {
            mView.onError(error);
        }
    }

    private class AddCreditCardSubscriber extends DefaultSubscriber<Object> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Loading is hidden on every completion, even when mUser is null and no screen opens.
            onHideLoading();
            if (mUser != null) {
                if (mIsNewRegister) {
                    // Registration path: the user is stored with state "completed" before the next
                    // screen is opened.
                    mUser.state = "completed";
                    mSharedPreference.writeUser(mUser);
                    onOpenNextActivity(true);
                } else {
                    // Existing-user path: the rejected-payment flag is cleared and saved, so the
                    // stored user reflects the new card.
                    mUser.setPaymentRejected(false);
                    mSharedPreference.writeUser(mUser);
                    onOpenHomeActivity(true);
                }
            }
        }

        @Override
        public void onError(StrollError error) {
            // The qualified call reaches the presenter's null-checked wrapper rather than this
            // subscriber's own onError.
            AddCreditCardPresenter.this.onError(error);
            onHideLoading();
        }
    }
}
