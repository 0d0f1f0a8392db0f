package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates MobileCodeInteractor objects for dependency injection. It keeps a members injector and
 * providers for the thread executor, post-execution thread, REST client and user mapper. Each
 * get() call requests a value from each provider, constructs a new interactor, and then injects
 * its members. The static create() method only calls the constructor, so every get() yields a new
 * object.
 */
public final class MobileCodeInteractor_Factory implements Factory<MobileCodeInteractor> {
    /**
     * Invoked after the constructor, so member injection always acts on a fully built interactor.
     */
    private final MembersInjector<MobileCodeInteractor> membersInjector;
      private final Provider<ThreadExecutor> threadExecutorProvider;
      private final Provider<PostExecutionThread> postExecutionThreadProvider;
      private final Provider<RestClient> restClientProvider;
      private final Provider<UserMapper> userMapperProvider;

  public MobileCodeInteractor_Factory(MembersInjector<MobileCodeInteractor> membersInjector, Provider<ThreadExecutor>
       threadExecutorProvider, Provider<PostExecutionThread>
       postExecutionThreadProvider, Provider<RestClient>
       restClientProvider, Provider<UserMapper>
       userMapperProvider) { 
        // These checks only run with Java assertions enabled. Otherwise a null provider is
        // accepted here and fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert restClientProvider != null;
        this.restClientProvider = restClientProvider;
        assert userMapperProvider != null;
        this.userMapperProvider = userMapperProvider;
      } 

      @Override 
      public MobileCodeInteractor get() {  
    // Arguments follow the interactor constructor order: executor, post-execution thread, REST
    // client, user mapper.
    MobileCodeInteractor instance = new MobileCodeInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), userMapperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
      }
  
    /**
     * Static entry point for the injection graph; it simply forwards to the constructor.
     */
    public static Factory<MobileCodeInteractor> create(MembersInjector<MobileCodeInteractor> membersInjector, Provider<ThreadExecutor>
          threadExecutorProvider, Provider<PostExecutionThread>
          postExecutionThreadProvider, Provider<RestClient>
          restClientProvider, Provider<UserMapper>
          userMapperProvider) {  
      return new MobileCodeInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, userMapperProvider);  
    }

}
