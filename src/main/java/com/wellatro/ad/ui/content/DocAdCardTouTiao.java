/*
 * Shows a third-party native feed ad inside a feed card and turns the ad SDK's callbacks into the
 * app's own reports and removal events. loadImage runs each time the card is bound. It stops
 * listening to any earlier ad, attaches a dislike dialog, registers for the new ad's callbacks and
 * puts its view into ttNativeContainer; a later render callback can replace that view.
 * Download-start and install reports go out only for the ad whose id equals the shared lastClickId
 * set on click, and mStartDownload limits the start report to once per download.
 */
package com.wellatro.ad.ui.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;
import com.wellatro.ad.thirdad.chuanshanjia.widget.TTDislikeDialog;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.ui.event.ContentAdFeedbackEvent;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DocAdCardTouTiao extends DocAdBaseCard implements TouTiaoFeedAdData.OnTTNativeFeedAdListener {
    public static final String TAG = DocAdCardTouTiao.class.getSimpleName();
    public FrameLayout ttNativeContainer;
    /**
     * True once a download start has been reported for this card. Show, idle, failure, finish and
     * rebinding clear it, and it gates the pause report.
     */
    public boolean mStartDownload;
    /**
     * The ad this card is registered with, kept so loadImage can unregister before binding
     * another.
     */
    private TouTiaoFeedAdData boundAd;

    public DocAdCardTouTiao(View adCardView) {
        super(adCardView);
        ttNativeContainer = (FrameLayout) adCardView.findViewById(R.id.ttNativeConatiner);
    }

    @Override
    public void loadImage() {
        mStartDownload = false;
        // Unregistering stops the previous ad's callbacks from reaching this card once it shows a
        // different ad.
        if (boundAd != null) {
            boundAd.removeOnTTNativeFeedAdListener(this);
            boundAd = null;
        }
        if (mAdCard.getTouTiaoAdData() == null || !(mAdCard.getTouTiaoAdData() instanceof TouTiaoFeedAdData)) {
            return;
        }
        TouTiaoFeedAdData touTiaoAdData = (TouTiaoFeedAdData) mAdCard.getTouTiaoAdData();
        bindDislike(touTiaoAdData);
        // The listener is registered before the view check, so render callbacks that arrive after
        // a missing view still reach this card.
        touTiaoAdData.setOnTTNativeFeedAdListener(this);
        boundAd = touTiaoAdData;
        if (touTiaoAdData.getFeedAd() == null || touTiaoAdData.getADView() == null) {
            return;
        }
        // A view that already has a parent cannot be added to another, and addView would throw
        // IllegalStateException.
        cleanParent(touTiaoAdData.getADView());
        ttNativeContainer.removeAllViews();
        ttNativeContainer.addView(touTiaoAdData.getADView());
    }

    public final void bindDislike(TouTiaoFeedAdData touTiaoFeedAdData) {
        // The dislike dialog is built only with an Activity context.
        if (!(itemView.getContext() instanceof Activity)) {
            return;
        }
        if (touTiaoFeedAdData.getFeedAd() == null) {
            return;
        }
        List<FilterWord> words = touTiaoFeedAdData.getFeedAd().getDislikeInfo().getFilterWords();
        if (words == null || words.isEmpty()) {
            return;
        }
        TTDislikeDialog dislikeDialog = new TTDislikeDialog(itemView.getContext(), words);
        dislikeDialog.setOnDislikeItemClick(new TTDislikeDialog.OnDislikeItemClick() {
            @Override
            public void onItemClick(FilterWord filterWord) {
                removeSelf();
            }
        });
        touTiaoFeedAdData.getFeedAd().setDislikeDialog(dislikeDialog);
    }

    public final void removeSelf() {
        // Removing the card is left to subscribers of this event.
        EventBus.getDefault().post(new ContentAdFeedbackEvent(mAdCard));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The rendered view replaces whatever loadImage placed in the container.
        cleanParent(view);
        ttNativeContainer.removeAllViews();
        ttNativeContainer.addView(view);
    }

    @Override
    public void onRenderFail(View view) {
        removeSelf();
    }

    @Override
    public void onAdShow() {
        LogUtils.d(TAG, "onAdShow");
        mStartDownload = false;
        AdvertisementUtil.reportViewEvent(mAdCard);
    }

    @Override
    public void onAdClick(View view) {
        LogUtils.d(TAG, "onAdClick");
        //1、设置最近点击广告id，用来校验后续安装监听广告主体
        //2、广告点击上报
        if (mAdCard != null) {
            // Static and shared by every card, so the last click wins and download or install
            // callbacks of other cards are ignored.
            TouTiaoFeedAdData.lastClickId = mAdCard.getTouTiaoId();
            AdvertisementUtil.reportClickEvent(mAdCard, true, DeviceInfoUtil.getYdUUID(),
                    true, null, getClickData());
        }
    }

    public final void cleanParent(View view) {
        if (view.getParent() == null) {
            return;
        }
        // Only these three parent types are cleared, and removeAllViews drops any sibling views as
        // well.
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
        mStartDownload = false;
        LogUtils.d(TAG, "onIdle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (mAdCard == null || !TextUtils.equals(mAdCard.getTouTiaoId(), TouTiaoFeedAdData.lastClickId)) {
            return;
        }
        // Progress callbacks repeat. The first one with zero bytes reports the start, and later
        // ones are skipped because the flag is set.
        if (currBytes == 0L && !mStartDownload) {
            mStartDownload = true;
            LogUtils.d(TAG, "onDownloadStart");
            AdvertisementUtil.reportAppStartDownload(mAdCard, 1);
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadPaused");
        // A pause is reported only after this card reported a start.
        if (mAdCard == null || !mStartDownload) {
            return;
        }
        AdvertisementUtil.reportAppDownloadPause(mAdCard, 1);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        mStartDownload = false;
        LogUtils.d(TAG, "onDownloadFailed");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadFinished");
        // Unlike start and install, this report is not checked against lastClickId.
        if (mAdCard != null) {
            AdvertisementUtil.reportAppDownloadSuccess(mAdCard);
        }
        mStartDownload = false;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.d(TAG, "onInstalled");
        if (mAdCard == null || !TextUtils.equals(mAdCard.getTouTiaoId(), TouTiaoFeedAdData.lastClickId)) {
            return;
        }
        AdvertisementUtil.reportAppInstallSuccess(mAdCard);
    }
}
