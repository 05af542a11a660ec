package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; KuaishouThemeChannelComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ChannelModule.class,
        KuaiShouThemeChannelTransformerModule.class,
        SchedulerModule.class,
        CommonNormalModule.class,
        KuaishouThemeModule.class,
})
public interface KuaishouThemeChannelComponent {
    void inject(KuaishouThemeChannelFragment kuaishouThemeChannelFragment);
}
