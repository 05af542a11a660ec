/*
 * Builds MiguHistoryPresenter instances in two steps. It calls the constructor with a refresh
 * presenter and a type string, then sets the delete use case through the members injector. Because
 * of that order, the use case field is unset while the constructor runs.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguDeleteHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguHistoryPresenter_Factory implements Factory<MiguHistoryPresenter> {
  /**
   * Each provider is read on every get() call.
   */
  public final Provider<MiguHistoryRefreshPresenter> refreshPresenterProvider;

  public final Provider<String> typeProvider;

  public final Provider<MiguDeleteHistoryUseCase> miguDeleteHistoryUseCaseProvider;

  public MiguHistoryPresenter_Factory(
      Provider<MiguHistoryRefreshPresenter> refreshPresenterProvider,
      Provider<String> typeProvider,
      Provider<MiguDeleteHistoryUseCase> miguDeleteHistoryUseCaseProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.typeProvider = typeProvider;
    this.miguDeleteHistoryUseCaseProvider = miguDeleteHistoryUseCaseProvider;
  }

  @Override
  public MiguHistoryPresenter get() {
    // Delegates to the static method so instances can also be built without a factory object.
    return provideInstance(refreshPresenterProvider, typeProvider, miguDeleteHistoryUseCaseProvider);
  }

  public static MiguHistoryPresenter provideInstance(
      Provider<MiguHistoryRefreshPresenter> refreshPresenterProvider,
      Provider<String> typeProvider,
      Provider<MiguDeleteHistoryUseCase> miguDeleteHistoryUseCaseProvider) {
    MiguHistoryPresenter instance =
        new MiguHistoryPresenter(refreshPresenterProvider.get(), typeProvider.get());
    // Field injection must follow construction, because the field belongs to the instance just
    // created.
    MiguHistoryPresenter_MembersInjector.injectMiguDeleteHistoryUseCase(
        instance, miguDeleteHistoryUseCaseProvider.get());
    return instance;
  }

  public static MiguHistoryPresenter_Factory create(
      Provider<MiguHistoryRefreshPresenter> refreshPresenterProvider,
      Provider<String> typeProvider,
      Provider<MiguDeleteHistoryUseCase> miguDeleteHistoryUseCaseProvider) {
    return new MiguHistoryPresenter_Factory(refreshPresenterProvider, typeProvider, miguDeleteHistoryUseCaseProvider);
  }
}
