/*
 * Extends the large video controller with an ad detail button that is shown only in full screen.
 * The button is hidden for each new video, shown on switching to full screen and made invisible on
 * returning to normal screen. A click passes the click data set through setClickData to the
 * presenter's get-more handler.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.report.IVideoClickData;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.video.R;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.model.IVideoData;

public class AdLargeVideoControllerView extends LargeVideoControllerView implements IVideoClickData {
    public AdLargeVideoControllerView(@NonNull Context context) {
        super(context);
    }

    public AdLargeVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdLargeVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView mShowAdDetailButton;
    @Override
    public void inflateWidgets() {
        super.inflateWidgets();
        // Looked up after the superclass has inflated its widgets, so findViewById can reach it.
        mShowAdDetailButton = findViewById(R.id.showAdDetailBtn);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        mShowAdDetailButton.setVisibility(GONE);
        mShowAdDetailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever click data was last set; it is null if setClickData was never
                // called.
                mVideoPresenter.onGetMoreButtonClick(getClickData());
            }
        });
    }

    @Override public void onPreProcessVideoUrl(IVideoData videoData) {
        super.onPreProcessVideoUrl(videoData);
        // Hidden for every new video, including one that starts while in full screen, until the
        // next switch to full screen shows it.
        mShowAdDetailButton.setVisibility(GONE);
    }

    @Override public void switchFullScreen(IVideoData videoData, boolean showHint) {
        super.switchFullScreen(videoData,showHint);
        ViewUtils.doShowView(mShowAdDetailButton);
    }

    @Override public void switchNormalScreen(IVideoData videoData, boolean outSide) {
        super.switchNormalScreen(videoData,outSide);
        ViewUtils.doInvisibleView(mShowAdDetailButton);
    }

    public OriginVideoClickData clickData;

    public OriginVideoClickData getClickData() {
        return clickData;
    }

    @Override public void setClickData(OriginVideoClickData data) {
        clickData = data;
    }
}
