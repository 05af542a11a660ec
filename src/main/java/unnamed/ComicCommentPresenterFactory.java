/*
 * Dagger-style factory that builds a ComicCommentPresenter from four providers. Two values go to
 * the constructor and two are set afterwards through ComicCommentPresenter_MembersInjector. get()
 * delegates to the static newInstance, so every call asks each provider again and yields a fresh
 * presenter. Whether the injected parts are shared between presenters depends on the providers.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentPresenter_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.MyCommentLoadMoreUseCase;

public final class ComicCommentPresenterFactory implements Factory<ComicCommentPresenter> {
    public final Provider<ComicCommentRefreshPresenter> refreshPresenterProvider;
    public final Provider<ComicAlbum> albumProvider;
    public final Provider<MyCommentLoadMoreUseCase> helperProvider;
    public final Provider<ComicReadingHistoryPresenter> infoProvider;

    public ComicCommentPresenterFactory(Provider<ComicCommentRefreshPresenter> refreshPresenterProvider, Provider<ComicAlbum> albumProvider, Provider<MyCommentLoadMoreUseCase> helperProvider, Provider<ComicReadingHistoryPresenter> infoProvider) {
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.albumProvider = albumProvider;
        this.helperProvider = helperProvider;
        this.infoProvider = infoProvider;
    }

    /**
     * Static entry point equal to the constructor; it only stores the providers and builds nothing
     * yet.
     */
    public static ComicCommentPresenterFactory create(Provider<ComicCommentRefreshPresenter> refreshPresenterProvider, Provider<ComicAlbum> albumProvider, Provider<MyCommentLoadMoreUseCase> helperProvider, Provider<ComicReadingHistoryPresenter> infoProvider) {
        return new ComicCommentPresenterFactory(refreshPresenterProvider, albumProvider, helperProvider, infoProvider);
    }

    public static ComicCommentPresenter newInstance(Provider<ComicCommentRefreshPresenter> refreshPresenterProvider, Provider<ComicAlbum> albumProvider, Provider<MyCommentLoadMoreUseCase> helperProvider, Provider<ComicReadingHistoryPresenter> infoProvider) {
        // Constructor arguments are resolved first, and the two member injections below run on the
        // already built instance, so the presenter's constructor cannot rely on the load-more use
        // case or the reading history presenter being set.
        ComicCommentPresenter instance = new ComicCommentPresenter(refreshPresenterProvider.get(), albumProvider.get());
        ComicCommentPresenter_MembersInjector.injectMyCommentLoadMoreUseCase(instance, helperProvider.get());
        ComicCommentPresenter_MembersInjector.injectComicReadingHistoryPresenter(instance, infoProvider.get());
        return instance;
    }

    @Override
    public ComicCommentPresenter get() {
        // No caching: each get() resolves all four providers again and returns a new presenter.
        return newInstance(refreshPresenterProvider, albumProvider, helperProvider, infoProvider);
    }
}
