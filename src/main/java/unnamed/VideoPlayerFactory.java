package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.wellatro.news.view.AdFlowScalePlayerView;
import com.wellatro.news.view.CommonVideoPlayerView;
import com.wellatro.news.view.VrVideoPlayerView;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.IBaseVideoView;
import com.wellatro.vine.view.VinePlayerView;

public class VideoPlayerFactory {
    /**
     * new player
     *
     * @param act       所在的Activity
     * @param type      视频的类型
     * @param width     视频的宽度
     * @param height    视频的高度
     * @param presenter 播放器使用的presenter
     */
    public static IBaseVideoView createPlayer(Activity act, IVideoData.VideoType type, int width, int height, IVideoPresenter presenter) {
        FrameLayout layout;
        IBaseVideoView player;
        switch (type) {
            case VINE:
            case AD_VINE:
                final VinePlayerView vinePlayer;
                vinePlayer = new VinePlayerView(act);
                player = vinePlayer;
                layout = vinePlayer;
                break;
            case AD_FLOW_SCALE_CHANGE:
            // AD_FLOW_VINE is handled the same way as AD_FLOW_SCALE_CHANGE
            case AD_FLOW_VINE:
                AdFlowScalePlayerView adFlowPlayer;
                adFlowPlayer = new AdFlowScalePlayerView(act);
                player = adFlowPlayer;
                layout = adFlowPlayer;
                break;
            case VR:
            case VR_FULL:
                // The break sits inside the if, so VR and VR_FULL fall through to the common
                // player whenever VrVideoPlayerView.canPlay() returns false.
                if (VrVideoPlayerView.canPlay()) {
                    final VrVideoPlayerView mPlayer = new VrVideoPlayerView(act);
                    player = mPlayer;
                    layout = mPlayer;
                    break;
                }
            default:
                CommonVideoPlayerView newPlayer = new CommonVideoPlayerView(act);
                player = newPlayer;
                layout = newPlayer;
                break;
        }
        // Every branch assigns player and layout to the same view, so the presenter and the layout
        // params always land on one object.
        player.setPresenter(presenter);
        // The width and height are applied as-is, so -1 and -2 act as MATCH_PARENT and
        // WRAP_CONTENT.
        layout.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        return player;
    }
}
