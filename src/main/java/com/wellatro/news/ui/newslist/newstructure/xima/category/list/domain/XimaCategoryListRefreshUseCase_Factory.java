/*
 * Supplies XimaCategoryListRefreshUseCase instances from a repository provider and two scheduler
 * providers, which are held until get is called. get goes through the static provideInstance,
 * which resolves each provider and calls the @Inject constructor, so every call returns a new use
 * case that registers its own transformers again. The component wraps this factory in DoubleCheck,
 * so in practice one instance is built per component.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.category.list.data.XimaCategoryListRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaCategoryListRefreshUseCase_Factory implements Factory<XimaCategoryListRefreshUseCase> {
  public final Provider<XimaCategoryListRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaCategoryListRefreshUseCase_Factory(
      Provider<XimaCategoryListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public XimaCategoryListRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static XimaCategoryListRefreshUseCase provideInstance(
      Provider<XimaCategoryListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // The providers are resolved here and not in create. A provider that is null or throws
    // therefore fails on the first get, not when the factory is built.
    return new XimaCategoryListRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static XimaCategoryListRefreshUseCase_Factory create(
      Provider<XimaCategoryListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // Stores the references unchanged. The component passes its memoized providers, so the
    // repository given to this use case is the same one the load-more use case gets.
    return new XimaCategoryListRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
