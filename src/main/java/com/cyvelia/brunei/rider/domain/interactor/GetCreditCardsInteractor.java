/*
 * Use case that fetches the user's saved cards. It needs no input: buildUseCaseObservable requests
 * getCards from the user service of the REST client held by RestUseCase. It then maps each
 * CardsApiResult to the list of cards it contains, so subscribers receive List of Card rather than
 * the raw API wrapper.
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

public class GetCreditCardsInteractor extends RestUseCase {

    public static final String TAG = "GetCreditCardsInteractor";

    @Inject
    public GetCreditCardsInteractor(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getUserService().getCards()
                .map(new Func1<CardsApiResult, List<Card>>() {

                    @Override
                    public List<Card> call(CardsApiResult cardsApiResult) {
                        // A null response yields a null list instead of an error, so subscribers
                        // must check for null before iterating.
                        return (cardsApiResult != null) ? cardsApiResult.cards : null ;
                    }
                });
    }
}
