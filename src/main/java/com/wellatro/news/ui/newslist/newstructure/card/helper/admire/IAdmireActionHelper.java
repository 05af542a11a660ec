package com.wellatro.news.ui.newslist.newstructure.card.helper.admire;

/**
 * Follow actions on the author of a card: open the author's page, ask whether the user follows
 * the author, follow and unfollow. Each action reports the state it ends in through the callback.
 */
public interface IAdmireActionHelper<T> {
    void launchSource(T card, IUiCallback callback);

    void requestStatus(T card, IUiCallback callback);

    void admire(T card, IUiCallback callback);

    void dislike(T card, IUiCallback callback);

    interface IUiCallback {
        /**
         * admire tells whether the user follows the author; loading whether the action is still
         * running.
         */
        void onStatus(boolean admire, boolean loading);
    }
}
