/*
 * Extends the normal video controller with an ad detail button and a holder for click data used in
 * reporting. The button is hidden when widgets are set up and whenever a new URL is prepared. It
 * is shown on switching to full screen and hidden again on returning to normal screen. Its click
 * hands the stored click data to the presenter, and resuming shows the controls and fills in a
 * title if none is set.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.report.IVideoClickData;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.video.R;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.model.IVideoData;

public class AdNormalVideoControllerView extends NormalVideoControllerView implements IVideoClickData {
    public OriginVideoClickData clickData;
    public TextView mShowAdDetailButton;

    public AdNormalVideoControllerView(@NonNull Context context) {
        super(context);
    }

    public AdNormalVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdNormalVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onVideoResume(IVideoData videoData) {
        // Ads of type 4 keep the controls visible instead of auto-hiding them
        if (videoData.getAdInfoData() != null && videoData.getAdInfoData().getType() == 4) {
            show(true, -1);
        } else {
            // Any video without ad info, or with an ad type other than 4, passes 3000 instead of
            // -1 as the time argument to show.
            show(true, 3000);
        }
        String videoTitle = videoData.getVideoTitle();
        // Fill in the title only if none has been set yet
        if (TextUtils.isEmpty(mTitleView.getText()) && !TextUtils.isEmpty(videoTitle)) {
            mTitleView.setText(videoTitle);
        }
    }

    @Override
    public void inflateWidgets() {
        super.inflateWidgets();
        // Called after super so the parent's widgets are bound first; the layout must contain
        // showAdDetailBtn, since later methods use this field without a null check.
        mShowAdDetailButton = findViewById(R.id.showAdDetailBtn);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        mShowAdDetailButton.setVisibility(GONE);
        mShowAdDetailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickData is read when the click happens, so a value set later through
                // setClickData is the one sent; if none was ever set, null is passed.
                mVideoPresenter.onGetMoreButtonClick(getClickData());
            }
        });
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        super.onPreProcessVideoUrl(videoData);
        // Hiding here stops a previous video's button from carrying over to the next one until
        // full screen is entered again.
        mShowAdDetailButton.setVisibility(GONE);
    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isVideoComplete) {
        super.switchFullScreen(videoData, isVideoComplete);
        ViewUtils.doShowView(mShowAdDetailButton);
    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isVideoComplete) {
        super.switchNormalScreen(videoData, isVideoComplete);
        // Leaving full screen hides the button again, so it is only visible in full screen.
        ViewUtils.doInvisibleView(mShowAdDetailButton);
    }

    public OriginVideoClickData getClickData() {
        return clickData;
    }

    @Override
    public void setClickData(OriginVideoClickData data) {
        // Only the reference is stored, and getClickData returns that same object.
        clickData = data;
    }
}
