/*
 * Collects splash-screen timestamps and statuses in static fields, which report turns into
 * millisecond durations. It sends them with the splash config through
 * AdvertisementUtil.reportSplashTimeEvent. Callers set start and end times as each phase runs.
 * report sends only if some duration is positive and always calls reset afterwards, so each report
 * covers one splash. Statuses and flags use -1 for not set.
 */
package unnamed;

import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.util.AdExperimentConfig;

import java.util.HashMap;
import java.util.Map;
import com.wellatro.ad.util.AdvertisementUtil;

public class SplashTimings {
    public static long openStartTime;
    public static long requestStartTime;
    public static long requestEndTime;
    public static long downloadStartTime;
    public static long downloadEndTime;
    public static long presentStartTime;
    public static long presentEndTime;
    public static boolean adShown;
    public static int requestStatus = -1;
    public static int downloadStatus = -1;
    public static int cacheFlag = -1;
    public static int realtimeFlag = -1;
    public static SplashScreenConfig splashConfig;

    public static int getOpenTime() {
        long start = openStartTime;
        // Open time spans from open start to request start; an unset open start, or a request
        // start not after it, gives 0.
        if (start <= 0 || requestStartTime <= start) {
            return 0;
        }
        int duration = (int) (requestStartTime - start);
        // Durations over 10000 are dropped to 0 rather than capped: openStart 1000 with
        // requestStart 1400 gives 400, while a gap of 12000 gives 0.
        if (duration <= 10000) {
            return duration;
        }
        return 0;
    }

    public static int getTotalTime() {
        // Measured to presentEnd whether or not the ad was shown; report files it as total or
        // no-ad time according to adShown.
        long start = openStartTime;
        if (start <= 0) {
            return 0;
        }
        int duration = (int) (presentEndTime - start);
        if (duration <= 10000) {
            return duration;
        }
        return 0;
    }

    public static int getRequestTime() {
        long start = requestStartTime;
        if (start <= 0 || requestEndTime <= start) {
            return 0;
        }
        int duration = (int) (requestEndTime - start);
        int limit = AdExperimentConfig.getInstance().getFetchTime();
        // Clamped rather than dropped: a 5000 request against a fetch limit of 3000 reports 3000.
        return duration > limit ? limit : duration;
    }

    public static int getDownloadTime() {
        long start = downloadStartTime;
        if (start <= 0 || downloadEndTime <= start) {
            return 0;
        }
        int duration = (int) (downloadEndTime - start);
        // Same clamping, against the experiment's waiting time.
        int limit = AdExperimentConfig.getInstance().getWaitingTime();
        return duration > limit ? limit : duration;
    }

    public static int getPresentTime() {
        long start = presentStartTime;
        if (start <= 0 || presentEndTime <= start) {
            return 0;
        }
        int duration = (int) (presentEndTime - start);
        if (duration <= 10000) {
            return duration;
        }
        return 0;
    }

    public static void report() {
        int openTime = getOpenTime();
        int requestTime = getRequestTime();
        int downloadTime = getDownloadTime();
        int presentTime = getPresentTime();
        // At most one of these two is non-zero, chosen by adShown.
        int totalTime = adShown ? getTotalTime() : 0;
        int noAdTime = !adShown ? getTotalTime() : 0;
        // Nothing is sent when every duration is 0 or less, but the state is still reset below.
        if (openTime > 0 || requestTime > 0 || downloadTime > 0 || presentTime > 0 || totalTime > 0 || noAdTime > 0) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("splash_open_time", String.valueOf(openTime));
            hashMap.put("splash_request_time", String.valueOf(requestTime));
            hashMap.put("splash_download_time", String.valueOf(downloadTime));
            hashMap.put("splash_present_time", String.valueOf(presentTime));
            hashMap.put("splash_total_time", String.valueOf(totalTime));
            hashMap.put("splash_noad_time", String.valueOf(noAdTime));
            hashMap.put("is_cache", String.valueOf(cacheFlag));
            hashMap.put("is_realtime", String.valueOf(realtimeFlag));
            hashMap.put("download_status", String.valueOf(downloadStatus));
            hashMap.put("request_status", String.valueOf(requestStatus));
            AdvertisementUtil.reportSplashTimeEvent(hashMap, splashConfig);
        }
        reset();
    }

    /**
     * Runs at the end of every report, so the next splash starts with zero times and -1 statuses.
     */
    public static void reset() {
        openStartTime = 0;
        requestStartTime = 0;
        requestEndTime = 0;
        downloadStartTime = 0;
        downloadEndTime = 0;
        presentStartTime = 0;
        presentEndTime = 0;
        adShown = false;
        requestStatus = -1;
        downloadStatus = -1;
        cacheFlag = -1;
        realtimeFlag = -1;
        splashConfig = null;
    }

    public static void clearAdShown() {
        adShown = false;
    }

    public static void setAdShown(boolean shown) {
        adShown = shown;
    }

    public static void setOpenStartTime(long time) {
        openStartTime = time;
    }

    public static void setRequestEndTime(long time, int status) {
        requestEndTime = time;
        // Only the first status is kept; later calls move the end time but leave the status until
        // reset.
        if (requestStatus == -1) {
            requestStatus = status;
        }
    }

    public static void setRequestStartTime(long time) {
        requestStartTime = time;
    }

    public static void setDownloadEndTime(long time, int status) {
        downloadEndTime = time;
        // Same first-status-wins rule for the download phase.
        if (downloadStatus == -1) {
            downloadStatus = status;
        }
    }

    public static void setDownloadStartTime(long time) {
        downloadStartTime = time;
    }

    public static void setCacheFlag(boolean fromCache) {
        // 1 for cached, 0 otherwise; the flag stays -1 until this is called.
        cacheFlag = fromCache ? 1 : 0;
    }

    public static void setRealtimeFlag(boolean realtime) {
        realtimeFlag = realtime ? 1 : 0;
    }

    public static void setSplashConfig(SplashScreenConfig splashScreenConfig) {
        splashConfig = splashScreenConfig;
    }

    public static void setPresentEndTime(long time) {
        presentEndTime = time;
    }

    public static void setPresentStartTime(long time) {
        presentStartTime = time;
    }
}
