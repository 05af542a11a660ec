package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.inject;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Component;

/**
 * Component built by DaggerXimaComponent.
 */
@RefreshScope
@Component(modules = {
        SchedulerModule.class,
        XimaModule.class,
})
public interface XimaComponent {
    void inject(XimaFragment fragment);
}
