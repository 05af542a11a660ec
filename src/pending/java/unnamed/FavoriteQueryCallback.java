/*
 * Rebuilds local favorites from a remote page. The local store is cleared, the cached tags are
 * saved with the user's id, and the list is split into deleted and active entries. The chain then
 * ends at the caller's callback with the whole list.
 */
package unnamed;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Load favorites task Callback<p>
 * 根据网络请求到的数据,对本地数据库中的收藏条目进行重构
 */
public class FavoriteQueryCallback implements FavoriteDataSource2.FavoriteListCallback{
    public final FavoriteDataSource2.FavoriteListCallback callback;
    public final FavoriteRepositoryImpl repository;

    public FavoriteQueryCallback(FavoriteRepositoryImpl repository,FavoriteDataSource2.FavoriteListCallback callback){
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onResult(int retCode, final List<Favorite> favorites) {
        // Only a successful, non-empty page rebuilds. Any error or empty page is reported as code
        // 0 with a null list, and local data stays as it was.
        if (retCode == 0 && favorites != null && !favorites.isEmpty()) {
            // Clear the local db
            FavoriteRepositoryImpl.getLocalSource(repository).clearAll();
            // Get the user id
            long userId = favorites.get(0).mUserId;
            for (Tag tag : FavoriteRepositoryImpl.getRemoteSource(repository).tagCache) {
                tag.mUserId = userId;
                FavoriteRepositoryImpl.getLocalSource(repository).saveTag(tag);
            }

            List<Favorite> deleteFavoriteList = new ArrayList<>();
            List<Favorite> favoriteList = new ArrayList<>();
            for(Favorite favorite : favorites){
                if(favorite.isDeleted()){
                    deleteFavoriteList.add(favorite);
                }else{
                    favoriteList.add(favorite);
                }
            }
            // With deletions, DeletedFavoritesCallback and then DeletedFavoritesUpdateCallback run
            // before the callback; without them, FavoriteSaveCallback runs directly.
            if(!deleteFavoriteList.isEmpty()){
                FavoriteRepositoryImpl.getLocalSource(repository).deleteFavorites(deleteFavoriteList,new DeletedFavoritesCallback(this, favoriteList,favorites));
            }else{
                FavoriteRepositoryImpl.getLocalSource(repository).saveFavorites(favoriteList,new FavoriteSaveCallback(this,favorites));
            }
        } else {
            callback.onResult(0, null);
        }
    }
}
