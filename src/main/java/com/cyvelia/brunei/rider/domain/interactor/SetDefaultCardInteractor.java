/*
 * Chains two user-service calls: setDefaultCard for the card stored by setCardId, then getCards
 * once that emits, and maps the CardsApiResult to its cards list. The first reply's content is
 * ignored; only its arrival triggers the second call.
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

/**
 * Makes the set card the default one, then fetches the card list again so subscribers get the
 * cards with their new default flags.
 */
public class SetDefaultCardInteractor extends RestUseCase {

    public static final String TAG = "SetDefaultCardInteractor";

    private Card mCard;

    @Inject
    public SetDefaultCardInteractor(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // mCard must be set before building, since mCard.id is read here; a null card throws a
        // NullPointerException.
        return restClient.getUserService().setDefaultCard(mCard.id, "")
                .flatMap(new Func1<Object, Observable<CardsApiResult>>() {

                    @Override
                    public Observable<CardsApiResult> call(Object o) {
                        // flatMap starts one getCards call per item the first call emits; an error
                        // from setDefaultCard skips this step and reaches the subscriber.
                        return restClient.getUserService().getCards();
                    }
                })
                .map(new Func1<CardsApiResult, List<Card>>() {

                    @Override
                    public List<Card> call(CardsApiResult cardsApiResult) {
                        // A null result becomes a null list rather than an error.
                        return (cardsApiResult != null) ? cardsApiResult.cards : null;
                    }
                });
    }

    public void setCardId(Card card) {
        mCard = card;
    }
}
