/*
 * Declares what a video player view accepts from its presenter: activity and destroy hooks,
 * playback events from loading through progress, pause, end and error, the starts of drag,
 * brightness and volume gestures, and showing or hiding its controls or itself. The presenter is
 * handed in through setPresenter.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

public interface VideoView2 extends NullableSpec {
    void addView(View view);

    void canFullScreen(boolean fullScreen);

    void hideControls();

    void hideVideoView();

    void onActivityPause();

    void onActivityResume();

    void onBrightChangeStart();

    void onDestroy();

    void onDoubleTap(MotionEvent motionEvent);

    void onPlayStateToggle();

    void onVideoBufferStart();

    void onVideoDataChanged(IVideoData videoData, boolean isVideoComplete);

    void onVideoDataSet(IVideoData videoData, boolean isVideoComplete);

    void onVideoDragEnd(int progress);

    void onVideoDragStart();

    void onVideoEnd(IVideoData videoData);

    void onVideoError();

    void onVideoFinished();

    void onVideoLoaded(IVideoData videoData);

    void onVideoNext(IVideoData videoData);

    void onVideoPause();

    void onVideoPrepared();

    void onVideoProgress(long position, long duration, int bufferedPercent);

    void onVideoReady(IVideoData videoData);

    void onVideoRelease();

    void onVideoSeek(long position);

    void onVideoStart(IVideoData videoData);

    void onVideoSwitch(IVideoData videoData);

    void onVolumeChangeStart();

    void removeView(View view);

    void setControlsState(boolean controllerShowing, boolean isVideoComplete);

    void setPlaying(boolean playing, int timeout);

    void setPresenter(IVideoPresenter presenter);

    void setScreenLocked(boolean locked);

    /**
     * Progress during a touch gesture arrives as ready-made text, with the duration text given
     * once at onTouchProgressStart, so the view only displays strings and does no time formatting.
     */
    void onTouchProgressChange(String progressText);

    void setVideoData(IVideoData videoData);

    void onTouchProgressStart(String progressText, String durationText);

    void showControls();

    void showVideoView();
}
