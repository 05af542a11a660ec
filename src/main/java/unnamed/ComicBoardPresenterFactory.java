/*
 * Dagger factory that builds a ComicBoardPresenter from two providers, one for a
 * ComicBoardRefreshPresenter and one for a String. get() delegates to the static newInstance,
 * which pulls one value from each provider at the moment of the call, so every get() constructs a
 * new presenter from whatever the providers return then. create() only wraps the providers and
 * resolves nothing.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComicBoardPresenterFactory implements Factory<ComicBoardPresenter> {
  public final Provider<ComicBoardRefreshPresenter> boardRefreshPresenterProvider;

  public final Provider<String> stringProvider;

  public ComicBoardPresenterFactory(
      Provider<ComicBoardRefreshPresenter> boardRefreshPresenterProvider,
      Provider<String> stringProvider) {
    this.boardRefreshPresenterProvider = boardRefreshPresenterProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ComicBoardPresenter get() {
    return newInstance(boardRefreshPresenterProvider, stringProvider);
  }

  public static ComicBoardPresenterFactory create(
      Provider<ComicBoardRefreshPresenter> boardRefreshPresenterProvider,
      Provider<String> stringProvider) {
    return new ComicBoardPresenterFactory(boardRefreshPresenterProvider, stringProvider);
  }

  public static ComicBoardPresenter newInstance(
      Provider<ComicBoardRefreshPresenter> boardRefreshPresenterProvider,
      Provider<String> stringProvider) {
    // The refresh presenter provider is resolved before the string provider.
    return new ComicBoardPresenter(boardRefreshPresenterProvider.get(), stringProvider.get());
  }
}
