/*
 * Declares a RefreshScope Dagger subcomponent that injects an OlympicTokyoListFragment. Its graph
 * combines the common normal-channel bindings, the nested OlympicModule declarations, the Olympic
 * list declarations and the shared scheduler, channel and transformer modules.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoListFragment
import com.wellatro.thor.annotation.RefreshScope
import com.wellatro.thor.inject.SchedulerModule

import dagger.Subcomponent

@RefreshScope
@Subcomponent(modules = [
    CommonNormalModule::class,
    SchedulerModule::class,
    ChannelModule::class,
    OlympicModule.Declarations::class,
    NormalChannelTransformerModule::class,
    OlympicListDeclarations::class
])
/**
 * Instances come from a parent component, which must supply any binding that these modules do not
 * provide.
 */
interface OlympicChannelComponent {
    /**
     * 注入Fragment
     */
    fun inject(olympicTokyoFragment: OlympicTokyoListFragment)
}
