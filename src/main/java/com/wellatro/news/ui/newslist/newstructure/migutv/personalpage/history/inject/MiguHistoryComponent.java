package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerMiguHistoryComponent.
 */
@RefreshScope
@Component(modules = {
        MiguHistoryModule.class,
        SchedulerModule.class,
})
public interface MiguHistoryComponent {
    void inject(MiguMovieFragment miguMovieFragment);
    void inject(MiguTVProgramFragment miguTVProgramFragment);
}
