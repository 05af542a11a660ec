/*
 * Dagger subcomponent in RefreshScope that assembles the Insight channel's normal, scheduler,
 * channel, presenter-declaration, transformer and news-list modules and injects the resulting
 * bindings into an InsightChannelFragment.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelFragment
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations
import com.wellatro.thor.annotation.RefreshScope
import com.wellatro.thor.inject.SchedulerModule
import dagger.Subcomponent

@RefreshScope
@Subcomponent(
    modules = [InsightNormalModule::class,
        SchedulerModule::class,
        ChannelModule::class,
        InsightNormalModule.InsightChannelPresenterDeclarations::class,
        InsightChannelTransformerModule::class,
        NewsListDeclarations::class]
)
interface InsightChannelComponent {

    /**
     * Fills the fragment's injected members; objects in RefreshScope are shared only within one
     * instance of this component.
     */
    fun inject(insightChannelFragment: InsightChannelFragment)
}
