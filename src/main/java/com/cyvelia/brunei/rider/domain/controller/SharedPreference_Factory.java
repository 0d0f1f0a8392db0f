/*
 * Creates a SharedPreference from the provided Context, then runs the members injector on it
 * before returning it, so any injected fields or methods are filled after the constructor has
 * finished. create builds a factory from both dependencies.
 */
package com.cyvelia.brunei.rider.domain.controller;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreference_Factory implements Factory<SharedPreference> {
  private final MembersInjector<SharedPreference> membersInjector;
  private final Provider<Context> contextProvider;

  public SharedPreference_Factory(MembersInjector<SharedPreference> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreference get() {  
    SharedPreference instance = new SharedPreference(contextProvider.get());
    // This must follow construction because member injection works on an existing instance;
    // without it, fields marked for injection in the class or its superclasses would stay unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SharedPreference> create(MembersInjector<SharedPreference> membersInjector, Provider<Context> contextProvider) {  
    return new SharedPreference_Factory(membersInjector, contextProvider);
  }
}
