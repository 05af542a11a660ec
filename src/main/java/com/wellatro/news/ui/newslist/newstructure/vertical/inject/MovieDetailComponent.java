package com.wellatro.news.ui.newslist.newstructure.vertical.inject;

import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.MovieDetailFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerMovieDetailComponent.
 */
@RefreshScope
@Component(modules = {
        VerticalModule.class,
        SchedulerModule.class,
        VerticalTransformerModule.class,
})
public interface MovieDetailComponent {
    void inject(MovieDetailFragment movieDetailFragment);
}
