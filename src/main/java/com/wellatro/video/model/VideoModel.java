/*
 * Plain IVideoModel holding the current data, a lazily created history list and the next video.
 * Its getters replace missing current or next data with NullableVideoData and store that
 * replacement, so later calls return the same object.
 */
package com.wellatro.video.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据模型
 */
public class VideoModel implements IVideoModel {

    public IVideoData mVideoData;
    public List<IVideoData> mHistoryVideos;
    public IVideoData mNextVideoData;

    public VideoModel(IVideoData data) {
        this.mVideoData = data;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public IVideoData getVideoData() {
        // A null from the constructor or from updateVideoData is replaced here on the next read.
        if (mVideoData == null) {
            mVideoData = NullableVideoData.getInstance();
        }
        return mVideoData;
    }

    @Override
    public void updateVideoData(IVideoData videoData) {
        // Accepts null; getVideoData then falls back to NullableVideoData.
        this.mVideoData = videoData;
    }

    @Override
    public List<IVideoData> getHistoryVideos() {
        if (mHistoryVideos == null) {
            mHistoryVideos = new ArrayList<>();
        }
        return mHistoryVideos;
    }

    @Override
    public void addHistoryVideo(IVideoData videoData) {
        if (mHistoryVideos == null) {
            mHistoryVideos = new ArrayList<>();
        }
        // contains relies on the data's equals, so adding an item already in the list still leaves
        // one copy.
        if (!mHistoryVideos.contains(videoData)) {
            mHistoryVideos.add(videoData);
        }
    }

    @Override
    public IVideoData getNextVideoData() {
        if (mNextVideoData == null) {
            mNextVideoData = NullableVideoData.getInstance();
        }
        return mNextVideoData;
    }

    @Override
    public void setNextVideoData(IVideoData nextVideoData) {
        this.mNextVideoData = nextVideoData;
    }
}
