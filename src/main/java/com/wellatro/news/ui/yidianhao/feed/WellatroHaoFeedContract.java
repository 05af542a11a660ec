package com.wellatro.news.ui.yidianhao.feed;

/**
 * Contract of the we-media feed list.
 */
public interface WellatroHaoFeedContract {

    interface Presenter {
        /**
         * Told when a card opens another page, so the list knows it is left.
         */
        void leftForOtherPage();
    }
}
