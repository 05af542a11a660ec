/*
 * Finishes a favorites query after the current list is stored locally, handing the whole list to
 * the waiting callback.
 */
package unnamed;

import com.wellatro.news.favorite.content.Favorite;

import java.util.List;

/**
 * 将当前的收藏数据存储到本地的结果回调
 */
public class FavoriteSaveCallback implements FavoriteDataSource2.DeleteCallback {
    public final FavoriteQueryCallback queryCallback;
    public final List allFavorites;

    public FavoriteSaveCallback(FavoriteQueryCallback queryCallback,List allFavorites){
        this.queryCallback = queryCallback;
        this.allFavorites = allFavorites;
    }
    @Override
    public void onResult(int success, List<Favorite> successList, List<Favorite> deleteFavoriteList) {
        // Reports 0 with allFavorites whatever success value or lists the save passed in.
        queryCallback.callback.onResult(0,allFavorites);
    }
}
