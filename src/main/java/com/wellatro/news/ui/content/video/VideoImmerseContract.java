/*
 * Declares the two sides of the immersive video screen. View receives ready-made lists, play
 * requests and channel info, while Presenter owns the list, card lookup, paging, pre-caching and
 * reporting. updateData takes a List<Object>, the same element type that getDataList returns, so
 * entries are not limited to Cards.
 */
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

        /**
         * One overload plays by list position; this one plays by the item's view together with a
         * feedback flag.
         */
        void playVideo(android.view.View v, Card card, boolean feedback);

        void showVideoController();

        void updateChannelInfo(FetchNewsListResponse.ChannelInfo channelInfo);
    }

    interface Presenter extends IRefreshPagePresenter<Card> {
        List<Object> getDataList();

        Card getCardAt(int position);

        void updateRelatedVideoView(int position);

        void reportRelatedVideos();

        void preCache(Card card);

        int fromType();

        Channel getChannel();

        String getGroupId();

        String getTitle();

        void reportVideoPlay(String docId, int sourceFrom);

        int getType();

        void loadMore();

        void reportReadPushDoc(IVideoData videoData, int position);

        void reportClickPushNotification(int position);
    }
}
