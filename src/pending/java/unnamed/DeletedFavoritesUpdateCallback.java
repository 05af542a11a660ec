/*
 * Final step of the delete-then-save chain. It ignores the save result and gives the outer
 * callback code 0 with the full list, including deleted entries.
 */
package unnamed;

import com.wellatro.news.favorite.content.Favorite;

import java.util.List;

/**
 * 保存其余收藏后的回调,返回全部收藏
 */
public class DeletedFavoritesUpdateCallback implements FavoriteDataSource2.DeleteCallback{

    public final DeletedFavoritesCallback parent;

    public DeletedFavoritesUpdateCallback(DeletedFavoritesCallback parent){
        this.parent = parent;
    }

    @Override
    public void onResult(int i, List<Favorite> list, List<Favorite> deleteFavoriteList) {
        parent.queryCallback.callback.onResult(0, parent.allFavorites);
    }
}
