/*
 * Adapts ActivityModule.provideUserMapper to Dagger's Factory interface so the graph can ask for a
 * UserMapper; get() goes back to the module on each call, keeps no instance of its own, and turns
 * a null result into a NullPointerException.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.rest.mapper.UserMapper;

import dagger.internal.Factory;

/**
 * Builds a UserMapper from ActivityModule on every get() call.
 */
public final class ActivityModule_ProvideUserMapperFactory implements Factory<UserMapper> {
  private final ActivityModule module;

  public ActivityModule_ProvideUserMapperFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserMapper get() {
    UserMapper provided = module.provideUserMapper();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserMapper> create(ActivityModule module) {
    return new ActivityModule_ProvideUserMapperFactory(module);
  }
}
