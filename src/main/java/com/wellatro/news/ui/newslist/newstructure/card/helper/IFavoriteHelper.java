package com.wellatro.news.ui.newslist.newstructure.card.helper;

/**
 * Adds a card to the user's favorites and takes it out again, telling the caller how it went.
 */
public interface IFavoriteHelper<T> {
    void favoriteDoc(T card, FavoriteActionCallback callback);

    void unFavoriteDoc(T card, FavoriteActionCallback callback);

    interface FavoriteActionCallback {
        void onSuccess();

        void onError(int errorCode);
    }
}
