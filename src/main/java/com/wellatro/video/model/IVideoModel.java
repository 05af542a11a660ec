/*
 * Holds the current video data, a history list and a next video; VideoModel stores them, while
 * NullableVideoModel returns fixed empty values and reports itself nullable.
 */
package com.wellatro.video.model;

import com.wellatro.video.INullable;

import java.util.List;

/**
 * IVideoModel
 *
 */
public interface IVideoModel extends INullable {

    IVideoData getVideoData();

    void updateVideoData(IVideoData videoData);

    List<IVideoData> getHistoryVideos();

    void addHistoryVideo(IVideoData videoData);

    IVideoData getNextVideoData();

    void setNextVideoData(IVideoData videoData);

}
