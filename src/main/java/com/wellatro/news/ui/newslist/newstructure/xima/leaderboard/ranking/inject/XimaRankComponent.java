package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.inject;

import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerXimaRankComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        XimaRankModule.class,
})
public interface XimaRankComponent {
    void inject(XimaRankFragment fragment);
}
