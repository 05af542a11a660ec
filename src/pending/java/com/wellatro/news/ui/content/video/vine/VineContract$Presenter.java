package com.wellatro.news.ui.content.video.vine;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.video.model.IVideoData;

import java.util.List;

/**
 * Presenter side of the vine page contract. getSource gives the entry source, and in
 * VineChannelPresenter that source decides whether start reads the cache or refreshes at once.
 */
public interface VineContract$Presenter extends IRefreshPagePresenter<Card> {
    void updateVideoViewed(int position);

    void reportVideoViewed();

    void setView(VineContract$View view);

    Report.Builder generateReportBuilder(Card card, int position);

    int getSource();
    int getType();

    void start();

    void refresh();

    void loadMore();

    void preCache(Card currentCard);

    Card getCardAt(int position);

    void onAttach();

    void onDetach();

    RefreshData getRefreshData();

    void onAutoLoadMore();

    void reportReadPushDoc(IVideoData data, int status);

    void reportClickPushNotification(int status);

    void updateDateList(List<Card> list, int status);
}
