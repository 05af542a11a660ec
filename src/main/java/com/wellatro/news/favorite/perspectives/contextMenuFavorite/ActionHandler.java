/*
 * Forwards a click on a favorite to the ContextMenuFavoriteFragment passed to the constructor,
 * which opens it through jumpToContextMenuFavorite.
 */
package com.wellatro.news.favorite.perspectives.contextMenuFavorite;

import com.wellatro.news.favorite.content.Favorite;

public class ActionHandler {
    public final ContextMenuFavoriteFragment mContextMenuFavoriteFragment;

    public ActionHandler(ContextMenuFavoriteFragment contextMenuFavoriteFragment) {
        this.mContextMenuFavoriteFragment = contextMenuFavoriteFragment;
    }

    public void favoriteClicked(Favorite favorite) {
        mContextMenuFavoriteFragment.jumpToContextMenuFavorite(favorite);
    }
}
