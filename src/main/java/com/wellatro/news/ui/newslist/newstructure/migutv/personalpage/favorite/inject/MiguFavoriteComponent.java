package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerMiguFavoriteComponent.
 */
@RefreshScope
@Component(modules = {
        MiguFavoriteModule.class,
        SchedulerModule.class,
})
public interface MiguFavoriteComponent {
    void inject(MiguMovieFragment fragment);
    void inject(MiguTVProgramFragment fragment);
}
