/*
 * Declares what a video controller view must offer beyond IBaseVideoControllerView. These are
 * calls to set or clear the favourite mark, show or hide video info and the related-video list,
 * react to cancel, auto-next, next-info, replay and clicks, open or close its mode, go back to a
 * previous item, and fill a view stub from two video lists.
 */
package com.wellatro.news.view.controller;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

import java.util.List;

public interface IVideoContinuousControllerView extends IBaseVideoControllerView {

    void setFavorite();

    void setUnFavorite();

    void showVideoInfo(boolean isPrevious, boolean shown, boolean divShown, boolean startRecommend);

    void showRelatedVideos(List<IVideoData> videoList);

    void hideRelatedVideos(boolean needAnimate);

    void onCancel(IVideoData data, boolean isFlip, boolean isManual);

    void onAutoNext(IVideoData data);

    void onShowNextInfo(IVideoData data, boolean isAutoPlay);

    void onReplay();

    void onClickNext(IVideoData info);

    void onClickRecommendVideo(IVideoData data);

    void onContinuousOpen();

    void onContinuousClose();

    void toBefore(IVideoData preVideoData);

    void showViewStub(boolean isChange, boolean isFavorite, boolean isRecommendVideoValid, List<IVideoData> videoDataList, List<IVideoData> recommendVideos);

}
