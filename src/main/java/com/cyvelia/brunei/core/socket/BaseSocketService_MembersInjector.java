/*
 * Dagger members injector for BaseSocketService: it holds a supertype injector and two providers,
 * and injectMembers fills applicationBus and mLastLocation on a given service.
 */
package com.cyvelia.brunei.core.socket;

import android.app.Service;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.helper.location.LastLocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSocketService_MembersInjector implements MembersInjector<BaseSocketService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<ApplicationBus> applicationBusProvider;
  private final Provider<LastLocation> mLastLocationProvider;

  public BaseSocketService_MembersInjector(MembersInjector<Service> supertypeInjector,
      Provider<ApplicationBus> applicationBusProvider,
      Provider<LastLocation> mLastLocationProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert applicationBusProvider != null;
    this.applicationBusProvider = applicationBusProvider;
    assert mLastLocationProvider != null;
    this.mLastLocationProvider = mLastLocationProvider;
  }

  @Override
  public void injectMembers(BaseSocketService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first. Then each field takes a value from its provider on every
    // call, and whether that value is a shared instance depends on the provider's binding.
    supertypeInjector.injectMembers(instance);
    instance.applicationBus = applicationBusProvider.get();
    instance.mLastLocation = mLastLocationProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<BaseSocketService> create(MembersInjector<Service> supertypeInjector,
      Provider<ApplicationBus> applicationBusProvider,
      Provider<LastLocation> mLastLocationProvider) {  
      return new BaseSocketService_MembersInjector(supertypeInjector, applicationBusProvider, mLastLocationProvider);
  }
}
