/*
 * Declares a Dagger subcomponent in the RefreshScope scope that builds the object graph for the
 * daily channel screen and fills the injected fields of a DailyChannelFragment.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelFragment
import com.wellatro.thor.annotation.RefreshScope
import com.wellatro.thor.inject.SchedulerModule

import dagger.Subcomponent

/**
 * Bindings scoped with RefreshScope are shared within one instance of this component, so each new
 * component instance starts with a fresh set.
 */
@RefreshScope
@Subcomponent(
        modules = [
            DailyChannelModule::class,
            DailyChannelModule.NormalChannelPresenterDeclarations::class,
            SchedulerModule::class,
            ChannelModule::class,
            NormalChannelTransformerModule::class,
            DailyListDeclarations::class
        ]
)
interface DailyChannelComponent {
    /**
     * 注入Fragment
     */
    fun inject(dailyChannelFragment: DailyChannelFragment)
}
