package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelPresenter;

/**
 * Each get() builds a new presenter and pulls a fresh value from all six providers.
 */
public final class SearchChannelPresenterFactory implements qx6<SearchChannelPresenter> {
  public final cz6<KeywordData> keywordDataProvider;

  public final cz6<KeywordRefreshPresenter> refreshPresenterProvider;

  public final cz6<CacheTransformerProvider> cacheTransformerProvider;

  public final cz6<DataRepository> dataRepositoryProvider;

  public final cz6<ListTransformerProvider> listTransformerProvider;

  public final cz6<ScrollVisibilityTracker> scrollVisibilityTrackerProvider;

  public SearchChannelPresenterFactory(
      cz6<KeywordData> keywordDataProvider,
      cz6<KeywordRefreshPresenter> refreshPresenterProvider,
      cz6<CacheTransformerProvider> cacheTransformerProvider,
      cz6<DataRepository> dataRepositoryProvider,
      cz6<ListTransformerProvider> listTransformerProvider,
      cz6<ScrollVisibilityTracker> scrollVisibilityTrackerProvider) {
    this.keywordDataProvider = keywordDataProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.cacheTransformerProvider = cacheTransformerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.listTransformerProvider = listTransformerProvider;
    this.scrollVisibilityTrackerProvider = scrollVisibilityTrackerProvider;
  }

  @Override
  public SearchChannelPresenter get() {
    return newInstance(keywordDataProvider, refreshPresenterProvider, cacheTransformerProvider, dataRepositoryProvider, listTransformerProvider, scrollVisibilityTrackerProvider);
  }

  /**
   * Only stores the providers, and nothing is resolved until get().
   */
  public static SearchChannelPresenterFactory create(
      cz6<KeywordData> keywordDataProvider,
      cz6<KeywordRefreshPresenter> refreshPresenterProvider,
      cz6<CacheTransformerProvider> cacheTransformerProvider,
      cz6<DataRepository> dataRepositoryProvider,
      cz6<ListTransformerProvider> listTransformerProvider,
      cz6<ScrollVisibilityTracker> scrollVisibilityTrackerProvider) {
    return new SearchChannelPresenterFactory(keywordDataProvider, refreshPresenterProvider, cacheTransformerProvider, dataRepositoryProvider, listTransformerProvider, scrollVisibilityTrackerProvider);
  }

  public static SearchChannelPresenter newInstance(cz6<KeywordData> keywordDataProvider,
      cz6<KeywordRefreshPresenter> refreshPresenterProvider,
      cz6<CacheTransformerProvider> cacheTransformerProvider,
      cz6<DataRepository> dataRepositoryProvider,
      cz6<ListTransformerProvider> listTransformerProvider,
      cz6<ScrollVisibilityTracker> scrollVisibilityTrackerProvider) {
    // Each provider's get() is called once per presenter, left to right in constructor order:
    // keyword data, refresh presenter, cache transformer, data repository, list transformer,
    // scroll tracker. If one throws, construction stops there.
    return new SearchChannelPresenter(keywordDataProvider.get(), refreshPresenterProvider.get(), cacheTransformerProvider.get(), dataRepositoryProvider.get(), listTransformerProvider.get(), scrollVisibilityTrackerProvider.get());
  }
}
