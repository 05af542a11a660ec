package com.wellatro.news.favorite.perspectives.favoritesList;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.infrastructure.BaseView;

import java.util.List;

/**
 * Callbacks the presenter drives on the list fragment. The activity also calls configLoginTip
 * after edit-mode toggles and account changes.
 */
public interface FavoritesListContract$View extends BaseView<FavoritesListContract$Presenter> {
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
