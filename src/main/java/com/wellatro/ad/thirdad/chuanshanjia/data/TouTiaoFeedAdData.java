/*
 * Wraps one express feed ad and acts as both its interaction listener and its download listener,
 * forwarding each event to an optional OnTTNativeFeedAdListener. A successful render stores the
 * produced view for getADView. When the mediation layer reports a non-empty eCPM, that value is
 * saved as the current feed price. The ad registers this object for download events only when
 * shown, and only for download-type ads. A flag limits the finished-download event to one forward
 * per download, and the static lastClickId is shared by every instance.
 */
package com.wellatro.ad.thirdad.chuanshanjia.data;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.wellatro.ad.thirdad.base.BaseSdkAdData;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.LogUtils;

import java.io.Serializable;

public class TouTiaoFeedAdData extends BaseSdkAdData implements TTNativeExpressAd.ExpressAdInteractionListener, TTAppDownloadListener, Serializable {

    private static final long serialVersionUID = 8005545500712696736L;
    private static final String TAG = TouTiaoFeedAdData.class.getSimpleName();
    /**
     * Static, so it holds the id of the last clicked ad across all feed ads; a click handler sets
     * it and download callbacks compare against it.
     */
    public static String lastClickId;
    private TTNativeExpressAd feedAd;
    private OnTTNativeFeedAdListener feedAdListener;
    /**
     * Cleared by each progress event and set when a finish is forwarded, so repeated finish
     * callbacks for the same download reach the listener once.
     */
    private boolean hasReportDownloadSuccess;
    /**
     * Null until rendering succeeds, and null again after a render failure.
     */
    private View view;

    private TouTiaoFeedAdData(Builder builder) {
        this.feedAd = builder.feedAd;
    }

    public TTNativeExpressAd getFeedAd() {
        return this.feedAd;
    }

    public View getADView() {
        return view;
    }

    public static TouTiaoFeedAdData fromTTFeedAd(TTNativeExpressAd ttFeedAd) {
        return new Builder().feedAd(ttFeedAd).build();
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (feedAdListener != null) {
            feedAdListener.onAdClick(view);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        // Download listening is attached on show rather than at creation, and only for ads whose
        // interaction type is a download.
        if (feedAd != null && feedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            LogUtils.d(TAG, "setDownloadListener");
            feedAd.setDownloadListener(this);
        }

        if (feedAdListener != null) {
            feedAdListener.onAdShow();
        }
    }


    @Override
    public void onRenderFail(View view, String msg, int code) {
        this.view = null;
        // No card is available here, so the failure is reported with a null card.
        AdvertisementUtil.reportLoadFail(null, "chuanshanjia render failed");
        if (feedAdListener != null) {
            feedAdListener.onRenderFail(view);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        this.view = view;
        if (feedAdListener != null) {
            feedAdListener.onRenderSuccess(view, width, height);
        }
        // Each step of the mediation chain is checked for null, and an empty eCPM string is not
        // saved.
        if (feedAd != null && feedAd.getMediationManager() != null && feedAd.getMediationManager().getShowEcpm() != null
                && !feedAd.getMediationManager().getShowEcpm().getEcpm().isEmpty()) {
            AdExperimentConfig.getInstance().saveCurrentTTFeedPrice(feedAd.getMediationManager().getShowEcpm().getEcpm());
        }

    }

    @Override
    public void onIdle() {
        LogUtils.d(TAG, "onIdle");
        if (feedAdListener != null) {
            feedAdListener.onIdle();
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadActive");
        hasReportDownloadSuccess = false;
        if (feedAdListener != null) {
            feedAdListener.onDownloadActive(totalBytes, currBytes, fileName, appName);
        }

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadPaused");
        if (feedAdListener != null) {
            feedAdListener.onDownloadPaused(totalBytes, currBytes, fileName, appName);
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadFailed");
        if (feedAdListener != null) {
            feedAdListener.onDownloadFailed(totalBytes, currBytes, fileName, appName);
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadFinished");
        // If no listener is set, the flag stays false, so a later finish callback can still be
        // forwarded once a listener is attached.
        if (feedAdListener != null && !hasReportDownloadSuccess) {
            hasReportDownloadSuccess = true;
            feedAdListener.onDownloadFinished(totalBytes, fileName, appName);
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.d(TAG, "onInstalled");
        if (feedAdListener != null) {
            feedAdListener.onInstalled(fileName, appName);
        }
    }

    public void setOnTTNativeFeedAdListener(OnTTNativeFeedAdListener listener) {
        this.feedAdListener = listener;
    }

    /**
     * Clears the listener only while it is still the given one, so a holder that gave up this ad
     * does not cut off the holder that has taken it since.
     */
    public void removeOnTTNativeFeedAdListener(OnTTNativeFeedAdListener listener) {
        if (feedAdListener == listener) {
            feedAdListener = null;
        }
    }

    public static class Builder {
        public TTNativeExpressAd feedAd;

        public Builder feedAd(TTNativeExpressAd feedAd) {
            this.feedAd = feedAd;
            return this;
        }

        public TouTiaoFeedAdData build() {
            return new TouTiaoFeedAdData(this);
        }
    }

    public interface OnTTNativeFeedAdListener extends TTAppDownloadListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view);

        void onAdShow();

        void onAdClick(View view);
    }
}
