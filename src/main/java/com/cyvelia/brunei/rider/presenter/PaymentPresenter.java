package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.core.domain.model.Card;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.DeleteCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetCreditCardsInteractor;
import com.cyvelia.brunei.rider.domain.interactor.SetDefaultCardInteractor;
import com.cyvelia.brunei.rider.view.model.CardViewModel;
import com.cyvelia.brunei.rider.view.viewInterface.PaymentViewInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Payment's Presenter
 * Handle the possible events in the MVP.
 */
public class PaymentPresenter implements com.cyvelia.brunei.rider.presenter.Presenter
{
    public static final String TAG = "PaymentPresenter";

    /**
     * Cleared in destroy(); every callback checks it for null, since responses can arrive after
     * the view is gone.
     */
    private PaymentViewInterface mView;

    private GetCreditCardsInteractor mGetCreditCardsInteractor;
    private SetDefaultCardInteractor mSetDefaultCardInteractor;
    private DeleteCreditCardInteractor mDeleteCreditCardInteractor;
    private AddCreditCardInteractor mAddCreditCardInteractor;
    private GetUserInteractor mGetUserInteractor;

    private SharedPreference mSharedPreference;

    /**
     * Rebuilt on every card response; it always ends with one add-card row, so its size is the
     * card count plus one.
     */
    private List<CardViewModel> mCards;

    @Inject
    public PaymentPresenter(GetCreditCardsInteractor getCreditCardsInteractor,
                            SetDefaultCardInteractor setDefaultCardInteractor,
                            DeleteCreditCardInteractor deleteCreditCardInteractor,
                            SharedPreference sharedPreference,
                            AddCreditCardInteractor addCreditCardInteractor,
                            GetUserInteractor getUserInteractor) {
        this.mGetCreditCardsInteractor = getCreditCardsInteractor;
        this.mSetDefaultCardInteractor = setDefaultCardInteractor;
        this.mDeleteCreditCardInteractor = deleteCreditCardInteractor;
        this.mSharedPreference = sharedPreference;
        this.mAddCreditCardInteractor = addCreditCardInteractor;
        this.mGetUserInteractor = getUserInteractor;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        mView = null;
        // Only these three interactors are unsubscribed here, so the add-card and get-user
        // requests can still complete after destroy() and reach initialize().
        this.mGetCreditCardsInteractor.unsubscribe();
        this.mSetDefaultCardInteractor.unsubscribe();
        this.mDeleteCreditCardInteractor.unsubscribe();
    }

    /**
     * Method called when the View is ready
     */
    public void initialize()
    {
        if (mView != null) mView.onDisplayLoading();

        // The same subscriber type handles listing, setting the default and deleting, so each
        // action ends with the refreshed card list.
        this.mGetCreditCardsInteractor.execute(new GetCardsSubscriber());
    }

    /**
     * Method called when the View is refresh
     */
    public void onRefresh() {
        // Unlike initialize(), this shows no loading indicator, as the refresh gesture supplies
        // its own.
        this.mGetCreditCardsInteractor.execute(new GetCardsSubscriber());
    }

    public void setView(PaymentViewInterface view) {
        this.mView = view;
    }

    /**
     * Method setting the clicked Credit Card as default
     * @param cardViewModel : view model of the Credit Card clicked
     */
    public void creditCardClick(CardViewModel cardViewModel){
        if(mView != null) mView.onDisplayLoading();

        // The interactor keeps this card until the next call, so it must be set before execute().
        mSetDefaultCardInteractor.setCardId(cardViewModel.card);
        mSetDefaultCardInteractor.execute(new GetCardsSubscriber());
    }

    public void itemLongClick(CardViewModel cardViewModel) {
        if(mView != null) mView.onDisplayItemDialog(cardViewModel);
    }

    /**
     * Method to tell the interactor to delete a credit card
     * @param cardViewModel : view model of the Credit Card to delete
     */
    public void deleteItem(CardViewModel cardViewModel) {
        if(mView != null) mView.onDisplayLoading();

        mDeleteCreditCardInteractor.setCard(cardViewModel.card);
        mDeleteCreditCardInteractor.execute(new GetCardsSubscriber());
    }

    /**
     * Open the PxPayment2 SDK to add a new credit card
     */
    public void addCreditCardClick() {
        if(mView != null) mView.onOpenPxPayment2SDK();
    }

    /**
     * Send to the Server the token of the new credit card.
     * Get the User Information to update it on the SharedPreference
     */
    public void addOrUpdateNewCreditCard(String token, String cardNumber, String cardType) {
        if(mView != null) mView.onDisplayLoading();

        mAddCreditCardInteractor.setToken(token);
        mAddCreditCardInteractor.setCardNumber(cardNumber);
        mAddCreditCardInteractor.setCardType(cardType);
        // Success does not return cards; AddCreditCardSubscriber fetches the user first and then
        // reloads the list.
        mAddCreditCardInteractor.execute(new AddCreditCardSubscriber());
    }

    public void updateCreditsCards() {
    }

    /**
     * Subscriber handling the response of the Interactor send to the server
     * the user token to add a new Credit Card.
     */
    private class AddCreditCardSubscriber extends DefaultSubscriber<Object> {
        @Override
        public void onCompleted() {
            super.onCompleted();

            // Fetches the user so the stored copy reflects the new card before the list is
            // reloaded.
            mGetUserInteractor.execute(new GetUserSubscriber());
        }

        @Override
        public void onError(StrollError error) {
            if(mView != null)
            {
                mView.onHideLoading();
                mView.onError(error);
            }
        }
    }

    /**
     * Subscriber handling the response of the Interactor sending the request
     * to the server to get the User Information after a new Credit Card added
     */
    private class GetUserSubscriber extends DefaultSubscriber<User>{
        @Override
        public void onNext(User user) {
            super.onNext(user);
            mSharedPreference.writeUser(user);
            // Reloads the cards, which shows the loading indicator again and hides it when the
            // list completes.
            initialize();
        }

        @Override
        public void onError(StrollError error) {
            if (mView != null){
                mView.onHideLoading();
                mView.onError(error);
            }
        }
    }

    /**
     * Subscriber handling the list of Credit Cards returned by the server
     */
    private class GetCardsSubscriber extends DefaultSubscriber<List<Card>>
    {
        @Override
        public void onCompleted() {
            super.onCompleted();

            if (mView != null) mView.onHideLoading();
        }

        @Override
        public void onNext(List<Card> cards) {
            super.onNext(cards);

            // Any successful card response clears the payment-rejected flag on the stored user.
            // This assumes a user is already stored.
            User user = mSharedPreference.readUser();
            user.setPaymentRejected(false);
            mSharedPreference.writeUser(user);

            mCards = new ArrayList<>();
            CardViewModel cardModel;

            for(int i = 0; i < cards.size(); i++){
                cardModel = new CardViewModel(cards.get(i), false);
                mCards.add(cardModel);
            }
            /* Add a viewType in the list in order to display the button to add a new card in the list view */
            mCards.add(new CardViewModel(null, true));

            if (mView != null) mView.updateCardList(mCards);
        }

        @Override
        public void onError(StrollError error) {
            // On error the list still gets the add-card row, so the user can add a card after a
            // failed load.
            mCards = new ArrayList<>();
            mCards.add(new CardViewModel(null, true));

            if(mView != null)
            {
                mView.onHideLoading();
                mView.onError(error);
                mView.updateCardList(mCards);
            }
        }
    }
}
