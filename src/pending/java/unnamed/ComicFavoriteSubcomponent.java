/*
 * Dagger subcomponent, scoped by RefreshScope and built from AppModule4 and SchedulerModule, whose
 * single method injects dependencies into a ComicFavoriteFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Subcomponent(modules = {AppModule4.class, SchedulerModule.class})
public interface ComicFavoriteSubcomponent {
    void inject18(ComicFavoriteFragment fragment);
}
