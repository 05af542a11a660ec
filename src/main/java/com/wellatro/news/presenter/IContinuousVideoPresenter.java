/*
 * Contract for a presenter that plays a series or a video list and can move on automatically when
 * one video ends. Callers toggle auto-continue with setCanContinuous and trigger user actions
 * through the do* methods. A ContinuousListener, registered with setContinuousListener, is where
 * those actions are reported.
 */
package com.wellatro.news.presenter;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.List;

/**
 * 连续剧，视频列表播放视频类接口
 */
public interface IContinuousVideoPresenter extends IVideoPresenter {
    /**
     * 显示推荐视频状态图
     */
    void showViewStub();

    /**
     * hasContinuousListener reports whether a listener has been set through this method.
     */
    void setContinuousListener(ContinuousListener listener);

    /**
     * 是否自动连续播放
     */
    boolean isContinuous();

    /**
     * 判断是否支持连续播放
     */
    boolean continuousAvailable();

    /**
     * 是否设置了连续播放监听
     */
    boolean hasContinuousListener();

    /**
     * 设置播放完成是否自动连续播放
     */
    void setCanContinuous(boolean continuous);

    /**
     * 执行自动播放下一集
     */
    void doAutoNext();

    /**
     * 执行再播一次
     */
    void doCancel();

    /**
     * 执行顶部显示的视频点击
     */
    void doClickNext();

    /**
     * 执行喜欢点击
     */
    void doFavorite();

    /**
     * 执行相关视频Item点击
     */
    void doClickRecommendVideo(IVideoData video);

    /**
     * 执行右上角的列表点击
     */
    void doClickRecommendList();

    /**
     * 执行滑动到尾页，展示播放历史的点击
     */
    void doShowNextInfo();

    void playBeforeVideo();

    /**
     * 展示VideoHead
     */
    boolean showHeader();

    /**
     * 更新播放列表
     */
    void updateRelatedVideos(List<IVideoData> videoDataList);

    void setFavorite(boolean isFavorite);

    void hideRelatedVideos(boolean isHide);

    /**
     * Callbacks for continuous-play actions. Each carries the video concerned where the action has
     * one.
     */
    interface ContinuousListener {
        void onShowNextInfo(IVideoData video, boolean canNext);

        void onClickNext(IVideoData video);

        /**
         * fromUser tells a toggle made by the user apart from one made any other way.
         */
        void onToggleContinuous(boolean isContinuous, boolean fromUser);

        void onAutoNext(IVideoData video);

        void onCancel(IVideoData video);

        /**
         * 跳转到最开始的视频
         */
        void toBefore(IVideoData video);

        void onReplay();

        /**
         * Receives the video together with its new favorite state.
         */
        void onFavorite(IVideoData videoData, boolean isFavorite);

        void onClickRecommendVideo(IVideoData video);

        void onClickRecommendList();

    }
}
