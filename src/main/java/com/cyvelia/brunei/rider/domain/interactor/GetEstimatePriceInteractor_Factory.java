package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates GetEstimatePriceInteractor objects for dependency injection. The factory holds a members
 * injector and providers for the three constructor arguments. Each get() call asks every provider
 * for a value, constructs a new interactor, and then injects its members, so no instance is
 * reused. The static create() method simply wraps the constructor.
 */
public final class GetEstimatePriceInteractor_Factory implements Factory<GetEstimatePriceInteractor> {
    /**
     * Applied to each new instance after construction, so injected members see the constructor's
     * state.
     */
    private final MembersInjector<GetEstimatePriceInteractor> membersInjector;
      private final Provider<ThreadExecutor> threadExecutorProvider;
      private final Provider<PostExecutionThread> postExecutionThreadProvider;
      private final Provider<RestClient> restClientProvider;

  public GetEstimatePriceInteractor_Factory(MembersInjector<GetEstimatePriceInteractor>
       membersInjector, Provider<ThreadExecutor>
       threadExecutorProvider, Provider<PostExecutionThread>
       postExecutionThreadProvider, Provider<RestClient>
       restClientProvider) { 
        // These checks take effect only when assertions are enabled. Without them, a null provider
        // is only noticed when get() calls it.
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
      public GetEstimatePriceInteractor get() {  
    // Argument order follows the interactor constructor: thread executor, post-execution thread,
    // REST client.
    GetEstimatePriceInteractor instance = new GetEstimatePriceInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
      }
  
    /**
     * Static creation point for the injection graph. It performs no work beyond calling the
     * constructor.
     */
    public static Factory<GetEstimatePriceInteractor> create(MembersInjector<GetEstimatePriceInteractor> membersInjector, Provider<ThreadExecutor>
          threadExecutorProvider, Provider<PostExecutionThread>
          postExecutionThreadProvider, Provider<RestClient>
          restClientProvider) {  
      return new GetEstimatePriceInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);  
    }

}
