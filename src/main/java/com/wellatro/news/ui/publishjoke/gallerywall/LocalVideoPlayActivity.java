/*
 * Full-screen player for a local video file. launch wraps the path and title in a VideoLiveCard
 * sent as the "card" extra; onCreate reads it back, registers the activity and its video view with
 * the shared VideoManager and plays it as a local video, with the rotation taken from the file's
 * metadata. The lifecycle callbacks forward resume, pause and destroy to the same manager, and the
 * play button replays the card.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

/**
 * 本地视频预览
 */
public class LocalVideoPlayActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = LocalVideoPlayActivity.class.getSimpleName();

    private VideoManager mVideoManager;
    private FloatView mVideoView;
    private YdNetworkImageView mThumbnail;
    private ImageView mPlayBtn;
    private Card mCard;

    public static void launch(Context launcher, String videoTitle, String videoPath) {
        // Without a context or a path nothing is started.
        if (launcher == null || TextUtils.isEmpty(videoPath)) {
            return;
        }

        Intent intent = new Intent(launcher, LocalVideoPlayActivity.class);
        VideoLiveCard card = new VideoLiveCard();
        card.videoUrl = Uri.parse(videoPath).toString();
        card.title = videoTitle;
        intent.putExtra("card", card);
        launcher.startActivity(intent);
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is requested before setContentView and reapplied in
        // onWindowFocusChanged.
        NotchTools.getFullScreenTools().fullScreenDontUseStatusForActivityOnCreate(this);
        setContentView(R.layout.activity_local_video_play);
        mVideoView = findViewById(R.id.videoView);
        mThumbnail = findViewById(R.id.videoThumbnail);
        mPlayBtn = findViewById(R.id.playBtn);
        mPlayBtn.setOnClickListener(this);

        // initIntent must run before initVideo, which plays only when a card was read.
        initIntent();
        initUI();
        initVideo();
    }

    private void initIntent() {
        if (getIntent() != null) {
            mCard = (Card) getIntent().getSerializableExtra("card");
        }
    }

    private void initUI() {
        mThumbnail.setImageUrl(getImageUrl(), 1, true);
    }

    private void initVideo() {
        mVideoManager = VideoManager.getInstance();
        VideoPresenterFactory.VideoPresenterEntity entity =
                VideoPresenterFactory.createVideoPresenter(
                        VideoPresenterFactory.VIDEO_TYPE.CONTINUOUS_VIDEO,
                        VideoEventReportUtil.generateVideoReportListener(getPageEnumId(), 0),
                        VideoUtil.generateGlobalVideoPlayerListener());
        // Binds this activity, its video view and the new presenter to the manager; playVideo and
        // the lifecycle callbacks later address this same instance.
        mVideoManager.onActivityCreate(this, mVideoView, entity);
        entity.videoPresenter.setToggleInfoListener(new IVideoPresenter.OnToggleInfoListener() {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        });


        if (mCard != null) {
            playVideo(mCard);
        }
    }

    private void playVideo(Card card) {
        IVideoData data = null;
        // Only a VideoLiveCard yields video data; any other card, or null, leaves data null and
        // returns without playing.
        if (card instanceof VideoLiveCard) {
            data = VideoDataFactory.createVideoData(card, IVideoData.VideoType.LOCAL);
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(data.getVideoUrl());
                // The rotation metadata is a number string such as "90"; if it is absent or the
                // file cannot be read, the exception is logged and playback goes on without a
                // rotation set.
                data.setRotation(Float.parseFloat(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
            } catch (Exception e) {
                LogUtils.d(TAG, "Something wrong when extract rotation" + e.getMessage());
            }
        }
        if (data == null) {
            return;
        }

        // The screen's width and height are passed as the playback size, with the thumbnail and
        // play button for the manager to control.
        mVideoManager.playVideo(this,
                mThumbnail,
                mPlayBtn,
                DensityUtil.getScreenWidth(),
                DensityUtil.getScreenHeight(),
                data);
    }


    @Override
    public void onResume() {
        super.onResume();
        mVideoManager.onActivityResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoManager.onActivityPause(this);
        // When finishing, the activity is released from the manager already at pause; onDestroy
        // calls the same release again.
        if (isFinishing()) {
            mVideoManager.onActivityDestroy(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoManager.onActivityDestroy(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            NotchTools.getFullScreenTools().fullScreenDontUseStatusForOnWindowFocusChanged(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playBtn:
                // Replays the card read at creation.
                playVideo(mCard);
                break;
        }
    }


    private String getImageUrl() {
        return "";
    }
}
