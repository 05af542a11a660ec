package com.wellatro.news.favorite.perspectives.favoritesList;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.infrastructure.BasePresenter;

import java.util.List;

/**
 * Actions the favorites list asks of its presenter. The activity switches edit mode with
 * setEditMode and reads it back through isEditMode.
 */
public interface FavoritesListContract$Presenter extends BasePresenter {
    void loadTags();

    void loadFavorites(String query);

    boolean isTagNeedShown();

    void updateTagForFavorite(Favorite mFav, List<Tag> selectedTag, List<Tag> selectedTagPre);

    void addTagsForFavorites(List<Favorite> targetFavs, List<Tag> tagList);

    void editTags(List<Tag> editTagList);

    void deleteFavorites(List<Favorite> mEditFavList);

    void onUserChanged();

    void setEditMode(boolean isEdit);

    boolean isEditMode();
}
