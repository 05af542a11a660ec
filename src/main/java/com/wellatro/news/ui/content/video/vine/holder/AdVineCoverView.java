/*
 * Draws the full-screen overlay that appears over an advertisement video after it finishes a full
 * round of loops. The overlay has replay and details-or-download buttons and an optional extension
 * block. The video player drives it through the controller callbacks: a completion may show it,
 * while a switch, error, pause or failed confirmation hides it. Touches anywhere in the overlay
 * are recorded into clickData, which is passed to the presenter when a details view is tapped.
 * Download progress arrives as sticky EventBus events, which are routed to the download button
 * wrapper for the card shown last.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.jalrelia.wellatro.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.IVideoClickData;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;
import com.wellatro.video.view.controller.IExtraControllerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdVineCoverView extends FrameLayout implements IBaseVideoControllerView, IExtraControllerView, IVideoClickData, View.OnClickListener {
    public IVideoPresenter mVideoPresenter;
    public Group mExtensionGroup;
    public ConstraintLayout mGuideView;
    public TextView mReplayButton;
    public TextView mGetMoreButton;
    public YdNetworkImageView mExtensionImage;
    public View mActionBtnContainer;
    public AdDownloadProgressButton mActionDownload;
    public TextView mSource;
    public TextView mTitle;
    public AdDownloadBtnWrapper mAdDownloadWrapper;
    public AdvertisementCard mCard;
    /**
     * Holds the coordinates, timestamps and view size of the most recent tap. It is created in
     * init with the immersive click type and is filled in by dispatchTouchEvent.
     */
    public OriginVideoClickData clickData;

    public AdVineCoverView(@NonNull Context context) {
        super(context);
        init();
    }

    public AdVineCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdVineCoverView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters: the layout must be inflated before the widget lookups, and the lookups
     * must finish before listeners are attached to them.
     */
    public final void init() {
        inflateLayout();
        inflateWidgets();
        initWidgets();
        clickData = new OriginVideoClickData().setClickType("full_screen_immersive");
    }

    /**
     * Runs for every touch in this view's subtree, so taps on child buttons are recorded before
     * onClick fires. ACTION_DOWN stores the start point and time. ACTION_UP stores the end point,
     * time and view size. super is then called so normal dispatch continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            clickData.setDownX((int) ev.getX());
            clickData.setDownY((int) ev.getY());
            clickData.setStartTime(System.currentTimeMillis());
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            clickData.setUpX((int) ev.getX());
            clickData.setUpY((int) ev.getY());
            clickData.setEndTime(System.currentTimeMillis());
            clickData.setWidth(getWidth());
            clickData.setHeight(getHeight());
            setClickData(clickData);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        this.mVideoPresenter = presenter;
    }

    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.video_ad_guide_layout, this, true);
    }

    public void inflateWidgets() {
        inflateGuideView();
    }

    public void initWidgets() {
        initGuideView();
    }

    @Override
    public void onActivityPause() {
        hideVideoView();
    }

    @Override
    public void onActivityResume() {

    }

    /**
     * Each findViewById assumes the video_ad_guide_layout inflated into this view contains these
     * ids, and returns null otherwise.
     */
    public final void inflateGuideView() {
        mGuideView = findViewById(R.id.ad_guide_container);
        mReplayButton = findViewById(R.id.replay_button);
        mGetMoreButton = findViewById(R.id.get_more_button);
        mActionBtnContainer = findViewById(R.id.action_btn_container);
        mActionDownload = findViewById(R.id.action_download);
        mExtensionGroup = findViewById(R.id.ad_extension_group);
        mExtensionImage = findViewById(R.id.extension_image);
        mSource = findViewById(R.id.cover_source);
        mTitle = findViewById(R.id.cover_title);
    }

    /**
     * The overlay starts hidden and the root itself takes no clicks. Only the listed children
     * route clicks to onClick.
     */
    public final void initGuideView() {
        setVisibility(GONE);
        setOnClickListener(null);
        mActionBtnContainer.setOnClickListener(this);
        mReplayButton.setOnClickListener(this);
        mExtensionImage.setOnClickListener(this);
        mSource.setOnClickListener(this);
        mTitle.setOnClickListener(this);
        mGetMoreButton.setOnClickListener(this);
    }

    @Override
    public void hideVideoView() {
        setVisibility(GONE);
    }

    @Override
    public void showVideoView() {
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoResume(IVideoData videoData) {
    }

    /**
     * A new video must not inherit the previous video's end overlay.
     */
    @Override
    public void onVideoSwitch(IVideoData videoData) {
        setVisibility(GONE);
    }

    @Override
    public void onVideoRelease() {
    }

    @Override
    public void onVideoSizeChanged() {
    }

    @Override
    public void onVideoPrepared() {
    }

    @Override
    public void onVideoBufferStart() {
    }

    @Override
    public void onVideoBufferEnd(boolean playWhenReady, boolean isVideoStopped) {
    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {
    }

    /**
     * The overlay appears only for advertisement cards. Other card types leave it in its current
     * state.
     */
    @Override
    public void onVideoComplete(IVideoData iVideoData) {
        int loopCount = iVideoData.getLoopCount();
        int maxLoopCount = iVideoData.getMaxLoopCount() ;
        if (iVideoData.getCard() instanceof AdvertisementCard) {
            AdvertisementCard card = (AdvertisementCard) iVideoData.getCard();
            // mCard must be set before canAutoLaunchLandingPage runs, because that check reads
            // mCard. The download event handler also uses it.
            mCard = card;
            if (canAutoLaunchLandingPage()) {
                setVisibility(GONE);
            } else {
                // show the cover only after every full round of loops
                int positiveLoopCount = loopCount + 1;
                // With maxLoopCount 3, loopCount 0, 1 and 2 give 1, 2 and 3, so only the third
                // completion shows the overlay. With maxLoopCount 1 it shows every time. A value
                // of 0 or less never shows it.
                if (maxLoopCount > 0 && positiveLoopCount % maxLoopCount == 0) {
                    setVisibility(VISIBLE);
                    setActionBtnBackground(mActionBtnContainer, card);
                    //可以下载
                    if (AdvertisementUtil.supportDownload(card)) {
                        mGetMoreButton.setVisibility(GONE);
                        mActionDownload.setVisibility(VISIBLE);
                        // The wrapper is created once and reused for later completions, so
                        // download events always reach the same button instance.
                        if (mAdDownloadWrapper == null) {
                            mAdDownloadWrapper = new AdDownloadBtnWrapper(mActionDownload);
                        }
                        mAdDownloadWrapper.bindData(card, null, 5);
                    } else {
                        mActionDownload.setVisibility(GONE);
                        mGetMoreButton.setVisibility(VISIBLE);
                        // When the card has no button name of its own, the button falls back to a
                        // fixed label.
                        mGetMoreButton.setText(TextUtils.isEmpty(card.huodongButtonName) ? "查看详情" : card.huodongButtonName);
                    }
                    // Without videoExtension the whole extension group is hidden, so the image,
                    // source and title keep their old values but are not visible.
                    if (card.videoExtension != null) {
                        mExtensionGroup.setVisibility(VISIBLE);
                        mExtensionImage.withImageUrl(card.videoExtension.imageUrl)
                                .withDirectUrl(true)
                                .build();
                        mSource.setText(card.getSource());
                        mTitle.setText(card.title);
                    } else {
                        mExtensionGroup.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a card has been seen and its template is one of four listed values. A
     * null mCard gives false, so the overlay takes its normal path.
     */
    public final boolean canAutoLaunchLandingPage() {
        return mCard != null && (mCard.getTemplate() == 22
                || mCard.getTemplate() == 24
                || mCard.getTemplate() == 122
                || mCard.getTemplate() == 124);
    }


    /**
     * The background must be a GradientDrawable, or the cast fails. mutate() gives this view its
     * own drawable state, so the recolor does not leak into other views that load the same
     * background resource.
     */
    public final void setActionBtnBackground(View actionBtnContainer, AdvertisementCard adCard) {
        if (actionBtnContainer == null) {
            return;
        }
        GradientDrawable drawable = (GradientDrawable) actionBtnContainer.getBackground().mutate();
        int color = getActionBtnColor(adCard);
        drawable.setColor(color);
        actionBtnContainer.setBackground(drawable);
    }

    /**
     * A null card gets the default color resource. Otherwise the card's vineBtnColor is passed to
     * ColorUtil with a fallback resource, which is the download color for downloadable ads and the
     * default color for the rest.
     */
    public final int getActionBtnColor(AdvertisementCard adCard) {
        if (adCard == null) {
            return ResourceUtil.getColor(R.color.vine_ad_action_btn_default_bg);
        }
        if (AdvertisementUtil.supportDownload(adCard)) {
            return ColorUtil.getIntColor(adCard.vineBtnColor, R.color.ad_button_download);
        }
        return ColorUtil.getIntColor(adCard.vineBtnColor, R.color.vine_ad_action_btn_default_bg);
    }

    @Override
    public void onVolumeChangeStart() {
    }

    @Override
    public void onVideoVolumeMute() {
    }

    @Override
    public void onVideoVolumeUnMute() {
    }

    @Override
    public void onBrightChangeStart() {
    }

    @Override
    public void onVideoDragStart() {
    }

    @Override
    public void onVideoDragEnd(int progress) {
    }

    @Override
    public void onVideoSeek(long seekTime) {
    }

    @Override
    public void onVideoError() {
        setVisibility(GONE);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isVideoComplete) {
    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isVideoComplete) {
    }

    @Override
    public void canFullScreen(boolean can) {
    }

    @Override
    public void show(boolean ctrByClick, int level) {
    }

    @Override
    public void hide(boolean ctrByClick) {
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onSingleTap() {
    }

    @Override
    public void onVideoProgress(long currentPosition, long duration, int bufferPosition) {
    }

    @Override
    public void onTouchProgressStart(String currentPosition, String duration) {
    }

    @Override
    public void onTouchProgressChange(String currentPosition) {
    }

    @Override
    public void onTouchProgressStop() {
    }

    @Override
    public void showQualities() {
    }

    @Override
    public void hideQualities() {
    }

    @Override
    public void showSpeedList() {
    }

    @Override
    public void hideSpeedList() {
    }

    /**
     * onClick passes this to the presenter, so it carries the touch recorded just before the
     * click.
     */
    public OriginVideoClickData getClickData() {
        return clickData;
    }

    @Override
    public void setClickData(OriginVideoClickData data) {
        this.clickData = data;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    /**
     * Hides any overlay left from earlier playback before a new URL is prepared.
     */
    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        setVisibility(GONE);
    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        return true;
    }

    @Override
    public void onConfirmFailed() {
        setVisibility(GONE);
    }

    @Override
    public void onConfirmed(IVideoData videoData) {

    }

    /**
     * The guard avoids registering twice when the view is attached again, since EventBus rejects
     * duplicate registration.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering on detach stops download events from reaching a view that is off screen.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, a download event posted before this view registered is
     * still delivered once registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        if (event instanceof DownloadEvent) {
            DownloadEvent downloadEvent = (DownloadEvent) event;
            AdDownloadEventHelper.dealWithDownloadEvent(mCard, mAdDownloadWrapper, downloadEvent);
            // The sticky event is removed after handling, so it is not replayed to this view or to
            // other subscribers when they register later.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * This relies on setPresenter having been called, since both handled branches call
     * mVideoPresenter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Four views share one action, and each passes the recorded click data to the
            // presenter.
            case R.id.get_more_button:
            case R.id.cover_source:
            case R.id.cover_title:
            case R.id.extension_image:
                mVideoPresenter.onGetMoreButtonClick(getClickData());
                break;
            case R.id.replay_button:
                // The overlay is hidden before replay is requested, so it does not cover the
                // restarted video.
                setVisibility(GONE);
                mVideoPresenter.onReplayButtonClick(getContext());
                break;
            default:
                break;
        }
    }
}
