/*
 * A test screen that plays one video from TestVideoPresenter and lets the user choose where an
 * inter-cut clip is inserted: start, middle or end. onCreate builds a VINE-type player presenter
 * and registers this activity, its FloatView and its top views with the VideoManager singleton. It
 * then shows the cover image and hooks the continuous-play callbacks. Tapping play builds the
 * video data with the presenter's inter video and position, plays it and fetches related videos.
 * It also starts caching the inter video. Lifecycle callbacks are forwarded to VideoManager so
 * playback follows the activity.
 */
package com.wellatro.news.test.video;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.presenter.IContinuousVideoPresenter;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.intercut.IInterPosition;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

import java.util.List;

/**
 * 测试Video Activity
 */
public class TestVideoActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {

    /**
     * Holds the test video, the selected inter-cut type and the inter video; this activity calls
     * it back through setActivity.
     */
    private TestVideoPresenter mPresenter;

    /**
     * Comes from VideoPresenterFactory in initVideo and stays null until then, so its users must
     * run after initVideo.
     */
    private IVideoPresenter mVideoPresenter;

    private YdRatioImageView mVideoImage;

    private ImageView mPlayButton;

    private TextView mInterCutText;

    private FloatView mFloatView;

    /**
     * Must be read before initVideo, which registers its custom view as a top view when it is
     * non-null.
     */
    private ActionBar actionBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_video);
        mPresenter = new TestVideoPresenter();
        mPresenter.setActivity(this);

        actionBar = getActionBar();

        mFloatView = (FloatView) findViewById(R.id.float_view);
        mVideoImage = (YdRatioImageView) findViewById(R.id.video_image);
        mPlayButton = (ImageView) findViewById(R.id.play_button);
        mInterCutText = (TextView) findViewById(R.id.inter_cut_text);
        findViewById(R.id.start).setOnClickListener(this);
        findViewById(com.google.android.material.R.id.middle).setOnClickListener(this);
        findViewById(R.id.end).setOnClickListener(this);
        mPlayButton.setOnClickListener(this);

        // initVideo must run before initContinueVideoListeners, because the listener setup checks
        // mVideoPresenter's type and silently returns while it is null.
        initVideo();
        updatePlayVideo(mPresenter.getVideo());

        updateInterCutTypeText();
        initContinueVideoListeners();
    }

    public void updatePlayVideo(VideoLiveCard videoLiveCard) {
        // Only the cover image is set here; playback begins later, when the play button is tapped.
        mVideoImage.setImageUrl(videoLiveCard.image, 7, false);
    }

    public void updateRelatedVideo(List<Card> videoList) {
        // Related videos reach the player only when it supports continuous play; for any other
        // presenter the list is dropped.
        if (mVideoPresenter instanceof IContinuousVideoPresenter) {
            ((IContinuousVideoPresenter) mVideoPresenter)
                    .updateRelatedVideos(VideoDataFactory.createArticleVideoDataList(videoList));
        }
    }

    public void updateInterVideo(IVideoData interVideo, IInterPosition interPosition) {
        mVideoPresenter.setInterVideo(interVideo, interPosition);
    }

    public void updateInterCutTypeText() {
        String text = "";
        // The type codes match onClick: -1 is start, 1 is middle and -2 is end. Any other value
        // leaves the label empty.
        switch (mPresenter.getInterCutType()) {
            case -2:
                text = "结尾";
                break;
            case -1:
                text = "开始";
                break;
            case 1:
                text = "中间 60s";
                break;
            default:
                break;
        }
        mInterCutText.setText(text);
    }

    @Override
    public void onClick(View view) {
        // The three position buttons only store a type; that type takes effect the next time
        // playVideo reads the inter position.
        switch (view.getId()) {
            case R.id.start:
                mPresenter.setInterCutType(-1);
                break;
            case com.google.android.material.R.id.middle:
                mPresenter.setInterCutType(1);
                break;
            case R.id.end:
                mPresenter.setInterCutType(-2);
                break;
            case R.id.play_button:
                playVideo(mPresenter.getVideo());
                break;
        }
        // Runs after every click, the play button included, so the label always shows the stored
        // type.
        updateInterCutTypeText();
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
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
        // When the activity is finishing, VideoManager also gets the destroy notice here, and then
        // again in onDestroy.
        if (this.isFinishing()) {
            VideoManager.getInstance().onActivityDestroy(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoManager.getInstance().onActivityDestroy(this);
    }

    private void initVideo() {
        VideoPresenterFactory.VideoPresenterEntity videoPresenterEntity = VideoPresenterFactory
                .createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.VINE);

        mVideoPresenter = videoPresenterEntity.videoPresenter;
        VideoUtil.setGetConvertedVideoUrlListener(this, mVideoPresenter);

        // The presenter entity and FloatView are registered with the singleton before any top
        // views are added for this activity.
        VideoManager.getInstance().onActivityCreate(this, mFloatView, videoPresenterEntity);
        if(actionBar!=null) {
            VideoManager.getInstance().addActivityTopView(this, actionBar.getCustomView());
        }
        // The base toolbar container is added as a top view whether or not there is an action bar.
        VideoManager.getInstance().addActivityTopView(this, getBaseToolbarContainer());
    }

    private void playVideo(VideoLiveCard videoLiveCard) {
        IVideoData videoData = VideoDataFactory.createArticleVideoData(videoLiveCard);

        // The inter clip and its position are attached before playVideo is called, so the player
        // starts with the inter-cut already set.
        videoData.setInterData(mPresenter.getInterVideo());
        // The 60 passed here matches the "中间 60s" label that updateInterCutTypeText shows for type
        // 1.
        videoData.setInterPosition(mPresenter.getInterPosition(60));

        VideoManager.getInstance().playVideo(this, mVideoImage, mPlayButton,
                mVideoImage.getMeasuredWidth(), mVideoImage.getMeasuredHeight(), videoData);

        // The same inter video and position are pushed to the player presenter as well as to the
        // video data.
        updateInterVideo(mPresenter.getInterVideo(), mPresenter.getInterPosition(60));
        // The fetch result comes back through updateRelatedVideo, which forwards it only to a
        // continuous-play presenter.
        mPresenter.fetchRelatedVideos();

        // 预加载逻辑由 activity 发起
        VideoUtil.doCacheVideo(mPresenter.getInterVideo().getVideoOriginUrl(), 3 * 1024 * 1024);
    }

    private void initContinueVideoListeners() {
        // Without continuous play, no callbacks are registered, so auto-next and next clicks have
        // no effect.
        if (!(mVideoPresenter instanceof IContinuousVideoPresenter)) {
            return;
        }

        ((IContinuousVideoPresenter) mVideoPresenter)
                .setContinuousListener(new IContinuousVideoPresenter.ContinuousListener() {
                    @Override
                    public void onClickRecommendVideo(IVideoData videoData) {

                    }

                    @Override
                    public void onClickRecommendList() {

                    }

                    @Override
                    public void onFavorite(IVideoData videoData, boolean isFavorite) {

                    }

                    @Override
                    public void onCancel(IVideoData videoData) {

                    }

                    @Override
                    public void onReplay() {

                    }

                    @Override
                    public void onShowNextInfo(IVideoData videoData, boolean isContinueClicked) {

                    }

                    @Override
                    public void toBefore(IVideoData videoData) {
                        // Going back reuses the auto-next path, so the earlier video is simply
                        // played through playVideo.
                        onAutoNext(videoData);
                    }

                    @Override
                    public void onAutoNext(IVideoData videoData) {
                        // Null data, or a card that is not a VideoLiveCard, is ignored and nothing
                        // new plays.
                        if (videoData != null && videoData.getCard() instanceof VideoLiveCard) {
                            playVideo((VideoLiveCard) videoData.getCard());
                        }
                    }

                    @Override
                    public void onToggleContinuous(boolean isStartPlay, boolean toOpen) {

                    }

                    @Override
                    public void onClickNext(IVideoData nextVideoData) {
                        // A manual next click is handled in the same way as an automatic advance.
                        onAutoNext(nextVideoData);
                    }
                });
    }
}
