package unnamed;

import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionPresenter;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionRefreshPresenter;

public final class NewsCollectionPresenterFactory implements Provider2<NewsCollectionPresenter> {
    public final InstanceProvider<NewsCollectionRefreshPresenter> refreshPresenterProvider;

    public NewsCollectionPresenterFactory(
            InstanceProvider<NewsCollectionRefreshPresenter> refreshPresenterProvider) {
        this.refreshPresenterProvider = refreshPresenterProvider;
    }

    public static NewsCollectionPresenterFactory create(
            InstanceProvider<NewsCollectionRefreshPresenter> refreshPresenterProvider) {
        return new NewsCollectionPresenterFactory(refreshPresenterProvider);
    }

    @Override
    public NewsCollectionPresenter get() {
        return provideInstance(refreshPresenterProvider);
    }

    public static NewsCollectionPresenter provideInstance(
            InstanceProvider<NewsCollectionRefreshPresenter> refreshPresenterProvider) {
        return new NewsCollectionPresenter(refreshPresenterProvider.get());
    }
}
