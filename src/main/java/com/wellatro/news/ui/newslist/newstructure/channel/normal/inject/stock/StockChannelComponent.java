package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.CommonLinearRecyclerViewDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; StockChannelComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ChannelModule.class,
        CommonLinearRecyclerViewDeclarations.class,
        SchedulerModule.class,
        StockChannelTransformerModule.class,
        CommonNormalModule.class,
})
public interface StockChannelComponent {
    void inject(StockChannelFragment stockChannelFragment);
}
