/*
 * Video controller overlay that adds a title bar, title text and back button on top of the base
 * controller, and shows them only in full screen. inflateWidgets looks up these views, and
 * initWidgets then wires the back button and hides the bar. After that, the bar is driven by the
 * screen-mode switches and by show and hide. Each show or hide checks VideoManager's full-screen
 * flag, so the bar and back button never appear in normal screen. The title text comes from the
 * video data when its URL is pre-processed, or on resume if it is still empty.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.util.FontUtil;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.BaseVideoControllerView;

public class NormalVideoControllerView extends BaseVideoControllerView {
    /**
     * Holds the title text and back button. It is hidden at init, shown by switchFullScreen and
     * made invisible by switchNormalScreen.
     */
    public View mTitleBarContainer;
    public TextView mTitleView;
    public View mBackBtn;
    public View mTitleBackground;

    public NormalVideoControllerView(@NonNull Context context) {
        super(context);
    }

    public NormalVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setPresenter(IVideoPresenter videoPresenter) {
        mVideoPresenter = videoPresenter;
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.video_normal_controller_view, this, true);
    }

    @Override
    public void inflateWidgets() {
        super.inflateWidgets();

        mTitleBarContainer = findViewById(R.id.titleBarContainer);
        mTitleView = (TextView) findViewById(R.id.tvTitle);
        mBackBtn = findViewById(R.id.backBtn);
        mTitleBackground = findViewById(R.id.title_background);
        // The title text is drawn without fake bold.
        mTitleView.getPaint().setFakeBoldText(false);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button leaves full screen through the presenter. It is only visible in
                // full screen; see show.
                mVideoPresenter.disableFullScreen();
            }
        });

        // Both start hidden, so normal screen shows no title bar until switchFullScreen runs.
        mTitleBarContainer.setVisibility(GONE);
        mTitleBackground.setVisibility(GONE);

        initPlayButton();
    }

    /**
     * Hides the play button, when the layout has one, and the last-play view. The method is final,
     * so subclasses keep this startup state.
     */
    public final void initPlayButton() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(GONE);
        }
        setLastPlayVisible(GONE);
    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }


    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isComplete) {
        super.switchNormalScreen(videoData, isComplete);

        // The bar is made invisible rather than gone, so it keeps its space. The text size here is
        // the scaled value of 16, against 18 in full screen.
        ViewUtils.doInvisibleView(mTitleBarContainer);
        if (mTitleView != null) {
            mTitleView.setTextSize(FontUtil.getScaleTextSize(16));
        }
    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isComplete) {
        super.switchFullScreen(videoData, isComplete);

        ViewUtils.doShowView(mTitleBarContainer);
        ViewUtils.doShowView(mBackBtn);
        if (mTitleView != null) {
            mTitleView.setTextSize(FontUtil.getScaleTextSize(18));
        }
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        super.onPreProcessVideoUrl(videoData);
        // Sets the title before playback starts, so onVideoResume normally finds it already
        // filled.
        mTitleView.setText(videoData.getVideoTitle());
    }

    @Override
    public void onVideoResume(IVideoData videoData) {
        updatePlayPauseIcon();
        String videoTitle = videoData.getVideoTitle();
        // Fills the title only when the view is still empty and the data has a non-empty title. An
        // existing title is never cleared or replaced here.
        if (TextUtils.isEmpty(mTitleView.getText()) && !TextUtils.isEmpty(videoTitle)) {
            mTitleView.setText(videoTitle);
        }
    }


    /**
     * controller contains center-play-button, top title bar.
     */
    @Override
    public void show(boolean isAnimation, int timeout) {
        super.show(isAnimation, timeout);

        // The title bar is touched only in full screen. In normal screen it stays invisible from
        // switchNormalScreen or initWidgets.
        if (isAnimation) {
            if (VideoManager.getInstance().isFullScreen()) {
                doFadeInAnimation(mTitleBarContainer);
            }
        } else {
            if (VideoManager.getInstance().isFullScreen()) {
                ViewUtils.doShowView(mTitleBarContainer);
            }
        }

        // The back button follows the full-screen flag on every show, even when the title bar is
        // left unchanged.
        if (VideoManager.getInstance().isFullScreen()) {
            mBackBtn.setVisibility(VISIBLE);
        } else {
            mBackBtn.setVisibility(GONE);
        }
    }

    @Override
    public void hide(boolean isAnimation) {
        super.hide(isAnimation);

        if (isAnimation) {
            if (VideoManager.getInstance().isFullScreen()) {
                doFadeInvisibleAnimation(mTitleBarContainer);
            }
            // The center play button is hidden in both modes, and faded out when animated.
            doFadeInvisibleAnimation(mCenterPlayButton);
        } else {
            if (VideoManager.getInstance().isFullScreen()) {
                ViewUtils.doInvisibleView(mTitleBarContainer);
            }
            ViewUtils.doInvisibleView(mCenterPlayButton);
        }
    }
}
