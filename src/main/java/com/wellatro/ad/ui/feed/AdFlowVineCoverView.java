/*
 * Shows an ad card as a cover panel made of a horizontal image, an action button that is either a
 * download progress button or a text button, an optional extension image and a source label.
 * bindData fills every part from one AdvertisementCard and keeps that card in mAdCard. The button
 * background color comes from getActionBtnColor through getIntColor. While attached to a window,
 * the view is registered on the default EventBus, and sticky DownloadEvents go with mAdCard and
 * the download wrapper to AdDownloadEventHelper to update the download button.
 */
package com.wellatro.ad.ui.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdFlowVineCoverView extends FrameLayout {

    public YdNetworkImageView horizontalImage;
    public TextView mGetMoreButton;
    public View mActionBtnContainer;
    public AdDownloadProgressButton mActionDownload;
    public AdDownloadBtnWrapper mAdDownloadWrapper;
    public AdvertisementCard mAdCard;
    public YdNetworkImageView mExtensionImage;
    public TextView mSource;

    public AdFlowVineCoverView(@NonNull Context context) {
        super(context);
        init();
    }

    public AdFlowVineCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdFlowVineCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this view itself, with attachToRoot set to true, so each
     * findViewById below searches the inflated children. Every constructor calls it, so the fields
     * are set before any bindData.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_flow_cover_view, this, true);
        horizontalImage = findViewById(R.id.horizontal_image);

        mGetMoreButton = findViewById(R.id.action_more);
        mActionBtnContainer = findViewById(R.id.action_btn_container);
        mActionDownload = findViewById(R.id.action_download);
        mExtensionImage = findViewById(R.id.extension_image);
        mSource = findViewById(R.id.cover_source);
    }

    /**
     * 填充素材
     *
     * @param adCard
     */
    public void bindData(AdvertisementCard adCard) {
        // bindData leaves the whole view INVISIBLE, and nothing in this class sets it back to
        // VISIBLE, so showing the cover is up to the caller.
        setVisibility(INVISIBLE);
        this.mAdCard = adCard;
        if (!TextUtils.isEmpty(adCard.horizontalImage)) {
            horizontalImage.setVisibility(VISIBLE);
            horizontalImage.withImageUrl(mAdCard.horizontalImage).withDirectUrl(true).build();
        } else {
            horizontalImage.setVisibility(INVISIBLE);
        }

        setActionBtnBackground(mActionBtnContainer, mAdCard);
        // Download cards show the progress button and hide the text button, and other cards do the
        // reverse, so exactly one of the two is visible after each bind.
        if (AdvertisementUtil.supportDownload(mAdCard)) {
            // 下载类
            mGetMoreButton.setVisibility(GONE);
            mActionDownload.setVisibility(VISIBLE);
            // Created on the first download-type bind and then reused for later cards, always
            // around the same mActionDownload button.
            if (mAdDownloadWrapper == null) {
                mAdDownloadWrapper = new AdDownloadBtnWrapper(mActionDownload);
            }
            mAdDownloadWrapper.bindData(mAdCard, null, 5);
        } else {
            // 活动类
            mActionDownload.setVisibility(GONE);
            mGetMoreButton.setVisibility(VISIBLE);
            // Falls back to the fixed label when the card's button name is null or empty.
            mGetMoreButton.setText(TextUtils.isEmpty(mAdCard.huodongButtonName) ? "查看详情" : mAdCard.huodongButtonName);
        }

        if (mAdCard.videoExtension != null) {
            mExtensionImage.setVisibility(VISIBLE);
            mExtensionImage.withImageUrl(mAdCard.videoExtension.imageUrl).withDirectUrl(true).build();
        } else {
            mExtensionImage.setVisibility(GONE);
        }

        if (TextUtils.isEmpty(mAdCard.getSource())) {
            mSource.setVisibility(GONE);
        } else {
            mSource.setVisibility(VISIBLE);
            mSource.setText(mAdCard.getSource());
        }

    }

    public final void setActionBtnBackground(View actionBtnContainer, AdvertisementCard adCard) {
        if (actionBtnContainer == null) {
            return;
        }

        // mutate() gives this view its own drawable state, so recoloring does not change other
        // views that share the same background resource. The cast requires the container's
        // background to be a GradientDrawable.
        GradientDrawable defaultBg = (GradientDrawable) actionBtnContainer.getBackground().mutate();
        defaultBg.setColor(getActionBtnColor(adCard));
        actionBtnContainer.setBackground(defaultBg);
    }

    /**
     * A null card gets the red default. Otherwise the card's vineBtnColor string is used, and only
     * if it fails to parse does the default apply: yellow for download cards and red for the rest.
     */
    public final int getActionBtnColor(AdvertisementCard adCard) {
        if (adCard == null) {
            return ResourceUtil.getColor(R.color.red_fd4246);
        }

        return getIntColor(adCard.vineBtnColor,AdvertisementUtil.supportDownload(adCard)
                ? R.color.yellow_e6c12f : R.color.red_fd4246);
    }

    /**
     * On any exception from parsing, reads the defaultColor resource through the application
     * context instead. Passing -1 as defaultColor makes a failed parse return -1, which as an ARGB
     * int is 0xFFFFFFFF, opaque white. For example, "#FF0000" returns 0xFFFF0000 without touching
     * resources.
     */
    public static int getIntColor(String colorName, @ColorRes int defaultColor) {
        int resultColor;
        try {
            resultColor = Color.parseColor(colorName);
        }
        catch (Exception e) {
            resultColor = -1;
            if (defaultColor != -1) {
                Context context = CommonBusinessModule.getInstance().getApplicationContext();
                resultColor = context.getResources().getColor(defaultColor);
            }
        }
        return resultColor;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check keeps a re-attached view from registering twice, which EventBus
        // rejects for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, the last posted sticky event arrives as soon as register
     * runs in onAttachedToWindow. Removing it after handling stops it from being delivered again
     * on a later registration. mAdDownloadWrapper is still null here if no download-type card has
     * been bound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        if (event instanceof DownloadEvent) {
            DownloadEvent downloadEvent = (DownloadEvent) event;
            AdDownloadEventHelper.dealWithDownloadEvent(mAdCard, mAdDownloadWrapper, downloadEvent);
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
