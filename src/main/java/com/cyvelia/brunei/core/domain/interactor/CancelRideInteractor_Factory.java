/*
 * Dagger factory producing a new CancelRideInteractor on each get(). It takes one value from each
 * of the ThreadExecutor, PostExecutionThread and RestClient providers and passes them to the
 * constructor. It then has the members injector complete any field or method injection. No
 * instance is kept between calls, so any reason set on one object does not carry over to the next.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelRideInteractor_Factory implements Factory<CancelRideInteractor> {
    private final MembersInjector<CancelRideInteractor> membersInjector;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<RestClient> restClientProvider;

    public CancelRideInteractor_Factory(MembersInjector<CancelRideInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
        // The assert statements guard against null providers only when the JVM runs with
        // assertions enabled; otherwise a null would surface as a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert restClientProvider != null;
        this.restClientProvider = restClientProvider;
    }

    @Override
    public CancelRideInteractor get() {
        CancelRideInteractor instance = new CancelRideInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
        membersInjector.injectMembers(instance);
        // The instance is returned only after injectMembers, so callers of get() receive an object
        // with constructor and member injection both done.
        return instance;
    }

    public static Factory<CancelRideInteractor> create(MembersInjector<CancelRideInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
        return new CancelRideInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
    }
}
