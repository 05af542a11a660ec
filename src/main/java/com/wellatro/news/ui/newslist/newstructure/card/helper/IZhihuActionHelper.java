package com.wellatro.news.ui.newslist.newstructure.card.helper;

/**
 * Actions on the Zhihu channel of a Q&A card.
 */
public interface IZhihuActionHelper {

    interface IUICallback {
        void onSubscribeSuccess();

        void onSubscribeFail();
    }
}
