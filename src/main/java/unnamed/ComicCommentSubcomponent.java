/*
 * Declares a refresh-scoped Dagger subcomponent built from the comic comment and comic album
 * modules, whose inject4 method injects dependencies into a ComicCommentFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicCommentModule;

@RefreshScope
@Subcomponent(
        modules = {ComicCommentModule.class, ComicAlbumModule.class}
)
public interface ComicCommentSubcomponent {
   void inject4(ComicCommentFragment ct);
}
