/*
 * Middle step of the favorites rebuild: runs after the deleted favorites are removed locally. It
 * saves the remaining favorites, or reports the full list straight away when none remain.
 */
package unnamed;

import com.wellatro.news.favorite.content.Favorite;

import java.util.List;

/**
 * 本地删除已被标记删除的收藏后的回调
 * 随后保存其余收藏
 */
public class DeletedFavoritesCallback implements FavoriteDataSource2.DeleteCallback{
    public final FavoriteQueryCallback queryCallback;
    public final List activeFavorites;
    public final List allFavorites;


    public DeletedFavoritesCallback(FavoriteQueryCallback queryCallback,List activeFavorites, List allFavorites){
        this.queryCallback = queryCallback;
        this.activeFavorites = activeFavorites;
        this.allFavorites = allFavorites;
    }

    /**
     * The delete outcome is ignored, and the caller always receives code 0 with the full,
     * unfiltered list.
     */
    @Override
    public void onResult(int success, List<Favorite> successList, List<Favorite> deleteFavoriteList) {
        // Save the remaining favorites locally
        if(!activeFavorites.isEmpty()){
            // Passes itself along so the final callback can reach queryCallback and allFavorites.
            FavoriteRepositoryImpl.getLocalSource(queryCallback.repository).saveFavorites(activeFavorites,new DeletedFavoritesUpdateCallback(this));
        }else{
            queryCallback.callback.onResult(0, allFavorites);
        }
    }
}
