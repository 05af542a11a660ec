package com.wellatro.ad.ui.content.base;

import android.os.Handler;
import android.os.Looper;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdvertisementUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Reports the exposure ("view") of one ad card. The report*ViewEvent methods send it once the ad
 * has stayed visible for the exposure time of the experiment config, and the cancel methods drop
 * reports still waiting, for example when the ad scrolls out before that. The do*Report methods
 * send at once, the do*DelayReport methods after the given time. Repeated views of one ad are
 * filtered by AdvertisementUtil.
 */
public class ViewReportManager {
    /**
     * Ids of the ad cards that came with a list refresh.
     */
    public static final Set<String> refreshAid = Collections.synchronizedSet(new HashSet<String>());

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdvertisementCard adCard;
    private final HashMap<String, String> extendParameters = new HashMap<>();

    private final Runnable adViewRunnable = new Runnable() {
        @Override
        public void run() {
            AdvertisementUtil.reportViewEvent(adCard, extendParameters);
        }
    };

    private final Runnable thirdAdViewRunnable = new Runnable() {
        @Override
        public void run() {
            AdvertisementUtil.reportThirdAdViewEvent(adCard);
        }
    };

    private final Runnable viewRunnable = new Runnable() {
        @Override
        public void run() {
            doViewReport();
        }
    };

    private final Runnable tencentViewRunnable = new Runnable() {
        @Override
        public void run() {
            doTencentViewReport();
        }
    };

    private final Runnable vivoViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (adCard != null && ThirdAdData.isVivoAd(adCard)) {
                AdvertisementUtil.reportThirdAdViewEvent(adCard);
            }
        }
    };

    public void setAdCard(AdvertisementCard adCard) {
        this.adCard = adCard;
    }

    /**
     * An extra parameter sent with this manager's view reports.
     */
    public void putExtendParameter(String key, String value) {
        extendParameters.put(key, value);
    }

    public void reportAdViewEvent() {
        schedule(adViewRunnable, exposeTimeMs());
    }

    public void reportThirdAdViewEvent() {
        schedule(thirdAdViewRunnable, exposeTimeMs());
    }

    public void cancelAdViewEvent() {
        handler.removeCallbacks(adViewRunnable);
        handler.removeCallbacks(thirdAdViewRunnable);
    }

    public void doViewReport() {
        if (adCard == null) {
            return;
        }
        cancelAdViewEvent();
        AdvertisementUtil.reportViewEvent(adCard, extendParameters);
        AdvertisementUtil.reportThirdAdViewEvent(adCard);
    }

    public void doViewDelayReport(long delayMs) {
        schedule(viewRunnable, delayMs);
    }

    public void cancelViewDelayReport() {
        handler.removeCallbacks(viewRunnable);
    }

    /**
     * Tencent ads report their exposure through the third-party monitors only.
     */
    public void doTencentViewReport() {
        if (adCard != null && (ThirdAdData.isTencentAd(adCard) || ThirdAdData.isTencentSDKAd(adCard))) {
            AdvertisementUtil.reportThirdAdViewEvent(adCard);
        }
    }

    public void doTencentViewDelayReport(long delayMs) {
        schedule(tencentViewRunnable, delayMs);
    }

    public void cancelTencentViewDelayReport() {
        handler.removeCallbacks(tencentViewRunnable);
    }

    public void doVivoViewDelayReport(long delayMs) {
        schedule(vivoViewRunnable, delayMs);
    }

    public void cancelVivoViewDelayReport() {
        handler.removeCallbacks(vivoViewRunnable);
    }

    public void cancelAllAdViewEvent() {
        cancelAdViewEvent();
        cancelViewDelayReport();
        cancelTencentViewDelayReport();
        cancelVivoViewDelayReport();
    }

    private void schedule(Runnable runnable, long delayMs) {
        if (adCard == null) {
            return;
        }
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, Math.max(0, delayMs));
    }

    private static long exposeTimeMs() {
        return AdExperimentConfig.getInstance().getViewExposeTime() * 1000L;
    }
}
