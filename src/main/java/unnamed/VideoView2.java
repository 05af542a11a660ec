package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

/**
 * View side of the video player. Methods starting with "on" report playback, gesture and
 * host-lifecycle events; the rest drive the controls, the content and the attached presenter.
 */
public interface VideoView2 extends NullableSpec {
    void addView(View view);

    void canFullScreen(boolean z);

    void hideControls();

    void hideVideoView();

    /**
     * onActivityPause and onActivityResume follow the host activity's lifecycle.
     */
    void onActivityPause();

    void onActivityResume();

    void onBrightChangeStart();

    /**
     * Called when the view is torn down; it should not be used after this.
     */
    void onDestroy();

    void onDoubleTap(MotionEvent motionEvent);

    void onPlayStateToggle();

    void onVideoBufferStart();

    void onVideoDataChanged(IVideoData iVideoData, boolean z);

    void onVideoDataSet(IVideoData iVideoData, boolean z);

    void onVideoDragEnd(int i);

    void onVideoDragStart();

    void onVideoEnd(IVideoData iVideoData);

    void onVideoError();

    void onVideoFinished();

    void onVideoLoaded(IVideoData iVideoData);

    void onVideoNext(IVideoData iVideoData);

    void onVideoPause();

    void onVideoPrepared();

    void onVideoProgress(long j, long j2, int i);

    void onVideoReady(IVideoData iVideoData);

    void onVideoRelease();

    void onVideoSeek(long j);

    void onVideoStart(IVideoData iVideoData);

    void onVideoSwitch(IVideoData iVideoData);

    void onVolumeChangeStart();

    void removeView(View view);

    void setControlsState(boolean z, boolean z2);

    void setPlaying(boolean z, int i);

    void setPresenter(IVideoPresenter iVideoPresenter);

    void setScreenLocked(boolean z);

    void setTitle(String str);

    void setVideoData(IVideoData iVideoData);

    void setVideoUrls(String str, String str2);

    void showControls();

    void showVideoView();
}
