/*
 * Dagger subcomponent under RefreshScope that combines six modules, including the kuaixun
 * transformer module, to inject a KuaiXunChannelFragment.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListUnDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

@RefreshScope
@Subcomponent(modules = {
        KuaiXunModule.class,
        ChannelModule.class,
        SchedulerModule.class,
        KuaiXunModule.Declarations.class,
        KuaixunChannelTransformerModule.class,
        NewsListUnDeclarations.class,
})
public interface KuaiXunChannelComponent {
    // The fragment's injected members are filled only when this is called with it.
    void inject(KuaiXunChannelFragment fragment);
}
