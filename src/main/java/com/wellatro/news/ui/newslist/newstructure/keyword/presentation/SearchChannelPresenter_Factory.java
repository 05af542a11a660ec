/*
 * Builds SearchChannelPresenter from six providers, as Dagger's Factory contract requires. The
 * factory keeps the providers, and get() passes them to the static provideInstance.
 * provideInstance resolves each provider and calls the presenter constructor in its parameter
 * order: keyword data, refresh presenter, the two reference-count use cases, the viewed-ids
 * reporter and the first-screen visibility use case. Each get() therefore builds a new presenter
 * unless something outside this class caches the result. The static create method wraps a set of
 * providers into a factory for a component to hold.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.FirstScreenVisibilityUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchChannelPresenter_Factory implements Factory<SearchChannelPresenter> {
  /**
   * Supplies the keyword data that the presenter passes to its base class, together with the
   * refresh presenter and both reference-count use cases.
   */
  public final Provider<KeywordData> keywordDataProvider;

  public final Provider<KeywordRefreshPresenter> refreshPresenterProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  /**
   * This provider and the first-screen provider below feed the presenter's own fields rather than
   * its base class.
   */
  public final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

  public final Provider<FirstScreenVisibilityUseCase> firstScreenVisibilityUseCaseProvider;

  public SearchChannelPresenter_Factory(Provider<KeywordData> keywordDataProvider,
      Provider<KeywordRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<FirstScreenVisibilityUseCase> firstScreenVisibilityUseCaseProvider) {
    this.keywordDataProvider = keywordDataProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
    this.firstScreenVisibilityUseCaseProvider = firstScreenVisibilityUseCaseProvider;
  }

  @Override
  public SearchChannelPresenter get() {
    // Delegates, so that code holding only providers and code holding this factory build the
    // presenter identically.
    return provideInstance(keywordDataProvider, refreshPresenterProvider,
        increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider,
        reportViewedIdsInNewsListUseCaseProvider, firstScreenVisibilityUseCaseProvider);
  }

  public static SearchChannelPresenter provideInstance(Provider<KeywordData> keywordDataProvider,
      Provider<KeywordRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<FirstScreenVisibilityUseCase> firstScreenVisibilityUseCaseProvider) {
    // Each provider is asked exactly once per presenter. If any provider throws, the exception
    // propagates and no presenter is built.
    return new SearchChannelPresenter(keywordDataProvider.get(), refreshPresenterProvider.get(),
        increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(),
        reportViewedIdsInNewsListUseCaseProvider.get(), firstScreenVisibilityUseCaseProvider.get());
  }

  public static SearchChannelPresenter_Factory create(Provider<KeywordData> keywordDataProvider,
      Provider<KeywordRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<FirstScreenVisibilityUseCase> firstScreenVisibilityUseCaseProvider) {
    // All six providers are stored unresolved; nothing is fetched until get() or provideInstance
    // runs.
    return new SearchChannelPresenter_Factory(keywordDataProvider, refreshPresenterProvider,
        increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider,
        reportViewedIdsInNewsListUseCaseProvider, firstScreenVisibilityUseCaseProvider);
  }
}
