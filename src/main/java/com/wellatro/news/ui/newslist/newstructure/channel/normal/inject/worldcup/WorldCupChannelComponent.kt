/*
 * Declares a RefreshScope Dagger subcomponent built from the scheduler, channel and WorldCupModule
 * bindings. WorldCupChannelFragment uses it to fill its injected fields, including the presenter
 * that it then casts.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.worldcup

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelFragment
import com.wellatro.thor.annotation.RefreshScope
import com.wellatro.thor.inject.SchedulerModule

import dagger.Subcomponent

@RefreshScope
@Subcomponent(
        modules = [SchedulerModule::class, ChannelModule::class, WorldCupModule::class]
)
interface WorldCupChannelComponent {
    /**
     * 注入Fragment
     */
    fun inject(fragment: WorldCupChannelFragment)
}
