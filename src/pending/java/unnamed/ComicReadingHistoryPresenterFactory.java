/*
 * Dagger factory for ComicReadingHistoryPagePresenter. Each get builds a new presenter: it is
 * constructed with the refresh presenter, then the DeleteAlbumHistoryUseCase and
 * ComicReadingUseCase are injected through ComicReadingHistoryPagePresenter_MembersInjector. Every
 * provider is called once per get, so any sharing of dependencies between presenters depends on
 * how those providers are scoped. Field names do not follow their types; the declared Provider
 * types are what identify each dependency.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;

public final class ComicReadingHistoryPresenterFactory implements Factory<ComicReadingHistoryPagePresenter> {
    /**
     * Supplies the constructor argument.
     */
    public final Provider<ComicReadingHistoryRefreshPresenter> refreshPresenterProvider;

    /**
     * Supplies the DeleteAlbumHistoryUseCase passed to injectDeleteAlbumHistoryUseCase.
     */
    public final Provider<DeleteAlbumHistoryUseCase> contentPresenterProvider;

    /**
     * Supplies the ComicReadingUseCase passed to injectComicReadingGetListUseCase.
     */
    public final Provider<ComicReadingUseCase> actionPresenterProvider;

    public ComicReadingHistoryPresenterFactory(Provider<ComicReadingHistoryRefreshPresenter> refreshPresenterProvider, Provider<DeleteAlbumHistoryUseCase> contentPresenterProvider, Provider<ComicReadingUseCase> actionPresenterProvider) {
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.contentPresenterProvider = contentPresenterProvider;
        this.actionPresenterProvider = actionPresenterProvider;
    }

    public static ComicReadingHistoryPresenterFactory create(Provider<ComicReadingHistoryRefreshPresenter> refreshPresenterProvider, Provider<DeleteAlbumHistoryUseCase> contentPresenterProvider, Provider<ComicReadingUseCase> actionPresenterProvider) {
        // A static route to the same constructor, taking the same three providers.
        return new ComicReadingHistoryPresenterFactory(refreshPresenterProvider, contentPresenterProvider, actionPresenterProvider);
    }

    @Override
	public ComicReadingHistoryPagePresenter get() {
        return newInstance(refreshPresenterProvider, contentPresenterProvider, actionPresenterProvider);
    }

    public static ComicReadingHistoryPagePresenter newInstance(Provider<ComicReadingHistoryRefreshPresenter> refreshPresenterProvider, Provider<DeleteAlbumHistoryUseCase> contentPresenterProvider, Provider<ComicReadingUseCase> actionPresenterProvider) {
        // The presenter must exist before its fields can be injected, so construction comes first;
        // the two injections do not depend on each other's order.
        ComicReadingHistoryPagePresenter instance = new ComicReadingHistoryPagePresenter(refreshPresenterProvider.get());
        ComicReadingHistoryPagePresenter_MembersInjector.injectDeleteAlbumHistoryUseCase(instance, contentPresenterProvider.get());
        ComicReadingHistoryPagePresenter_MembersInjector.injectComicReadingGetListUseCase(instance, actionPresenterProvider.get());
        return instance;
    }
}
