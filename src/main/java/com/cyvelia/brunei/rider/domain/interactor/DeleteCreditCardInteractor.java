/*
 * Use case that deletes one card and then returns the refreshed card list. After setCard,
 * buildUseCaseObservable calls deleteCard with the card's id, and flat-maps whatever that emits
 * into a getCards request. It then maps each CardsApiResult to its cards list. An error from the
 * delete ends the chain, so the list is not fetched.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.domain.model.Card;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.model.CardsApiResult;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class DeleteCreditCardInteractor extends RestUseCase {

    public static final String TAG = "DeleteCreditCardInteractor";

    /**
     * Must be set before building; a null card throws when its id is read.
     */
    private Card mCard;

    @Inject
    public DeleteCreditCardInteractor(ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread,
                                      RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getUserService().deleteCard(mCard.id)
                .flatMap(new Func1<Object, Observable<CardsApiResult>>() {

                    @Override
                    public Observable<CardsApiResult> call(Object o) {
                        // The delete result is ignored; every item it emits triggers a fresh
                        // getCards call.
                        return restClient.getUserService().getCards();
                    }
                })
                .map(new Func1<CardsApiResult, List<Card>>() {

                    @Override
                    public List<Card> call(CardsApiResult cardsApiResult) {
                        // A null response turns into a null list rather than an error, so
                        // subscribers must handle null.
                        return (cardsApiResult != null) ? cardsApiResult.cards : null ;
                    }
                });
    }

    public void setCard(Card card){
        mCard = card;
    }
}
