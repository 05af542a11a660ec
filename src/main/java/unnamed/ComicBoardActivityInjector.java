/*
 * Hands a ComicBoardListPresenter to a ComicBoardActivity by writing it directly into the
 * activity's public presenter field, so the field stays unset until injectPresenter runs.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.board.ComicBoardActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardListPresenter;

public final class ComicBoardActivityInjector implements MembersInjector<ComicBoardActivity> {
  public static void injectPresenter(ComicBoardActivity instance, ComicBoardListPresenter presenter) {
    instance.presenter = presenter;
  }
}
