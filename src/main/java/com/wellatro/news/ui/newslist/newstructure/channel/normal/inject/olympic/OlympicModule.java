package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoPresenter;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of the Olympic channel component on top of CommonNormalModule.
 */
public interface OlympicModule {

    /**
     * The channel presenter and the page presenter interfaces both resolve to the Olympic
     * presenter.
     */
    @Module
    interface Declarations {

        @Binds
        IChannelPresenter bindChannelPresenter(OlympicTokyoPresenter presenter);

        @Binds
        IRefreshPagePresenter<Card> bindRefreshPagePresenter(OlympicTokyoPresenter presenter);
    }
}
