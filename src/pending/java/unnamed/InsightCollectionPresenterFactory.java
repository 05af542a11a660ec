package unnamed;

import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionPresenter;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionRefreshPresenter;

/**
 * Every get() creates a new presenter around a refresh presenter freshly taken from the provider.
 */
public final class InsightCollectionPresenterFactory implements Provider2<InsightCollectionPresenter> {
  public final cz6<InsightCollectionRefreshPresenter> refreshPresenterProvider;

  public InsightCollectionPresenterFactory(
      cz6<InsightCollectionRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public InsightCollectionPresenter get() {
    return provideInsightCollectionPresenter(refreshPresenterProvider);
  }

  public static InsightCollectionPresenterFactory create(
      cz6<InsightCollectionRefreshPresenter> refreshPresenterProvider) {
    return new InsightCollectionPresenterFactory(refreshPresenterProvider);
  }

  public static InsightCollectionPresenter provideInsightCollectionPresenter(
      cz6<InsightCollectionRefreshPresenter> refreshPresenterProvider) {
    return new InsightCollectionPresenter(refreshPresenterProvider.get());
  }
}
