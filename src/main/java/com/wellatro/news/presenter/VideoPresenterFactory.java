/*
 * Builds a video presenter for a VIDEO_TYPE and wraps it in a VideoPresenterEntity together with
 * the requested type. Of the two overloads, only the one taking listeners enables the header for
 * CONTINUOUS_VIDEO and registers player listeners. The entity always keeps the type that was asked
 * for, even when a CommonVideoPresenter stands in for VR.
 */
package com.wellatro.news.presenter;

import com.wellatro.news.view.VrVideoPlayerView;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.vine.presenter.VineVideoPresenter;

/**
 * 为方便方便快速定义需要产出的视频播放类，可以使用这个工厂。
 */

public final class VideoPresenterFactory {

    /**
     * Each constant selects a presenter class in createVideoPresenter. IMMERSE has no class of its
     * own and gets a CommonVideoPresenter.
     */
    public enum VIDEO_TYPE {
        NORMAL_VIDEO,           // 普通视频播放
        VR_VIDEO,               // VR视频播放
        CONTINUOUS_VIDEO,       // 连续剧播放
        CONTINUOUS_VIDEO_V2,    // 连续剧播放
        VINE,                   // 包子短视频播放
        IMMERSE,                // 沉浸式播放
    }

    /**
     * The varargs parameter is an empty array when no listeners are passed. It is null only if a
     * caller passes null explicitly, which the check below handles.
     */
    public static VideoPresenterEntity createVideoPresenter(VIDEO_TYPE videoType,
                                                            IVideoPresenter.VideoPlayerListener... playerListeners) {
        VideoPresenterEntity videoPresenterEntity;
        switch (videoType) {
            case NORMAL_VIDEO:
                videoPresenterEntity = new VideoPresenterEntity(videoType, new CommonVideoPresenter());
                break;
            case VR_VIDEO:
                // When the VR player cannot play, a CommonVideoPresenter is used, but the entity
                // still reports VR_VIDEO.
                if (VrVideoPlayerView.canPlay()) {
                    videoPresenterEntity = new VideoPresenterEntity(videoType, new VrVideoPresenter());
                } else {
                    videoPresenterEntity = new VideoPresenterEntity(videoType, new CommonVideoPresenter());
                }
                break;
            case CONTINUOUS_VIDEO:
                videoPresenterEntity = new VideoPresenterEntity(videoType, new ContinuousVideoPresenterV2());
                ((ContinuousVideoPresenterV2) videoPresenterEntity.videoPresenter).setShowHeader(true);
                break;
            case CONTINUOUS_VIDEO_V2:
                videoPresenterEntity = new VideoPresenterEntity(videoType, new ContinuousVideoPresenterV2());
                break;
            case VINE:
                videoPresenterEntity = new VideoPresenterEntity(videoType, new VineVideoPresenter());
                break;
            case IMMERSE:
                videoPresenterEntity = new VideoPresenterEntity(videoType, new CommonVideoPresenter());
                break;
            default:
                videoPresenterEntity = new VideoPresenterEntity(videoType, new CommonVideoPresenter());
                break;
        }

        // Listeners are added in argument order after the presenter is built, for every type,
        // including the VR fallback.
        if (playerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener playerListener : playerListeners) {
                videoPresenterEntity.videoPresenter.addVideoPlayerListener(playerListener);
            }
        }
        return videoPresenterEntity;
    }

    /**
     * Same mapping without listener registration. CONTINUOUS_VIDEO does not get
     * setShowHeader(true) here, and IMMERSE reaches the default branch, which also yields a
     * CommonVideoPresenter.
     */
    public static VideoPresenterEntity createVideoPresenter(VIDEO_TYPE videoType) {
        VideoPresenterEntity videoPresenterEntity;
        switch (videoType) {
            case NORMAL_VIDEO:
                videoPresenterEntity = new VideoPresenterEntity(videoType, new CommonVideoPresenter());
                break;
            case VR_VIDEO:
                if (VrVideoPlayerView.canPlay()) {
                    videoPresenterEntity = new VideoPresenterEntity(videoType, new VrVideoPresenter());
                } else {
                    videoPresenterEntity = new VideoPresenterEntity(videoType, new CommonVideoPresenter());
                }
                break;
            case CONTINUOUS_VIDEO:
                videoPresenterEntity = new VideoPresenterEntity(videoType, new ContinuousVideoPresenterV2());
                break;
            case CONTINUOUS_VIDEO_V2:
                videoPresenterEntity = new VideoPresenterEntity(videoType, new ContinuousVideoPresenterV2());
                break;
            case VINE:
                videoPresenterEntity = new VideoPresenterEntity(videoType, new VineVideoPresenter());
                break;
            default:
                videoPresenterEntity = new VideoPresenterEntity(videoType, new CommonVideoPresenter());
                break;
        }
        return videoPresenterEntity;
    }

    /**
     * Pairs the requested type with the presenter built for it. Both fields are public and
     * non-final, so callers can read or replace them directly.
     */
    public static final class VideoPresenterEntity {
        public VIDEO_TYPE videoType;
        public IVideoPresenter videoPresenter;

        public VideoPresenterEntity(VIDEO_TYPE videoType, IVideoPresenter videoPresenter) {
            this.videoType = videoType;
            this.videoPresenter = videoPresenter;
        }
    }
}
