/*
 * Dagger factory that builds an InsightCollectionPresenter around a refresh presenter. Both get
 * and the static provide method resolve the refresh presenter provider at call time, so each get
 * call creates a new presenter with whatever that provider yields.
 */
package unnamed;

import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionPresenter;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class InsightCollectionPresenterFactory implements Factory<InsightCollectionPresenter> {
  public final Provider<InsightCollectionRefreshPresenter> refreshPresenterProvider;

  public InsightCollectionPresenterFactory(
      Provider<InsightCollectionRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public InsightCollectionPresenter get() {
    return provideInsightCollectionPresenter(refreshPresenterProvider);
  }

  public static InsightCollectionPresenterFactory create(
      Provider<InsightCollectionRefreshPresenter> refreshPresenterProvider) {
    return new InsightCollectionPresenterFactory(refreshPresenterProvider);
  }

  public static InsightCollectionPresenter provideInsightCollectionPresenter(
      Provider<InsightCollectionRefreshPresenter> refreshPresenterProvider) {
    // Calls refreshPresenterProvider.get() once per presenter; whether the refresh presenter is
    // shared depends on that provider's scope.
    return new InsightCollectionPresenter(refreshPresenterProvider.get());
  }
}
