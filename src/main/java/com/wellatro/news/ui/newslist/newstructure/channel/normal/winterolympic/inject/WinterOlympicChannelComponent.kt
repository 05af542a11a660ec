package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelFragment
import com.wellatro.thor.annotation.RefreshScope
import com.wellatro.thor.inject.SchedulerModule

import dagger.Subcomponent

@RefreshScope
@Subcomponent(
    modules = [
        WinterOlympicModule::class,
        SchedulerModule::class,
        ChannelModule::class,
        WinterOlympicModule.Declarations::class,
        NormalChannelTransformerModule::class,
        WinterOlympicListDeclarations::class]
)
interface WinterOlympicChannelComponent {
    /**
     * 注入Fragment
     */
    fun inject(winterOlympicChannelFragment: WinterOlympicChannelFragment)
}
