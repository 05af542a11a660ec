/*
 * Builds the player view for a video type, hands it the presenter and sizes it with FrameLayout
 * params of the given width and height. Vine types get VinePlayerView, the two ad-flow types get
 * AdFlowScalePlayerView, VR types get VrVideoPlayerView when its plugin is installed, and every
 * other type gets CommonVideoPlayerView.
 */
package com.wellatro.news.view;

import android.app.Activity;
import android.widget.FrameLayout;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.IBaseVideoView;
import com.wellatro.vine.view.VinePlayerView;

public class VideoViewFactory {

    public static IBaseVideoView createVideoView(Activity activity, IVideoData.VideoType videoType, int width, int height, IVideoPresenter presenter) {
        IBaseVideoView videoView;
        // Holds the same object as videoView, typed as FrameLayout so the layout params can be set
        // on it.
        FrameLayout view;
        switch (videoType) {
            case AD_VINE:
            case VINE:
                VinePlayerView vinePlayerView = new VinePlayerView(activity);
                videoView = vinePlayerView;
                view = vinePlayerView;
                break;

            case AD_FLOW_VINE:
            case AD_FLOW_SCALE_CHANGE:
                AdFlowScalePlayerView adFlowScalePlayerView = new AdFlowScalePlayerView(activity);
                videoView = adFlowScalePlayerView;
                view = adFlowScalePlayerView;
                break;
            case VR_FULL:
            case VR:
                // When canPlay is false no break is reached, so control falls into the default
                // branch.
                if (VrVideoPlayerView.canPlay()) {
                    VrVideoPlayerView vrVideoPlayerView = new VrVideoPlayerView(activity);
                    videoView = vrVideoPlayerView;
                    view = vrVideoPlayerView;
                    break;
                }
                // VR 插件未安装时使用通用播放器
            default:
                CommonVideoPlayerView commonVideoPlayerView = new CommonVideoPlayerView(activity);
                videoView = commonVideoPlayerView;
                view = commonVideoPlayerView;
                break;
        }
        videoView.setPresenter(presenter);
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        return videoView;
    }
}
