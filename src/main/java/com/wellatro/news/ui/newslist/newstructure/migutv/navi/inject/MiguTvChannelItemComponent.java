package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Subcomponent;

/**
 * Subcomponent of MiGuTvChannelComponent, built by DaggerMiGuTvChannelComponent.
 */
@RefreshScope
@Subcomponent(modules = {
        MiguTvChannelItemModule.class,
        SchedulerModule.class,
        MiguTvChannelTransformerModule.class,
})
public interface MiguTvChannelItemComponent {
    void inject(MiguTvChannelFragment miguTvChannelFragment);
}
