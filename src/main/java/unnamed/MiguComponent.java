/*
 * Declares a Dagger component in RefreshScope, built from the favorite module, its declarations
 * and the scheduler module. Its inject methods fill the injectable fields of the TV-program and
 * movie fragments, one overload per fragment type.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject.MiguFavoriteModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {MiguFavoriteModule.class, MiguFavoriteModule.Declarations.class, SchedulerModule.class})
public interface MiguComponent {
    void inject(MiguTVProgramFragment fragment);

    void inject(MiguMovieFragment fragment);
}
