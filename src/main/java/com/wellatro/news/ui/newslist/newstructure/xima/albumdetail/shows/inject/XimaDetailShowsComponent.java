package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.inject;

import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerXimaDetailShowsComponent.
 */
@RefreshScope
@Component(modules = {
        XimaDetailShowsModule.class,
        SchedulerModule.class,
})
public interface XimaDetailShowsComponent {
    void inject(XimaDetailShowsFragment fragment);
}
