/*
 * A Dagger factory that builds a new SearchChannelPresenter on every get call. It holds six
 * Providers, fixed at construction. get passes them to the static newInstance, which calls each
 * provider's get once, in the order of the presenter's constructor arguments, and hands the
 * results to that constructor. create is a static shorthand for the constructor, and newInstance
 * can also be called directly with any set of providers. Nothing is cached here, so each get
 * yields a fresh presenter; whether its dependencies are shared depends on the providers given.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.FirstScreenVisibilityUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelPresenter;
import javax.inject.Provider;

public final class SearchChannelPresenterFactory implements Factory<SearchChannelPresenter> {
  /**
   * Provides the first constructor argument, the KeywordData.
   */
  public final Provider<KeywordData> keywordDataProvider;

  public final Provider<KeywordRefreshPresenter> refreshPresenterProvider;

  /**
   * Supplies the IncreaseRefCountUseCase, passed third to the presenter.
   */
  public final Provider<IncreaseRefCountUseCase> cacheTransformerProvider;

  /**
   * Supplies the DecreaseRefCountUseCase, passed fourth to the presenter.
   */
  public final Provider<DecreaseRefCountUseCase> dataRepositoryProvider;

  /**
   * Supplies the ReportViewedIdsInNewsListUseCase, passed fifth.
   */
  public final Provider<ReportViewedIdsInNewsListUseCase> listTransformerProvider;

  /**
   * Supplies the FirstScreenVisibilityUseCase, passed last.
   */
  public final Provider<FirstScreenVisibilityUseCase> scrollVisibilityTrackerProvider;

  public SearchChannelPresenterFactory(
      Provider<KeywordData> keywordDataProvider,
      Provider<KeywordRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> cacheTransformerProvider,
      Provider<DecreaseRefCountUseCase> dataRepositoryProvider,
      Provider<ReportViewedIdsInNewsListUseCase> listTransformerProvider,
      Provider<FirstScreenVisibilityUseCase> scrollVisibilityTrackerProvider) {
    this.keywordDataProvider = keywordDataProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.cacheTransformerProvider = cacheTransformerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.listTransformerProvider = listTransformerProvider;
    this.scrollVisibilityTrackerProvider = scrollVisibilityTrackerProvider;
  }

  @Override
  public SearchChannelPresenter get() {
    // Delegates to newInstance, so both paths build presenters the same way.
    return newInstance(keywordDataProvider, refreshPresenterProvider, cacheTransformerProvider, dataRepositoryProvider, listTransformerProvider, scrollVisibilityTrackerProvider);
  }

  public static SearchChannelPresenterFactory create(
      Provider<KeywordData> keywordDataProvider,
      Provider<KeywordRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> cacheTransformerProvider,
      Provider<DecreaseRefCountUseCase> dataRepositoryProvider,
      Provider<ReportViewedIdsInNewsListUseCase> listTransformerProvider,
      Provider<FirstScreenVisibilityUseCase> scrollVisibilityTrackerProvider) {
    // Only wraps the providers; no provider is called until get.
    return new SearchChannelPresenterFactory(keywordDataProvider, refreshPresenterProvider, cacheTransformerProvider, dataRepositoryProvider, listTransformerProvider, scrollVisibilityTrackerProvider);
  }

  public static SearchChannelPresenter newInstance(Provider<KeywordData> keywordDataProvider,
      Provider<KeywordRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> cacheTransformerProvider,
      Provider<DecreaseRefCountUseCase> dataRepositoryProvider,
      Provider<ReportViewedIdsInNewsListUseCase> listTransformerProvider,
      Provider<FirstScreenVisibilityUseCase> scrollVisibilityTrackerProvider) {
    // Every argument type is distinct, so reordering these calls fails to compile rather than
    // silently mixing up dependencies.
    return new SearchChannelPresenter(keywordDataProvider.get(), refreshPresenterProvider.get(), cacheTransformerProvider.get(), dataRepositoryProvider.get(), listTransformerProvider.get(), scrollVisibilityTrackerProvider.get());
  }
}
