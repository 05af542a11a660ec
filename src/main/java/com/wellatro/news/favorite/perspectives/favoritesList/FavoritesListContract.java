package com.wellatro.news.favorite.perspectives.favoritesList;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.infrastructure.presentation.BaseView;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;

import java.util.List;

/**
 * The view and presenter sides of this screen.
 */
public interface FavoritesListContract {
    /**
     * Callbacks the presenter drives on the list fragment. The activity also calls configLoginTip
     * after edit-mode toggles and account changes.
     */
    interface View extends BaseView<Presenter> {
        void showFavorites(List<Favorite> favList);

        void showBatchEdit(boolean isOpen);

        void reload(List<Favorite> favList);

        void clickTag(String tagID, String tagTitle);

        void clickCategory(int tabId);

        void errorDetected(int errorCode);

        void setLoadingIndicator(boolean active);

        List<Favorite> getShowingFavorites();

        void notifyNoMore();

        void editTags(List<Tag> tags);

        void onTagRemoved(Tag tag);

        void showTags(List<Tag> tagList);

        void showTotalCount(int totalCount);

        void configLoginTip(boolean needTip);

        void onItemCheck();
    }

    /**
     * Actions the favorites list asks of its presenter. The activity switches edit mode with
     * setEditMode and reads it back through isEditMode.
     */
    interface Presenter extends BasePresenter {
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
}
