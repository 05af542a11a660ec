/*
 * Assigns a ComicDetailPagePresenter straight into the pagePresenter field of a
 * ComicAlbumDetailActivity, so that field must be reachable from this package.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicDetailPagePresenter;

public final class ComicAlbumDetailActivityMembersInjector implements MembersInjector<ComicAlbumDetailActivity> {
  public static void injectPa(ComicAlbumDetailActivity instance, ComicDetailPagePresenter pagePresenter) {
    instance.pagePresenter = pagePresenter;
  }
}
