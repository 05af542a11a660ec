/*
 * Factory that builds a new ComicBoardRefreshPresenter on each get(). It pulls one
 * ComicBoardInteractor and one ComicComplexListPresenter from its providers at that moment.
 * create() only wraps the two providers. The static newInstance() does the actual construction, so
 * it can be used without a factory instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComicBoardRefreshPresenterFactory implements  Factory<ComicBoardRefreshPresenter> {
    public final Provider<ComicBoardInteractor> listProvider;
    public final Provider<ComicComplexListPresenter> configProvider;

    public ComicBoardRefreshPresenterFactory(Provider<ComicBoardInteractor> listProvider,
                                             Provider<ComicComplexListPresenter> configProvider) {

        this.listProvider = listProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ComicBoardRefreshPresenter get() {
        return newInstance(listProvider, configProvider);
    }

    public static ComicBoardRefreshPresenterFactory create(Provider<ComicBoardInteractor> listProvider,
                                                           Provider<ComicComplexListPresenter> configProvider) {

        return new ComicBoardRefreshPresenterFactory(listProvider, configProvider);
    }

    public static ComicBoardRefreshPresenter newInstance(Provider<ComicBoardInteractor> listProvider,
                                                         Provider<ComicComplexListPresenter> configProvider) {

        // Both providers are resolved at call time, interactor first, and the two values are
        // passed in that order to the presenter constructor.
        return new ComicBoardRefreshPresenter(listProvider.get(), configProvider.get());
    }

}
