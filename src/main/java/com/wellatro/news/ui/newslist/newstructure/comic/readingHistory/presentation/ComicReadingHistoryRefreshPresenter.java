/*
 * Adapts the shared RefreshPresenter base to reading history by supplying only a refresh use case
 * and a get-list use case; the other three constructor slots receive null. It adds no behaviour of
 * its own, so loading, refreshing and list fetching all come from the base class.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicHistoryResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingRefreshUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

/***
 * 漫画阅读历史刷新Presenter，利用了刷新组件的基础能力
 */
@RefreshScope
public class ComicReadingHistoryRefreshPresenter extends RefreshPresenter<ComicReadingHistory, RefreshRequest, ComicHistoryResponse> {

    @Inject
    public ComicReadingHistoryRefreshPresenter(@NonNull ComicReadingRefreshUseCase refreshUseCase, ComicReadingGetListUseCase getListUseCase) {
        super(null, refreshUseCase, null, null, getListUseCase);
    }

}
