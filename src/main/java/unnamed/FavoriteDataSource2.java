/*
 * Declares operations on saved favorites and their tags: loading by content type or tag, counting,
 * tagging, untagging and deleting. Results come back through the nested callback interfaces rather
 * than return values. The exception is getCount, which returns an RxJava Single. ChangeListener
 * lets observers hear about favorite and tag changes.
 */
package unnamed;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;

import io.reactivex.Single;

import java.util.List;

public interface FavoriteDataSource2 {

    void loadFavorites(int count, int contentType, String tag, FavoriteListCallback callback);

    Single<Integer> getCount();

    void addTags(List<Favorite> favorites, List<Tag> tags, TagCallback callback);

    void deleteFavorites(List<Favorite> favorites, DeleteCallback callback);

    void removeTagFromFavorites(List<Favorite> favorites, Tag tag, TagCallback callback);

    void updateTags(Favorite favorite, List<Tag> deletedTags, List<Tag> addedTags, TagCallback callback);

    void addChangeListener(ChangeListener listener);

    void loadFavoritesByTag(long tagId, FavoriteListCallback callback);

    void deleteTag(long tagId);

    interface FavoriteListCallback {
        void onResult(int count, List<Favorite> favoriteList);
    }

    interface TagCallback {
        void onResult(int count, List<Tag> tags);
    }

    interface DeleteCallback {
        /**
         * A partial delete is reported, not thrown: successes and failures arrive in separate
         * lists alongside the success value.
         */
        void onResult(int success, List<Favorite> successList, List<Favorite> failList);
    }

    interface ChangeListener {
        void onChanged();

        void onTagsChanged(List<Tag> tags);
    }
}
