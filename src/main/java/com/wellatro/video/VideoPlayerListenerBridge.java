/*
 * Implements every callback of IVideoPresenter.VideoPlayerListener with an empty body, so a
 * subclass or anonymous instance can override only the events it needs and get do-nothing
 * behaviour for the rest. Holds no state of its own.
 */
package com.wellatro.video;

import android.content.Context;
import android.view.View;

import com.wellatro.news.data.card.Card;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.List;

public class VideoPlayerListenerBridge implements IVideoPresenter.VideoPlayerListener {
    @Override
    public void beforeVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void afterVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void onVideoPrepared(IVideoData videoData) {

    }

    @Override
    public void onVideoError(IVideoData videoData) {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {

    }

    @Override
    public void onVideoReplay(IVideoData videoData) {

    }

    @Override
    public void onVideoPlay(IVideoData videoData) {

    }

    @Override
    public void onVideoDragStart(IVideoData videoData) {

    }

    @Override
    public void onVideoDragging(IVideoData videoData) {

    }

    @Override
    public void onVideoDragEnd(IVideoData videoData) {

    }

    @Override
    public void onVideoBufferStart(IVideoData videoData) {

    }

    @Override
    public void onVideoBufferEnd(IVideoData videoData) {

    }

    @Override
    public void onVideoPause(IVideoData videoData) {

    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    /**
     * The default false is what callers receive unless a subclass overrides this. It is the only
     * callback here whose body is not empty.
     */
    @Override
    public boolean onAutoPlayClick(IVideoData videoData) {
        return false;
    }

    /**
     * Position and total arrive together so an override can work out a fraction itself. For
     * example, 30000 of 120000 gives 25 percent. The default ignores both.
     */
    @Override
    public void onProgress(Context context, IVideoData videoData, long progress, long total) {

    }

    /**
     * A card and a list of cards are delivered together. The default discards both, so nothing is
     * reported unless this is overridden.
     */
    @Override
    public void onViewRelatedVideosReport(Card card, List<Card> list) {

    }

    /**
     * Unlike the per-video callbacks, this takes no IVideoData, so an override cannot tell from
     * its arguments which video it concerns.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void switchFullScreen(IVideoData videoData) {

    }

    @Override
    public void switchNormalScreen(IVideoData videoData) {

    }

    @Override
    public void doVideoForward(IVideoData videoData) {

    }

    @Override
    public void doVideoBackward(IVideoData videoData) {

    }

    @Override
    public void onVideoRelease(IVideoData videoData) {

    }

    /**
     * Both the previous and the new quality values arrive, so an override can compare them. The
     * default ignores them.
     */
    @Override
    public void onSwitchQuality(IVideoData videoData, int lastQuality, int newQuality) {

    }

    @Override
    public void onAdShow(IVideoData videoData, View view) {

    }

    @Override
    public void onAdClick(IVideoData videoData) {

    }

    @Override
    public void onAdSkip(IVideoData videoData, String adId) {

    }
}
