/*
 * Creates a new MyProfilePresenter for Dagger on each get call from three interactor providers,
 * fetched in constructor order: get, put, then upload. The providers are kept from construction,
 * and create is a static shortcut that returns the same factory typed as the Factory interface.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.PutUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.UploadFileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfilePresenter_Factory implements Factory<MyProfilePresenter> {
  private final Provider<GetUserInteractor> getUserInteractorProvider;

  private final Provider<PutUserInteractor> putUserInteractorProvider;

  private final Provider<UploadFileInteractor> uploadFileInteractorProvider;

  public MyProfilePresenter_Factory(
      Provider<GetUserInteractor> getUserInteractorProvider,
      Provider<PutUserInteractor> putUserInteractorProvider,
      Provider<UploadFileInteractor> uploadFileInteractorProvider) {
    // These null checks take effect only when assertions are enabled at run time; otherwise a null
    // provider is kept and get throws a NullPointerException when it reaches it.
    assert getUserInteractorProvider != null;
    this.getUserInteractorProvider = getUserInteractorProvider;
    assert putUserInteractorProvider != null;
    this.putUserInteractorProvider = putUserInteractorProvider;
    assert uploadFileInteractorProvider != null;
    this.uploadFileInteractorProvider = uploadFileInteractorProvider;
  }

  @Override
  public MyProfilePresenter get() {
    return new MyProfilePresenter(
        getUserInteractorProvider.get(),
        putUserInteractorProvider.get(),
        uploadFileInteractorProvider.get());
  }

  public static Factory<MyProfilePresenter> create(
      Provider<GetUserInteractor> getUserInteractorProvider,
      Provider<PutUserInteractor> putUserInteractorProvider,
      Provider<UploadFileInteractor> uploadFileInteractorProvider) {
    return new MyProfilePresenter_Factory(
        getUserInteractorProvider, putUserInteractorProvider, uploadFileInteractorProvider);
  }
}
