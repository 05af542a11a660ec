/*
 * Null-object IVideoModel shared as one lazily created instance. It reports itself nullable,
 * returns NullableVideoData as the current video, ignores updates and history additions, and gives
 * a fresh empty history list on each call.
 */
package com.wellatro.video.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class NullableVideoModel implements IVideoModel {

    public static volatile NullableVideoModel sInstance;

    public static NullableVideoModel getInstance() {
        if (sInstance == null) {
            synchronized (NullableVideoModel.class) {
                if (sInstance == null) {
                    sInstance = new NullableVideoModel();
                }
            }
        }
        return sInstance;
    }

    @Override
    public boolean isNullable() {
        return true;
    }

    @Override
    public IVideoData getVideoData() {
        return NullableVideoData.getInstance();
    }

    @Override
    public void updateVideoData(IVideoData videoData) {
    }

    @Override
    public List<IVideoData> getHistoryVideos() {
        return new ArrayList<>();
    }

    @Override
    public void addHistoryVideo(IVideoData videoData) {
    }

    @Override
    @Nullable
    public IVideoData getNextVideoData() {
        // Null, unlike VideoModel, which puts NullableVideoData in place of a missing next video.
        return null;
    }

    @Override
    public void setNextVideoData(IVideoData nextVideoData) {
    }
}
