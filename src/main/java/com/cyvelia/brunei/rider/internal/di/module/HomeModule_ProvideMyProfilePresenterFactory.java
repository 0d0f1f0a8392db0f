/*
 * Connects HomeModule's provideMyProfilePresenter to Dagger's Factory interface. Each get() takes
 * a get-user, a put-user and an upload-file interactor from three stored providers. It passes them
 * to the module in that order and returns the presenter only if it is not null. Three of this
 * document's factories can build those interactors from HomeModule: the GetUser, PutUser and
 * UploadFile ones.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.PutUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.UploadFileInteractor;
import com.cyvelia.brunei.rider.presenter.MyProfilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MyProfilePresenter from HomeModule on every get() call.
 */
public final class HomeModule_ProvideMyProfilePresenterFactory implements Factory<MyProfilePresenter> {
  private final HomeModule module;
  private final Provider<GetUserInteractor> getUserInteractorProvider;
  private final Provider<PutUserInteractor> putUserInteractorProvider;
  private final Provider<UploadFileInteractor> uploadFileInteractorProvider;

  /**
   * The asserts run only with assertions enabled. When they are off, a null argument surfaces as a
   * NullPointerException inside get().
   */
  public HomeModule_ProvideMyProfilePresenterFactory(HomeModule module, Provider<GetUserInteractor> getUserInteractorProvider, Provider<PutUserInteractor> putUserInteractorProvider, Provider<UploadFileInteractor> uploadFileInteractorProvider) {
    assert module != null;
    this.module = module;
    assert getUserInteractorProvider != null;
    this.getUserInteractorProvider = getUserInteractorProvider;
    assert putUserInteractorProvider != null;
    this.putUserInteractorProvider = putUserInteractorProvider;
    assert uploadFileInteractorProvider != null;
    this.uploadFileInteractorProvider = uploadFileInteractorProvider;
  }

  @Override
  public MyProfilePresenter get() {
    // The arguments are evaluated left to right, so the providers are asked in the order get, put,
    // upload, once each per call.
    MyProfilePresenter provided = module.provideMyProfilePresenter(getUserInteractorProvider.get(), putUserInteractorProvider.get(), uploadFileInteractorProvider.get());
    // Rejecting null here means a presenter is returned only when the module produced one.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Gives the same result as the constructor, typed as Factory.
   */
  public static Factory<MyProfilePresenter> create(HomeModule module, Provider<GetUserInteractor> getUserInteractorProvider, Provider<PutUserInteractor> putUserInteractorProvider, Provider<UploadFileInteractor> uploadFileInteractorProvider) {
    return new HomeModule_ProvideMyProfilePresenterFactory(module, getUserInteractorProvider, putUserInteractorProvider, uploadFileInteractorProvider);
  }
}
