/*
 * Pays for a ride through the ride service, using either the card endpoint or the cash endpoint.
 * The choice is made when the observable is built, so set the payment type first.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.rest.RestClient;

import javax.inject.Inject;

import rx.Observable;

public class PayRideInteractor extends RestUseCase {
    public static final String TAG = "PayRideInteractor";

    /**
     * Defaults to true, so the card endpoint is used unless this is changed. It is public, so it
     * can be set directly or through setIsCard.
     */
    public boolean isCard = true;

    @Inject
    public PayRideInteractor(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        String rideIdAsString = "";
        // true calls payRideByCard and false calls payRideByCash. The resulting observable is
        // returned unmapped.
        return (isCard) ?
                restClient.getRideService().payRideByCard(rideIdAsString) :
                    restClient.getRideService().payRideByCash(rideIdAsString);
    }

    public void setIsCard(boolean isCard) {
        this.isCard = isCard;
    }
}
