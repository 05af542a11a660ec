package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.inject;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerXimaHistoryComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        XimaHistoryModule.class,
})
public interface XimaHistoryComponent {
    void inject(XimaHistoryFragment fragment);
}
