/*
 * Fills LocationPickerFragment's three injected fields: the location search controller, the thread
 * executor and the post-execution thread. SelectMapFragment's own injector runs first, then one
 * value is taken from each provider in turn. create is the factory that builds the injector from
 * the supertype injector and the three providers.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPickerFragment_MembersInjector implements MembersInjector<LocationPickerFragment> {
  private final MembersInjector<SelectMapFragment> supertypeInjector;
  private final Provider<LocationSearchController> mLocationSearchControllerProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LocationPickerFragment_MembersInjector(MembersInjector<SelectMapFragment> supertypeInjector, Provider<LocationSearchController> mLocationSearchControllerProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mLocationSearchControllerProvider != null;
    this.mLocationSearchControllerProvider = mLocationSearchControllerProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public void injectMembers(LocationPickerFragment instance) {
    // A null fragment fails with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's fields, so inherited dependencies are set
    // first.
    supertypeInjector.injectMembers(instance);
    // Each injection calls every provider once.
    instance.mLocationSearchController = mLocationSearchControllerProvider.get();
    instance.threadExecutor = threadExecutorProvider.get();
    instance.postExecutionThread = postExecutionThreadProvider.get();
  }

  public static MembersInjector<LocationPickerFragment> create(MembersInjector<SelectMapFragment> supertypeInjector, Provider<LocationSearchController> mLocationSearchControllerProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
      return new LocationPickerFragment_MembersInjector(supertypeInjector, mLocationSearchControllerProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
