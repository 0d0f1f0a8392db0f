package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates PayRideInteractor objects for dependency injection. The factory stores a members
 * injector and providers for the three constructor arguments. Each get() call pulls a value from
 * each provider, constructs a new interactor, and then runs member injection. The static create()
 * method only wraps the constructor.
 */
public final class PayRideInteractor_Factory implements Factory<PayRideInteractor> {
    /**
     * Applied after construction, so injected members see a completed object.
     */
    private final MembersInjector<PayRideInteractor> membersInjector;
      private final Provider<ThreadExecutor> threadExecutorProvider;
      private final Provider<PostExecutionThread> postExecutionThreadProvider;
      private final Provider<RestClient> restClientProvider;

  public PayRideInteractor_Factory(MembersInjector<PayRideInteractor> membersInjector, Provider<ThreadExecutor>
       threadExecutorProvider, Provider<PostExecutionThread>
       postExecutionThreadProvider, Provider<RestClient>
       restClientProvider) { 
        // These take effect only when assertions are enabled; otherwise a null provider fails
        // later inside get().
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
      public PayRideInteractor get() {  
    // Arguments follow the constructor order: executor, post-execution thread, REST client.
    PayRideInteractor instance = new PayRideInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
      }
  
    /**
     * Static creation point; it just calls the constructor.
     */
    public static Factory<PayRideInteractor> create(MembersInjector<PayRideInteractor> membersInjector, Provider<ThreadExecutor>
          threadExecutorProvider, Provider<PostExecutionThread>
          postExecutionThreadProvider, Provider<RestClient>
          restClientProvider) {  
      return new PayRideInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);  
    }

}
