package com.wellatro.news.ui.content.video;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.video.model.IVideoData;

import java.util.List;

import com.wellatro.infrastructure.presentation.BaseView;

/**
 * Contract between the immersive video screen and its presenter. The view side is a BaseView
 * typed on Presenter, and Presenter pages Cards through IRefreshPagePresenter.
 */
public interface VideoImmerseContract {
    interface View extends BaseView<Presenter> {
        void updateData(List<Object> data);

        void playVideo(int position, Card card);

        void playVideo(android.view.View v, Card card, boolean feedback);

        void showVideoController();

        void updateChannelInfo(FetchNewsListResponse.ChannelInfo channelInfo);
    }

    interface Presenter extends IRefreshPagePresenter<Card> {
        int getVideoCount();

        Card getCard(int pos);

        void setCurrentCard(Card card);

        void bindVideoData(IVideoData videoView, int position);

        void prefetchVideo(String url, int position);

        void selectPosition(int pos);

        /**
         * Returns List<Object> to match VideoView.updateData, so entries need not all be Card.
         */
        List<Object> getDataList();

        void removeAt(int pos);

        void onViewReady();

        Channel getChannel();

        String getChannelId();

        String getDocId();

        void refreshData();
    }
}
