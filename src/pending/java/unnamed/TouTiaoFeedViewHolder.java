/*
 * Shows a feed ad inside a list item and turns the ad's callbacks into reporting calls.
 * bindSubView detaches this holder from any ad it was bound to before. It then registers itself as
 * the listener on the current ad, installs a dislike dialog and moves the ad's view into
 * adContainer. onRenderSuccess does the same move for a view rendered later. The downloading flag
 * gates the start and pause reports, while the static lastClickId, shared by every holder, limits
 * start and install reports to the ad clicked last.
 */
package unnamed;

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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.LogUtils;

public class TouTiaoFeedViewHolder extends AdViewHolder implements TouTiaoFeedAdData.OnTTNativeFeedAdListener {
    public static final String TAG = TouTiaoFeedViewHolder.class.getSimpleName();
    public FrameLayout adContainer;
    /**
     * Set only when a download start is reported; binding, show, failure, finish and idle all
     * clear it, and onDownloadPaused reports only while it is set.
     */
    public boolean downloading;
    /**
     * Kept so a recycled holder can unregister from its old ad before taking a new one; otherwise
     * the old ad would keep calling into this holder.
     */
    private TouTiaoFeedAdData boundAd;


    public TouTiaoFeedViewHolder(final View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.ttNativeConatiner);
    }

    @Override
    public void onClick2(View view) {
        postEvent();
    }

    @Override
    public void bindSubView() {
        downloading = false;
        if (boundAd != null) {
            boundAd.removeOnTTNativeFeedAdListener(this);
            boundAd = null;
        }
        // Only feed ad data is handled here; for other kinds no listener is set and no view is
        // added.
        if (adData.getTouTiaoAdData() != null
                && adData.getTouTiaoAdData() instanceof TouTiaoFeedAdData) {
            TouTiaoFeedAdData touTiaoAdData = (TouTiaoFeedAdData) adData.getTouTiaoAdData();
            showDislikeDialog(touTiaoAdData);
            touTiaoAdData.setOnTTNativeFeedAdListener(this);
            boundAd = touTiaoAdData;
            // If the feed ad or its view is not ready yet, nothing is added here and the view can
            // still arrive through onRenderSuccess.
            if (touTiaoAdData.getFeedAd() != null && touTiaoAdData.getADView() != null) {
                removeFromParent(touTiaoAdData.getADView());
                adContainer.removeAllViews();
                adContainer.addView(touTiaoAdData.getADView());
            }
        }
    }

    public final void showDislikeDialog(TouTiaoFeedAdData touTiaoAdData) {
        // Returns without a dialog when the context is not an Activity, when there is no feed ad,
        // or when the ad offers no filter words.
        if (!(itemView.getContext() instanceof Activity) || touTiaoAdData.getFeedAd() == null) {
            return;
        }
        List<FilterWord> words = touTiaoAdData.getFeedAd().getDislikeInfo().getFilterWords();
        if (words == null || words.isEmpty()) {
            return;
        }
        TTDislikeDialog dialogWidget =
                new TTDislikeDialog(itemView.getContext(), words);
        dialogWidget.setOnDislikeItemClickListener(new TTDislikeDialog.OnDislikeItemClickListener() {
            @Override
            public void onItemClick(FilterWord filterWord) {
                // Whichever filter word is chosen, this posts the same event as a click, carrying
                // the holder's current adData.
                EventBus.getDefault().post(new AdEventWrapper(adData));
            }
        });
        touTiaoAdData.getFeedAd().setDislikeDialog(dialogWidget);
    }

    /**
     * A view can have only one parent, so it is detached before going into adContainer. Clearing
     * the whole parent also drops that parent's other children, and parents other than these three
     * layout types are left alone.
     */
    public final void removeFromParent(View view) {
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

    public final void postEvent() {
        EventBus.getDefault().post(new AdEventWrapper(adData));
    }

    @Override
    public void onAdShow() {
        LogUtils.d(TAG, "onAdShow");
        downloading = false;
        AdEventReporter.reportViewEvent(adData);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Reports the start at most once: the ad must be the last one clicked, currBytes must be 0, and
        // downloading must still be false. Setting the flag right after makes later calls skip
        // this.
        if (adData != null
                && TextUtils.equals(adData.getTouTiaoId(), TouTiaoFeedAdData.lastClickId)
                && currBytes == 0
                && !downloading) {
            downloading = true;
            LogUtils.d(TAG, "onDownloadStart");
            AdEventReporter.reportStartDownload(adData, 1);
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        downloading = false;
        LogUtils.d(TAG, "onDownloadFailed");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadFinished");
        if (adData != null) {
            AdEventReporter.reportDownloadSuccess(adData);
        }
        downloading = false;
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadPaused");
        // A pause is reported only after this holder has reported a start, so pauses of downloads
        // it never reported starting are skipped.
        if (adData != null && downloading) {
            AdEventReporter.reportDownloadPause(adData, 1);
        }
    }

    @Override
    public void onIdle() {
        downloading = false;
        LogUtils.d(TAG, "onIdle");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.d(TAG, "onInstalled");
        // The install is reported only when this holder's ad id equals the id recorded by the most
        // recent click in any holder.
        if (adData != null
                && TextUtils.equals(adData.getTouTiaoId(), TouTiaoFeedAdData.lastClickId)) {
            AdEventReporter.reportInstallSuccess(adData);
        }
    }

    @Override
    public void onRenderSuccess(View adView, float width, float height) {
        // Same steps as the bind path, applied to a view the ad finished rendering after binding.
        removeFromParent(adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    @Override
    public void onAdClick(View view) {
        LogUtils.d(TAG, "onAdClick");
        if (adData != null) {
            // Recorded before reporting so later download and install callbacks can tell which ad
            // the user clicked last.
            TouTiaoFeedAdData.lastClickId = adData.getTouTiaoId();
            AdEventReporter.reportClickEvent(adData, true,
                    AdClickTracker.getLastClickInfo(), true, null,
                    buildClickParams());
        }
    }
}
