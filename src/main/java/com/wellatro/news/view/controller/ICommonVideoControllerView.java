package com.wellatro.news.view.controller;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

import java.util.List;

/** A video controller view that shows the recommended videos once a video has ended. */
public interface ICommonVideoControllerView extends IBaseVideoControllerView {

    void showRecommendVideos(List<IVideoData> recommendVideos, IVideoData currentVideoData);
}
