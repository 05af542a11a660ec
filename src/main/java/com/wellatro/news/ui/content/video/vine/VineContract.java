package com.wellatro.news.ui.content.video.vine;

import androidx.lifecycle.LifecycleOwner;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import java.util.List;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.video.model.IVideoData;

/**
 * Contract between the vine (short video) pages and their presenters.
 */
public interface VineContract {

    /**
     * View side of the vine page contract. As a LifecycleOwner it lets presenters bind their use cases
     * to the view's lifecycle, and isAlive reports whether the view is still usable.
     */
    interface View extends LifecycleOwner {
        boolean isAlive();

        // 数据填充
        void showContent();

        // 加载中
        void showLoading();

        void setFirstPlayPosition(int position);

        Presenter presenter();

        void setPresenter(Presenter presenter);

        void onRefresh();

        void updateCurrentChild();

        void playCurrentVideo();

        void autoPlayNext();

        void updateData(List<Object> dataList);

        void switchFullScreen();

        void praise(float x, float y);

        void playVideo(int position);

        void subscribe(boolean success);

        void onPlayPauseClick();

        void showVideoCollection();

        void showAllComments();

        List<Object> getDataList();

        void showShareDialog(int position);

        void notifyItemRangeRemoved(int positionStart, int itemCount);

        void showIndicates(String content);

        void updateRangeData(int position);

        void setNewsCollectionResponse(NewsCollectionResponse mNewsCollectionResponse);
    }

    /**
     * Presenter side of the vine page contract. getSource gives the entry source, and in
     * VineChannelPresenter that source decides whether start reads the cache or refreshes at once.
     */
    interface Presenter extends IRefreshPagePresenter<Card> {
        void updateVideoViewed(int position);

        void reportVideoViewed();

        void setView(View view);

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
}
