package com.wellatro.news.ui.newslist.newstructure.ugc.presentation;

import com.wellatro.news.ui.newslist.data.UgcJokeCard;

import java.util.List;

/**
 * The UGC list page as UGCPresenter drives it.
 */
public interface UGCView {

    void initView();

    void showLoading();

    void hideLoading();

    void showNono();

    void showError(String error);

    void showUGCList(List<UgcJokeCard> result);

    List<UgcJokeCard> getJokeCardList();

    void showCancel();

    void showEdit();

    boolean getLocalListState();

    void showButtomCanDelete();

    void showButtomCannotDelete();

    void onUGCDeleteSuccess();

    void onUGCDeleteFail();
}
