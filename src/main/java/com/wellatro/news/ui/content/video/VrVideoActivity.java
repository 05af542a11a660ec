/*
 * Shows one card's video full-screen in VR mode. onCreate hides the system bars, reads the card
 * from the "card" extra, shows its cover image and binds the FloatView to the shared VideoManager
 * with a VR presenter. When a card is present, playback starts at once, and the play button calls
 * playVideo again. For advertisement cards, a detail link follows the player's info overlay, and
 * tapping it opens the landing page and closes the screen. The lifecycle callbacks forward resume,
 * pause and destroy to VideoManager so the player follows the activity.
 */
package com.wellatro.news.ui.content.video;

import com.wellatro.news.ui.content.R;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wellatro.ad.VideoDataFactory;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

/**
 * VR 全屏Activity
 */
@Route(path = "/m/vr")
public class VrVideoActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {
    private ImageView mPlay;
    private YdNetworkImageView mThumbnail;
    /**
     * Player container handed to VideoManager in initVideo; playback renders into it.
     */
    private FloatView mVrVideoView;
    /**
     * Card read from the "card" extra; null when the intent carries none, so each use below checks
     * for null or the card type first.
     */
    private Card mCard;
    private VideoManager mVideoManager;
    /**
     * Looked up in initUI, so showAdDetail and hideAdDetail must not run before initUI; onCreate
     * keeps that order.
     */
    private TextView mAdDetail;

    /**
     * With a null config no extra is written, so the activity opens with mCard null: no cover URL
     * and no playback.
     */
    public static Intent generateIntent(Context context, SplashScreenConfig config) {
        Intent intent = new Intent(context, VrVideoActivity.class);
        if (config != null) {
            intent.putExtra("card", config);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            finish();
        }
        setContentView(R.layout.activity_vr_video);
        mVrVideoView = (FloatView) findViewById(R.id.vr_video_view);
        mThumbnail = (YdNetworkImageView) findViewById(R.id.thumbnail);
        mPlay = (ImageView) findViewById(R.id.video_play);
        mPlay.setOnClickListener(this);
        SystemBarUtils.hideStatusBarAndNavigationBar(this, false);
        // initIntent must run before initUI and initVideo, since both read mCard for the cover URL
        // and the playback data.
        initIntent();
        initUI();
        initVideo();
    }

    private void initIntent() {
        if (getIntent() != null) {
            mCard = (Card) getIntent().getSerializableExtra("card");
        }
    }

    /**
     * 初始化布局UI
     */
    private void initUI() {
        mThumbnail.setImageUrl(getImageUrl(), 1, true);
        mAdDetail = (TextView) findViewById(R.id.detail);

    }

    /**
     * 初始化视频信息
     */
    private void initVideo() {
        mVideoManager = VideoManager.getInstance();
        // The VR presenter gets a report listener keyed by this page's id and the global player
        // listener; VideoManager then binds it to mVrVideoView.
        VideoPresenterFactory.VideoPresenterEntity vpe
                = VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.VR_VIDEO,
                VideoEventReportUtil.generateVideoReportListener(getPageEnumId(), 0),
                VideoUtil.generateGlobalVideoPlayerListener());
        mVideoManager.onActivityCreate(this, mVrVideoView, vpe);
        // Ties the ad detail link to the player's info overlay, so the link shows and hides
        // together with the overlay.
        vpe.videoPresenter.setToggleInfoListener(new IVideoPresenter.OnToggleInfoListener() {
            @Override
            public void onShow() {
                showAdDetail();
            }

            @Override
            public void onHide() {
                hideAdDetail();
            }
        });
        if (mCard != null) {
            playVideo(mCard);
            // Shown right after playback starts so the ad link is visible before the first overlay
            // toggle.
            showAdDetail();
        }
    }

    /**
     * Acts only on advertisement cards: the link is visible only when the click URL is non-empty,
     * otherwise it is GONE; other cards leave the view as the layout set it.
     */
    private void showAdDetail() {
        if (mCard instanceof AdvertisementCard) {
            if (!TextUtils.isEmpty(((AdvertisementCard) mCard).getClickUrl())) {
                mAdDetail.setVisibility(View.VISIBLE);
            } else {
                mAdDetail.setVisibility(View.GONE);
            }
            mAdDetail.setOnClickListener(this);
        }
    }

    private void hideAdDetail() {
        mAdDetail.setVisibility(View.GONE);
    }

    /**
     * 获取封面图片的url
     */
    private String getImageUrl() {
        // Without a card there is no cover, and the null URL is passed straight to the thumbnail.
        if (mCard == null) {
            return null;
        }
        // Splash configs prefer the locally stored image file. For example, a non-empty local path
        // is returned as is, and an empty one falls back to the remote image URL.
        if (mCard instanceof SplashScreenConfig) {
            return !TextUtils.isEmpty(((AdvertisementCard) mCard).getLocalImageFilePath())
                    ? ((AdvertisementCard) mCard).getLocalImageFilePath() : ((AdvertisementCard) mCard).getImageUrl();
        }
        return mCard.image;
    }

    /**
     * Ad cards go through the ad video-data factory and live video cards through the news one; any
     * other card, null included, yields no data and nothing plays. The thumbnail and play button
     * go to VideoManager along with the full screen size.
     */
    private void playVideo(Card card) {
        IVideoData videoData = null;
        if (card instanceof AdvertisementCard) {
            videoData = VideoDataFactory.createAdVideoData(card, IVideoData.VideoType.VR_FULL, false);
        } else if (card instanceof VideoLiveCard) {
            videoData = com.wellatro.news.data.VideoDataFactory.createVideoData(card, IVideoData.VideoType.VR_FULL);
        }
        if (videoData != null) {
            mVideoManager.playVideo(VrVideoActivity.this, mThumbnail, mPlay, DensityUtil.getScreenWidth(),
                    DensityUtil.getScreenHeight(), videoData);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoManager.onActivityResume(VrVideoActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoManager.onActivityPause(VrVideoActivity.this);
        // When the activity is finishing, the player teardown already runs here rather than
        // waiting for onDestroy, which calls it as well.
        if (isFinishing()) {
            mVideoManager.onActivityDestroy(VrVideoActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoManager.onActivityDestroy(VrVideoActivity.this);
    }

    @Override
    public void onClick(View v) {
        // A tap on play with a null or unsupported card does nothing, because playVideo builds no
        // data for it.
        if (v.getId() == R.id.video_play) {
            playVideo(mCard);
        } else if (v.getId() == R.id.detail) {
            // The activity finishes after opening the landing page, so going back does not return
            // to the VR player.
            if (mCard instanceof AdvertisementCard) {
                AdActionHelper.newInstance((AdvertisementCard) mCard).openLandingPage(this);
                finish();
            }
        }
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        // Returns false so the base activity does not apply its translucent bars; this screen
        // hides the bars itself in onCreate.
        return false;
    }
}
