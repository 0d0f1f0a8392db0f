/*
 * Creates GetDriversInteractor objects for dependency injection. The constructor keeps a members
 * injector and one provider per interactor constructor argument. Each get() call pulls a value
 * from every provider, builds the interactor, then runs member injection on it. The static
 * create() method only forwards to the constructor, and nothing is cached, so every get() returns
 * a new interactor.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.domain.cache.DriversCache;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDriversInteractor_Factory implements Factory<GetDriversInteractor> {
    /**
     * Runs after the constructor so that any field or method injection acts on a fully constructed
     * object.
     */
    private final MembersInjector<GetDriversInteractor> membersInjector;
      private final Provider<ThreadExecutor> threadExecutorProvider;
      private final Provider<PostExecutionThread> postExecutionThreadProvider;
      private final Provider<RestClient> restClientProvider;
      private final Provider<DriversCache> driversCacheProvider;

  public GetDriversInteractor_Factory(MembersInjector<GetDriversInteractor> membersInjector, Provider<ThreadExecutor>
       threadExecutorProvider, Provider<PostExecutionThread>
       postExecutionThreadProvider, Provider<RestClient>
       restClientProvider, Provider<DriversCache>
       driversCacheProvider) { 
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails with a NullPointerException at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert restClientProvider != null;
        this.restClientProvider = restClientProvider;
        assert driversCacheProvider != null;
        this.driversCacheProvider = driversCacheProvider;
      } 

      @Override 
      public GetDriversInteractor get() {  
    // The provider values are passed in the order the interactor constructor declares them: thread
    // executor, post-execution thread, REST client, drivers cache. Swapping two providers of
    // different types would not compile, but the order still has to track any change to that
    // constructor.
    GetDriversInteractor instance = new GetDriversInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), driversCacheProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
      }
  
    /**
     * Entry point used by the injection graph. It builds a new factory with the same validation as
     * the constructor.
     */
    public static Factory<GetDriversInteractor> create(MembersInjector<GetDriversInteractor> membersInjector, Provider<ThreadExecutor>
          threadExecutorProvider, Provider<PostExecutionThread>
          postExecutionThreadProvider, Provider<RestClient>
          restClientProvider, Provider<DriversCache>
          driversCacheProvider) {  
      return new GetDriversInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, driversCacheProvider);  
    }

}
