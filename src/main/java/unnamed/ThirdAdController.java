/*
 * Tracks, for the current AdvertisementCard, whether each kind of ad exposure report has been
 * scheduled or sent. Three delayed tasks (a general exposure, a Tencent exposure and a Vivo
 * exposure) are posted on a main-looper Handler after a view time, and each runs its report
 * method. Calling a report method directly also removes that method's pending post. The impression
 * report is sent at once and has its own flag. reset clears the impression, exposure and Tencent
 * state; the Vivo task is cancelled only through cancelVivoTask. setAdCard carries state across
 * rebinds of the same aid.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;

import java.util.HashMap;
import java.util.HashSet;
import com.wellatro.ad.util.AdvertisementUtil;

/**
 * 广告曝光上报控制类
 *
 */
public class ThirdAdController {

    /**
     * Static and shared by every controller: when setAdCard receives a card whose id is in this
     * set, it clears thirdAdHasExpose and removes the id.
     */
    public static final HashSet<String> handledAdIds = new HashSet<>();

    /**
     * Uses the main looper, so the delayed report runnables run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The scheduled flag stops a second post and the sent flag stops a second report. A report
     * sets both flags to true, so a later schedule call does nothing.
     */
    public boolean exposureScheduled;
    public boolean exposureSent;
    public final Runnable exposureRunnable = new Runnable() {
        @Override
        public void run() {
            reportExposure();
        }
    };

    public boolean impressionReported;

    public boolean tencentScheduled;
    public boolean tencentReported;
    public final Runnable tencentRunnable = new Runnable() {
        @Override
        public void run() {
            reportTencentExposure();
        }
    };

    public boolean vivoScheduled;
    public boolean vivoReported;
    public final Runnable vivoRunnable = new Runnable() {
        @Override
        public void run() {
            reportVivoExposure();
        }
    };

    public AdvertisementCard adCard;

    public HashMap<String, String> extraParams;

    public void resetImpressionFlag() {
        if (impressionReported) {
            impressionReported = false;
        }
    }

    public void reset() {
        resetImpressionFlag();
        cancelExposureTask();
        cancelTencentTask();
    }

    public void cancelTencentTask() {
        // A report also sets the scheduled flag, so this branch covers both a pending post and a
        // finished report. Clearing both flags allows the Tencent report to be sent again.
        if (tencentScheduled) {
            handler.removeCallbacks(tencentRunnable);
            tencentScheduled = false;
            tencentReported = false;
        }
    }

    public void cancelExposureTask() {
        if (exposureScheduled) {
            handler.removeCallbacks(exposureRunnable);
            exposureScheduled = false;
            exposureSent = false;
        }
    }

    public void cancelVivoTask() {
        if (vivoScheduled) {
            handler.removeCallbacks(vivoRunnable);
            vivoScheduled = false;
            vivoReported = false;
        }
    }

    public void scheduleTencentTask(int viewTime) {
        // viewTime is the delay in milliseconds. Nothing is posted for a non-Tencent card, or once
        // a post or a report has already happened.
        if (!tencentScheduled && !tencentReported && ThirdAdData.isTencentAd(adCard)) {
            handler.postDelayed(tencentRunnable, viewTime);
            tencentScheduled = true;
        }
    }

    public void reportTencentExposure() {
        if (!tencentReported && ThirdAdData.isTencentAd(adCard)) {
            // Removing the pending post means a direct call and the delayed runnable cannot both
            // send the report.
            handler.removeCallbacks(tencentRunnable);
            AdvertisementUtil.reportThirdAdViewEvent(adCard);
            tencentReported = true;
            // Also setting scheduled keeps scheduleTencentTask from posting again after the report
            // is sent.
            tencentScheduled = true;
        }
    }

    public void scheduleExposureTask(int viewTime) {
        if (!exposureScheduled && !exposureSent) {
            handler.postDelayed(exposureRunnable, viewTime);
            exposureScheduled = true;
        }
    }

    public void reportExposure() {
        if (!exposureSent) {
            handler.removeCallbacks(exposureRunnable);
            AdvertisementUtil.reportViewNSEvent(adCard);
            exposureScheduled = true;
            exposureSent = true;
        }
    }

    public void scheduleVivoTask(int viewTime) {
        if (!vivoScheduled && !vivoReported && ThirdAdData.isVivoAd(adCard)) {
            handler.postDelayed(vivoRunnable, viewTime);
            vivoScheduled = true;
        }
    }

    public void reportVivoExposure() {
        if (!vivoReported && ThirdAdData.isVivoAd(adCard)) {
            handler.removeCallbacks(vivoRunnable);
            AdvertisementUtil.reportThirdAdViewEvent(adCard);
            vivoReported = true;
            vivoScheduled = true;
        }
    }

    public final HashMap<String, String> getExtraParams() {
        // Created on first use, so this method never returns null.
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        return extraParams;
    }

    public void addExtraParam(String key, String value) {
        // Null or empty keys and values are ignored.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            getExtraParams().put(key, value);
        }
    }

    public void reportImpression() {
        if (!impressionReported) {
            // Third-party ads report through the original-event call with null params. Other ads
            // send the extra params map, which may be empty.
            if (ThirdAdData.isThirdAd(adCard)) {
                AdvertisementUtil.reportViewOriginalEvent(adCard, null);
            } else {
                AdvertisementUtil.reportViewEvent(adCard, getExtraParams());
            }
            impressionReported = true;
        }
    }

    public void reportNativeAd() {
        // 腾讯广告和 SDK 广告不在这里上报曝光
        if (ThirdAdData.isTencentAd(adCard) || ThirdAdData.isSdkAd(adCard)) {
            return;
        }
        // No flag guards this call, so each call sends the report again. The second argument is
        // true for every ad that is not a Zhongshi ad.
        AdvertisementUtil.reportThirdAdViewEvent(adCard, !ThirdAdData.isZhongshiAd(adCard));
    }

    public void setAdCard(AdvertisementCard adCard) {
        // A null card is ignored, and the current card stays in place.
        if (adCard == null) {
            return;
        }
        // 同一广告沿用原有的 viewId 和曝光状态
        if (this.adCard != null && this.adCard.getAid() == adCard.getAid()) {
            adCard.viewId = this.adCard.viewId;
            adCard.thirdAdHasExpose = this.adCard.thirdAdHasExpose;
        }
        // 首次设置或 id 已被标记时重置三方曝光状态
        if (this.adCard == null || handledAdIds.contains(adCard.id)) {
            // This runs after the copy above, so an id in handledAdIds overrides the inherited
            // exposure state. The id is then removed, so the override happens only once.
            adCard.thirdAdHasExpose = false;
            handledAdIds.remove(adCard.id);
        }
        this.adCard = adCard;
    }

}
