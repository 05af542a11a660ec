package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; KuaiShouChannelComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ChannelModule.class,
        KuaiShouChannelTransformerModule.class,
        SchedulerModule.class,
        CommonNormalModule.class,
        KuaiShouModule.class,
})
public interface KuaiShouChannelComponent {
    void inject(final KuaiShouChannelFragment kuaiShouChannelFragment);
}
