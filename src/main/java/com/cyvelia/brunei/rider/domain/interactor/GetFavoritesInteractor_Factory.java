package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RidesMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates GetFavoritesInteractor objects for dependency injection. Its constructor stores a
 * members injector and providers for the thread executor, post-execution thread, REST client and
 * rides mapper. Each get() call draws a value from each provider, constructs a new interactor, and
 * then applies member injection. The static create() method forwards to the constructor, and
 * because nothing is kept between calls, every get() gives a separate instance.
 */
public final class GetFavoritesInteractor_Factory implements Factory<GetFavoritesInteractor> {
    /**
     * Runs after construction so that field or method injection targets the finished object.
     */
    private final MembersInjector<GetFavoritesInteractor> membersInjector;
      private final Provider<ThreadExecutor> threadExecutorProvider;
      private final Provider<PostExecutionThread> postExecutionThreadProvider;
      private final Provider<RestClient> restClientProvider;
      private final Provider<RidesMapper> ridesMapperProvider;

  public GetFavoritesInteractor_Factory(MembersInjector<GetFavoritesInteractor>
       membersInjector, Provider<ThreadExecutor>
       threadExecutorProvider, Provider<PostExecutionThread>
       postExecutionThreadProvider, Provider<RestClient>
       restClientProvider, Provider<RidesMapper>
       ridesMapperProvider) { 
        // These asserts are skipped unless assertions are enabled. In that case a null provider
        // only surfaces as a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert restClientProvider != null;
        this.restClientProvider = restClientProvider;
        assert ridesMapperProvider != null;
        this.ridesMapperProvider = ridesMapperProvider;
      } 

      @Override 
      public GetFavoritesInteractor get() {  
    // The provider values must follow the interactor's constructor order: executor, post-execution
    // thread, REST client, rides mapper.
    GetFavoritesInteractor instance = new GetFavoritesInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), ridesMapperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
      }
  
    /**
     * Static factory method used by the injection graph. It adds nothing beyond the constructor
     * call.
     */
    public static Factory<GetFavoritesInteractor> create(MembersInjector<GetFavoritesInteractor>
          membersInjector, Provider<ThreadExecutor>
          threadExecutorProvider, Provider<PostExecutionThread>
          postExecutionThreadProvider, Provider<RestClient>
          restClientProvider, Provider<RidesMapper>
          ridesMapperProvider) {  
      return new GetFavoritesInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, ridesMapperProvider);  
    }

}
