/*
 * Wires refreshable pages into the shared VideoManager singleton and an audio player entry.
 * Resume, pause and destroy are forwarded to VideoManager, and a back press first leaves
 * full-screen video. Subclasses call initVideoComponent with a FloatView to register the page, its
 * toolbar container and two video presenters. getOnlinePage supplies the page value given to the
 * report listeners. The audio player service is bound while the window has focus and unbound when
 * it loses focus.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wellatro.news.extensions.audio.AudioPlayerEntry;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

import java.math.BigDecimal;

public abstract class BaseRefreshPageActivity extends HipuBaseAppCompatActivity {

    /**
     * Both listeners stay null until initVideoComponent runs with a non-null FloatView.
     */
    public VideoEventReportUtil.VideoReportListener videoReportListener;
    public VideoEventReportUtil.VideoReportListener vrVideoReportListener;

    /**
     * The entry returns this activity both as context and as the activity audio runs in, and
     * inserts its frame into main_page; askForMoney does nothing here.
     */
    private final AudioPlayerEntry audioPlayerEntry = new AudioPlayerEntry() {
        @Override
        public Context getContext() {
            return BaseRefreshPageActivity.this;
        }

        @Override
        public Activity getAudioRunActivity() {
            return BaseRefreshPageActivity.this;
        }

        @Override
        public void askForMoney(String type, String docId, BigDecimal wealth, String webUrl) {
        }

        @Override
        public int getInsertedFrameLayoutResourceId() {
            return R.id.main_page;
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.getInstance().onActivityResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoManager.getInstance().onActivityPause(this);
        // A finishing activity is already reported destroyed at pause, and onDestroy reports it to
        // VideoManager again.
        if (isFinishing()) {
            VideoManager.getInstance().onActivityDestroy(this);
        }
    }

    @Override
    public void onDestroy() {
        // VideoManager is told before the base class runs its own destroy steps.
        VideoManager.getInstance().onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While video is full screen the back press only leaves full screen, and the activity
        // stays open.
        boolean isInterceptBackButton = VideoManager.getInstance().isFullScreen();
        if (isInterceptBackButton) {
            VideoManager.getInstance().disableFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    public void initVideoComponent(@Nullable FloatView floatView) {
        // Without a float view nothing is registered: the listeners stay null and VideoManager
        // gets no onActivityCreate for this activity.
        if (floatView == null) {
            return;
        }
        // Both listeners are built the same way, from page 40 and the subclass's getOnlinePage
        // value.
        videoReportListener = VideoEventReportUtil.generateVideoReportListener(40, getOnlinePage());
        vrVideoReportListener = VideoEventReportUtil.generateVideoReportListener(40, getOnlinePage());
        VideoManager.getInstance().addActivityTopView(this, getBaseToolbarContainer());
        VideoManager.getInstance().onActivityCreate(this, floatView, new VideoPresenterFactory.VideoPresenterEntity[]{
                VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.VR_VIDEO, videoReportListener, VideoUtil.generateGlobalVideoPlayerListener()),
                VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO, vrVideoReportListener, VideoUtil.generateGlobalVideoPlayerListener())});
        // Presenters are looked up after onActivityCreate, which registers them; only the normal
        // presenter also gets the converted-url listener.
        IVideoPresenter normalVideoPresenter = VideoManager.getInstance().getPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO);
        VideoUtil.setVideoGetMoreButtonClickListener(this, normalVideoPresenter);
        VideoUtil.setVideoGetMoreButtonClickListener(this, VideoManager.getInstance().getPresenter(VideoPresenterFactory.VIDEO_TYPE.VR_VIDEO));
        VideoUtil.setGetConvertedVideoUrlListener(this, normalVideoPresenter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus gain binds and focus loss unbinds, both before the base class handles the focus
        // change.
        if (hasFocus) {
            audioPlayerEntry.bindAudioPlayerService();
        } else {
            audioPlayerEntry.unbindAudioPlayerService();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Defaults to 0; subclasses override it to set the page passed to the video report listeners.
     */
    public int getOnlinePage() {
        return 0;
    }

}
