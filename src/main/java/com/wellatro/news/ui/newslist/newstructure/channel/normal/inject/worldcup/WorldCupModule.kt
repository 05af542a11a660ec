/*
 * Wires the world cup channel into Dagger by mapping two presenter interfaces onto
 * WorldCupChannelPresenter, while the three included modules supply the rest of the channel's
 * dependencies.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.worldcup

import com.wellatro.news.data.card.Card
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelPresenter
import com.wellatro.thor.presentation.IRefreshPagePresenter

import dagger.Binds
import dagger.Module

import unnamed.RecyclerViewModule5

@Module(includes = [CommonNormalModule::class,
    RecyclerViewModule5::class,
    NormalChannelTransformerModule::class])
abstract class WorldCupModule {

    @Binds
    abstract fun bindChannelPresenter(presenter: WorldCupChannelPresenter?): IChannelPresenter?

    @Binds
    abstract fun bindRefreshPagePresenter(presenter: WorldCupChannelPresenter?): IRefreshPagePresenter<Card>?
}
