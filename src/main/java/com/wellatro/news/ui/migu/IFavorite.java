package com.wellatro.news.ui.migu;

/**
 * A card that can be kept in the user's favorites; the id is what the delete request names.
 */
public interface IFavorite {
    String getFavoriteId();
}
