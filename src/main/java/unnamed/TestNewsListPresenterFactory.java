/*
 * Dagger factory that builds a TestNewsListPresenter from two providers, one for a Card refresh
 * presenter and one for RefreshData. get delegates to the static newInstance, which calls each
 * provider's get at that moment. So every get call builds a new presenter from whatever the
 * providers return then.
 */
package unnamed;

import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListPresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class TestNewsListPresenterFactory implements Factory<TestNewsListPresenter> {
  public final Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> presenterProvider;

  public final Provider<RefreshData> refreshDataProvider;

  public TestNewsListPresenterFactory(
      Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> presenterProvider,
      Provider<RefreshData> refreshDataProvider) {
    this.presenterProvider = presenterProvider;
    this.refreshDataProvider = refreshDataProvider;
  }

  @Override
  public TestNewsListPresenter get() {
    return newInstance(presenterProvider, refreshDataProvider);
  }

  /**
   * Only wraps the two providers; nothing is resolved until get is called.
   */
  public static TestNewsListPresenterFactory create(
      Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> presenterProvider,
      Provider<RefreshData> refreshDataProvider) {
    return new TestNewsListPresenterFactory(presenterProvider, refreshDataProvider);
  }

  public static TestNewsListPresenter newInstance(
      Provider<RefreshPresenter<Card, RefreshRequest, RefreshResponse<Card>>> presenterProvider,
      Provider<RefreshData> refreshDataProvider) {
    // The refresh presenter is resolved before the RefreshData, and both go straight to the
    // presenter's constructor.
    return new TestNewsListPresenter(presenterProvider.get(), refreshDataProvider.get());
  }
}
