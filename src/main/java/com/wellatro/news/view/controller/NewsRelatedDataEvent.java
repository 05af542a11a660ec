/*
 * Carries a list of related videos; LargeVideoControllerView stores it on the main thread.
 */
package com.wellatro.news.view.controller;

import com.wellatro.video.model.IVideoData;

import java.util.List;

public class NewsRelatedDataEvent {

    public List<IVideoData> mRelatedVideo;

    public NewsRelatedDataEvent(List<IVideoData> mRelatedVideo) {

        this.mRelatedVideo = mRelatedVideo;
    }
}
