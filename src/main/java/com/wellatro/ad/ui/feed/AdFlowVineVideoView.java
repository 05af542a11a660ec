/*
 * Shows an ad card as a video-channel panel made of a blurred vertical image, a horizontal image,
 * an action button that is either a download progress button or a text button, and an extension
 * image with source and title text. bindData fills every part from one AdvertisementCard kept in
 * mAdCard, and colors the button background through getActionBtnColor and getIntColor. While
 * attached, the view listens on the default EventBus for sticky DownloadEvents, which it hands to
 * AdDownloadEventHelper. It also listens on its ViewTreeObserver for scroll changes, which hide
 * the horizontal image once VideoManager reports an ad auto-playing.
 */
package com.wellatro.ad.ui.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.video.VideoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdFlowVineVideoView extends ConstraintLayout {

    public YdRatioImageView horizontalImage;
    public YdRatioImageView verticalImage;
    public TextView mGetMoreButton;
    public View mActionBtnContainer;
    public AdDownloadProgressButton mActionDownload;
    public AdDownloadBtnWrapper mAdDownloadWrapper;
    public AdvertisementCard mAdCard;
    public YdNetworkImageView mExtensionImage;
    public TextView extensionTitle;
    public TextView extensionSource;

    /**
     * Built once in init and added or removed together with window attachment, so it only runs
     * while the view is attached.
     */
    public ViewTreeObserver.OnScrollChangedListener onScrollChangeListener;

    public AdFlowVineVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public AdFlowVineVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdFlowVineVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_video_vertical_layout, this, true);
        horizontalImage = findViewById(R.id.horizontal_image);
        verticalImage = findViewById(R.id.vertical_image);
        mGetMoreButton = findViewById(R.id.action_more);
        mActionBtnContainer = findViewById(R.id.action_btn_container);
        mActionDownload = findViewById(R.id.action_download);
        mExtensionImage = findViewById(R.id.extension_image);
        extensionSource = findViewById(R.id.extension_source);
        extensionTitle = findViewById(R.id.extension_title);

        onScrollChangeListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Scroll changes before the first bindData are ignored. After that, the horizontal
                // image is hidden whenever an ad is auto-playing, and it stays hidden until a
                // bindData with a horizontal image makes it VISIBLE again.
                if (mAdCard == null) {
                    return;
                }
                if (VideoManager.getInstance().isAdAutoPlayingForAd()) {
                    horizontalImage.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (onScrollChangeListener != null) {
            getViewTreeObserver().addOnScrollChangedListener(onScrollChangeListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Mirrors onAttachedToWindow so that neither EventBus nor the scroll listener calls into
        // the view after it leaves the window.
        if (onScrollChangeListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(onScrollChangeListener);
        }
    }

    /**
     * 填充素材
     *
     * @param adCard
     */
    public void bindData(AdvertisementCard adCard) {
        // The vertical image always loads the card's main image with a blur effect, while the
        // horizontal image is shown only when the card has its own horizontal URL.
        this.mAdCard = adCard;
        verticalImage.withImageUrl(adCard.getImageUrl()).withDirectUrl(true)
                .withHideRadiusSide(2)
                .withBlurEffect(3, 24).build();
        if (!TextUtils.isEmpty(adCard.horizontalImage)) {
            horizontalImage.setVisibility(VISIBLE);
            horizontalImage.withImageUrl(mAdCard.horizontalImage).withDirectUrl(true).build();
        } else {
            horizontalImage.setVisibility(INVISIBLE);
        }

        setActionBtnBackground(mActionBtnContainer, mAdCard);
        // Exactly one of the two buttons is visible after each bind. Download cards get the
        // progress button, and the rest get the text button with the card's name or the fixed
        // fallback label.
        if (AdvertisementUtil.supportDownload(mAdCard)) {
            // 下载类
            mGetMoreButton.setVisibility(GONE);
            mActionDownload.setVisibility(VISIBLE);
            // Created on the first download-type bind and reused for every later card, around the
            // same mActionDownload button.
            if (mAdDownloadWrapper == null) {
                mAdDownloadWrapper = new AdDownloadBtnWrapper(mActionDownload);
            }
            mAdDownloadWrapper.bindData(mAdCard, null, 5);
        } else {
            // 活动类
            mActionDownload.setVisibility(GONE);
            mGetMoreButton.setVisibility(VISIBLE);
            mGetMoreButton.setText(TextUtils.isEmpty(mAdCard.huodongButtonName) ? "查看详情" : mAdCard.huodongButtonName);
        }

        if (mAdCard.videoExtension != null) {
            mExtensionImage.setVisibility(VISIBLE);
            mExtensionImage.withImageUrl(mAdCard.videoExtension.imageUrl)
                    .withDirectUrl(true)
                    .build();
        } else {
            mExtensionImage.setVisibility(GONE);
        }

        // Both texts are always set, to an empty string when the card has none, so text from an
        // earlier bind does not remain. The title is read from the field declared on Card.
        extensionSource.setText(!TextUtils.isEmpty(mAdCard.getSource()) ? mAdCard.getSource() : "");
        extensionTitle.setText(!TextUtils.isEmpty(((Card) mAdCard).title) ? ((Card) mAdCard).title : "");
    }

    public final void setActionBtnBackground(View actionBtnContainer, AdvertisementCard adCard) {
        if (actionBtnContainer == null) {
            return;
        }

        // mutate() keeps the recolor local to this view. The cast needs the container's background
        // to be a GradientDrawable.
        GradientDrawable defaultBg = (GradientDrawable) actionBtnContainer.getBackground().mutate();
        defaultBg.setColor(getActionBtnColor(adCard));
        actionBtnContainer.setBackground(defaultBg);
    }

    /**
     * A null card gives red. Otherwise vineBtnColor is parsed, with a fallback of yellow for
     * download cards and red for the rest.
     */
    public final int getActionBtnColor(AdvertisementCard adCard) {
        if (adCard == null) {
            return ResourceUtil.getColor(R.color.red_fd4246);
        }

        return getIntColor(adCard.vineBtnColor,AdvertisementUtil.supportDownload(adCard)
                ? R.color.yellow_e6c12f : R.color.red_fd4246);
    }

    /**
     * Any exception from Color.parseColor, such as for a null or unknown name, switches to the
     * defaultColor resource read through the application context. With defaultColor set to -1, the
     * result is -1 (0xFFFFFFFF). For example, "#80000000" returns 0x80000000, half-transparent
     * black.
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

    /**
     * The sticky subscription delivers a pending DownloadEvent right after register in
     * onAttachedToWindow. It is removed once handled so it is not replayed on the next
     * registration. Other IBaseAdEvent types are ignored and left in place.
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
