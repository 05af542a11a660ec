/*
 * Declares a RefreshScope Dagger subcomponent that fills the injected fields of a
 * DailyThemeFragment. It uses DailyThemeModule and its nested presenter declarations, plus the
 * scheduler, channel, transformer and daily list modules that the daily channel component also
 * uses.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemeFragment
import com.wellatro.thor.annotation.RefreshScope
import com.wellatro.thor.inject.SchedulerModule

import dagger.Subcomponent

/**
 * Description: everyday theme
 *
 */
@RefreshScope
@Subcomponent(modules = [
    DailyThemeModule::class,
    DailyThemeModule.NormalChannelPresenterDeclarations::class,
    SchedulerModule::class,
    ChannelModule::class,
    NormalChannelTransformerModule::class,
    DailyListDeclarations::class])
interface DailyThemeComponent {
    /**
     * 注入Fragment
     */
    fun inject(dailyThemeFragment: DailyThemeFragment)
}
