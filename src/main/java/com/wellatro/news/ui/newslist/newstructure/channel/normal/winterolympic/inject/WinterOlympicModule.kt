/*
 * Declares Dagger bindings for the winter olympic channel. WinterOlympicChannelPresenter serves
 * both presenter interfaces, and WinterOlympicRepository serves both CardListOperations and
 * ReferenceCounted.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject

import com.wellatro.news.data.card.Card
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data.WinterOlympicRepository
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelPresenter
import com.wellatro.thor.presentation.IRefreshPagePresenter

import dagger.Binds
import dagger.Module

import unnamed.CardListOperations
import unnamed.ReferenceCounted

/**
 * The outer module declares no bindings itself and does not include Declarations, so those
 * bindings take effect only where a component or module includes Declarations.
 */
@Module
class WinterOlympicModule {

    @Module
    interface Declarations {
        @Binds
        fun bindChannelPresenter(presenter: WinterOlympicChannelPresenter?): IChannelPresenter?

        @Binds
        fun bindUpdatableListRepository(repository: WinterOlympicRepository?): CardListOperations?

        @Binds
        fun bindRefrenceCounter(repository: WinterOlympicRepository?): ReferenceCounted?

        @Binds
        fun bindRefreshPagePresenter(presenter: WinterOlympicChannelPresenter?): IRefreshPagePresenter<Card>?
    }
}
