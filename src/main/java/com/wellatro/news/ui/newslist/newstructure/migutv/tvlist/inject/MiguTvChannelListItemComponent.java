package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;
import dagger.Subcomponent;

/**
 * Subcomponent of MiGuTvChannelComponent, built by DaggerMiGuTvChannelComponent.
 */
@RefreshScope
@Subcomponent(modules = {
        MiguTvChannelListModule.class,
        SchedulerModule.class,
        MiguTvChannelListTransformerModule.class,
})
public interface MiguTvChannelListItemComponent {
    void inject(MiguTvChannelListFragment miguTvChannelListFragment);
}
