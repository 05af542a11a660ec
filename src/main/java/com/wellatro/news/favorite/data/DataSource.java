/*
 * Declares the contract for reading and changing favorites and their tags. Most operations report
 * back asynchronously through one of the four nested callback interfaces instead of returning a
 * value. getCount instead returns an RxJava Single, and resetUser has no result at all. Tag
 * operations report an int result code plus any created tags, favorite operations report affected
 * and failed lists, and loads report a result code with the list.
 */
package com.wellatro.news.favorite.data;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;

import io.reactivex.Single;

import java.util.List;

public interface DataSource {
    void getTags(TagsReadCallback callback);

    void updateFavorite(Favorite favorite, final List<Tag> addTags, final List<Tag> removeTags, TagOperationCallback callback);

    void deleteFavorites(List<Favorite> favoriteList, FavoritesOperationCallback callback);

    void addTagsForFavorites(List<Favorite> favorites, List<Tag> tags, TagOperationCallback callback);

    void clearTag(List<Favorite> favorites, Tag tag, TagOperationCallback callback);

    void getFavorites(int start, int count, String type, FavoritesLoadCallback callback);

    void getFavoritesLaterThan(long timestamp, FavoritesLoadCallback callback);

    Single<Integer> getCount();

    void resetUser(long userId);

    interface TagsReadCallback {
        void onNoTag();

        void onTagsLoaded(List<Tag> tags);
    }

    interface FavoritesOperationCallback {
        void onResult(int resultCode, List<Favorite> effectedFavoriteList, List<Favorite> failureFavoriteList);
    }

    interface FavoritesLoadCallback {
        void onFavoritesLoaded(int resultCode, List<Favorite> favoriteList);
    }

    interface TagOperationCallback {
        void onTagResult(int resultCode, List<Tag> createdTagList);
    }
}
