/*
 * Shows a feed ad whose view comes from a TouTiaoFeedAdData object, with this holder registered as
 * that ad's listener. Each bind unregisters from the previously bound ad and registers on the new
 * one. It then puts the ad's existing view into the FrameLayout container, which later render
 * callbacks replace or, on failure, remove from the list. A dislike dialog built from the ad's
 * filter words removes the card and posts a FeedAdFeedbackEvent. Show, click and download
 * callbacks report through AdvertisementUtil, with start and pause reports gated on the static
 * lastClickId written by the click callback.
 */
package com.wellatro.ad.ui.feed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;
import com.wellatro.ad.thirdad.chuanshanjia.widget.TTDislikeDialog;
import com.wellatro.ad.ui.event.FeedAdFeedbackEvent;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 穿山甲广告卡片
 */
public class AdCardViewHolder74 extends AdBaseViewHolder implements TouTiaoFeedAdData.OnTTNativeFeedAdListener {
    public static final String TAG = AdCardViewHolder74.class.getSimpleName();
    public FrameLayout ttNativeContainer;
    /**
     * Set when the download-start report has been sent; cleared on bind, show, failure and finish
     * so the next download can report its start again.
     */
    public boolean mStartDownload;
    /**
     * The ad this holder is listening to, kept so the next bind can unregister first and a
     * recycled holder stops receiving the previous ad's callbacks.
     */
    private TouTiaoFeedAdData boundAd;

    public AdCardViewHolder74(ViewGroup viewGroup) {
        super(viewGroup, R.layout.ad_news_list_74);
        ttNativeContainer = (FrameLayout) findViewById(R.id.ttNativeConatiner);
    }

    @Override
    public void onBindViewHolder(final AdvertisementCard adCard, AdFeedBackListener feedBackListener) {
        super.onBindViewHolder(adCard, feedBackListener);
        // Drops any ad view left from the card this holder showed before.
        ttNativeContainer.removeAllViews();
        mStartDownload = false;
        if (boundAd != null) {
            boundAd.removeOnTTNativeFeedAdListener(this);
            boundAd = null;
        }
        // The instanceof test alone already rules out null; any other ad data type leaves the
        // container empty.
        if (adCard.getTouTiaoAdData() != null && adCard.getTouTiaoAdData() instanceof TouTiaoFeedAdData) {
            TouTiaoFeedAdData feedAd = (TouTiaoFeedAdData) adCard.getTouTiaoAdData();
            bindDislike(feedAd);
            if (feedAd == null) {
                return;
            }
            feedAd.setOnTTNativeFeedAdListener(this);
            boundAd = feedAd;
            // Without both the feed ad and its view the container stays empty until
            // onRenderSuccess supplies a view.
            if (feedAd.getFeedAd() != null && feedAd.getADView() != null) {
                // An Android view can have only one parent, so it is detached from any earlier
                // container before being added here.
                cleanParent(feedAd.getADView());
                ttNativeContainer.addView(feedAd.getADView());
            }
        }
    }

    @Override
    public void displayAdsData() {

    }

    /**
     * Attaches the dialog only for an Activity context and a non-empty filter word list; otherwise
     * returns without setting any dialog on the ad.
     */
    public final void bindDislike(TouTiaoFeedAdData feedAdData) {
        //设置dislike弹窗
        if (!(getContext() instanceof Activity) || feedAdData.getFeedAd() == null) {
            return;
        }
        List<FilterWord> words = feedAdData.getFeedAd().getDislikeInfo().getFilterWords();
        if (words == null || words.isEmpty()) {
            return;
        }
        TTDislikeDialog mDislikeDialog = new TTDislikeDialog(getContext(), words);
        mDislikeDialog.setOnDislikeItemClick(new TTDislikeDialog.OnDislikeItemClick() {
            @Override
            public void onItemClick(FilterWord filterWord) {
                // Choosing any filter word removes this card from the list and then broadcasts the
                // feedback event for the same card.
                mFeedBackListener.removeAd(itemView, mAdCard);
                EventBus.getDefault().post(new FeedAdFeedbackEvent(mAdCard));
            }
        });
        feedAdData.getFeedAd().setDislikeDialog(mDislikeDialog);
    }

    /**
     * Does nothing when no feedback listener was supplied at bind time.
     */
    public final void removeSelf() {
        if (mFeedBackListener != null) {
            mFeedBackListener.removeAd(itemView, mAdCard);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The rendered view may still sit in another holder's container, so it is detached before
        // replacing this container's content.
        cleanParent(view);
        ttNativeContainer.removeAllViews();
        ttNativeContainer.addView(view);
    }

    @Override
    public void onRenderFail(View view) {
        // A failed render leaves nothing to show, so the card is removed from the list.
        removeSelf();
    }

    @Override
    public void onAdShow() {
        mStartDownload = false;
        AdvertisementUtil.reportViewEvent(mAdCard);
    }

    @Override
    public void onAdClick(View view) {
        if (mAdCard != null) {
            // Static and shared by every holder, so download callbacks on other cards can tell
            // that this card was the one clicked last.
            TouTiaoFeedAdData.lastClickId = mAdCard.getTouTiaoId();
            AdvertisementUtil.reportClickEvent(mAdCard, true, DeviceInfoUtil.getYdUUID(), true, null, getClickData());
        }
    }

    /**
     * Clears every child of the view's parent, not only this view, and acts only on FrameLayout,
     * LinearLayout and RelativeLayout parents; a view under any other parent type stays attached.
     */
    public final void cleanParent(View view) {
        if (view.getParent() == null) {
            return;
        }
        if (view.getParent() instanceof FrameLayout) {
            ((FrameLayout) view.getParent()).removeAllViews();
        } else if (view.getParent() instanceof LinearLayout) {
            ((LinearLayout) view.getParent()).removeAllViews();
        } else if (view.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) view.getParent()).removeAllViews();
        }
    }

    @Override
    public void onIdle() {
        LogUtils.d(TAG, "onIdle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Start is reported once per download: the first callback for the last-clicked card with
        // currBytes 0 sets the flag, and later callbacks with currBytes above 0 or the flag set
        // are skipped.
        if (mAdCard != null
                && TextUtils.equals(mAdCard.getTouTiaoId(), TouTiaoFeedAdData.lastClickId)
                && currBytes == 0 && !mStartDownload) {
            //是否开始下载
            mStartDownload = true;
            AdvertisementUtil.reportAppStartDownload(mAdCard, 1);
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadPaused");
        // Only the card that was clicked last reports the pause.
        if (mAdCard != null && TextUtils.equals(mAdCard.getTouTiaoId(), TouTiaoFeedAdData.lastClickId)) {
            AdvertisementUtil.reportAppDownloadPause(mAdCard, 1);
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadFailed");
        // Clearing the flag lets a retried download report its start again.
        mStartDownload = false;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadFinished");
        if (mAdCard != null) {
            AdvertisementUtil.reportAppDownloadSuccess(mAdCard);
        }
        mStartDownload = false;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.d(TAG, "onInstalled");
        // Reported for whichever card receives the callback, with no lastClickId check.
        if (mAdCard != null) {
            AdvertisementUtil.reportAppInstallSuccess(mAdCard);
        }
    }
}
