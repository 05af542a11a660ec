package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.BaseComicManageActionHelper;

/**
 * Action helper of one comic favorite row: selection and edit-mode state go to the favorite presenter.
 */
public class ComicFavoriteActionHelper extends BaseComicManageActionHelper<ComicFavoriteWithHistoryBean> {

    public ComicFavoriteActionHelper(ComicFavoritePresenter presenter) {
        super(presenter);
    }
}
