/*
 * Collects timestamps and status codes for one splash ad cycle in static fields, then turns them
 * into durations and sends them as one report. Callers set the app-open, API request, image
 * download and show start and end times as they happen. reportSplashTime computes each duration,
 * sends the map only if any duration is positive, and then always clears every field so the next
 * cycle starts empty. The API and download durations are capped at experiment limits, while the
 * other durations over 10 000 ms are reported as 0.
 */
package com.wellatro.ad.util;

import com.wellatro.ad.data.SplashScreenConfig;

import java.util.HashMap;
import java.util.Map;

public class SplashTimeRecordUtil {

    public static long mOpenAppTime = 0l;
    public static long mSplashApiStartTime = 0l;
    public static long mSplashApiEndTime = 0l;
    public static long mSplashImageDownloadStartTime = 0l;
    public static long mSplashImageDownloadEndTime = 0l;
    public static long mSplashShowStartTime = 0l;
    public static long mSplashShowEndTime = 0l;
    public static boolean mHasSplashShow = false;
    /**
     * These -1 values mean "not recorded yet"; the report sends them as-is when nothing was set.
     */
    public static int mSplashApiStatus = -1;
    public static int mSplashDownloadStatus = -1;
    public static int mSplashIsCache = -1;
    public static int mSplashIsRealTime = -1;
    public static SplashScreenConfig mSplashConfig;

    public static void setOpenAppTime(long openAppTime){
        mOpenAppTime = openAppTime;
    }

    public static int getOpenAppDuration(){
        int openAppDuration = 0;
        // Requires a recorded open time and an API start after it. Example: open at 1000 and API
        // start at 1800 give 800, while a gap of 12 000 gives 0.
        if(mOpenAppTime > 0 && mSplashApiStartTime > mOpenAppTime){
            openAppDuration = (int) (mSplashApiStartTime - mOpenAppTime);
            if(openAppDuration > 10000){
                openAppDuration = 0;
            }
            return openAppDuration;
        } else {
            return openAppDuration;
        }
    }

    public static void setHasSplashShow(boolean hasSplashShow){
        mHasSplashShow = hasSplashShow;
    }

    public static void resetHasSplashShow(){
        mHasSplashShow = false;
    }

    public static int getSplashAllDuration(){
        int splashAllDuration = 0;
        // Measured from app open to the end of the splash show. Unlike the other durations, it
        // does not check that the end time is later.
        if(mOpenAppTime > 0){
            splashAllDuration = (int) (mSplashShowEndTime - mOpenAppTime);
            if(splashAllDuration > 10000){
                splashAllDuration = 0;
            }
            return splashAllDuration;
        } else {
            return splashAllDuration;
        }
    }

    public static void setSplashApiStartTime(long splashApiStartTime){
        mSplashApiStartTime = splashApiStartTime;
    }

    public static void setSplashApiEndTime(long splashApiEndTime,int status){
        mSplashApiEndTime = splashApiEndTime;
        // First write wins: later calls update the time but keep the first status until
        // resetAllSplashTime.
        if (mSplashApiStatus == -1){
            mSplashApiStatus = status;
        }
    }

    public static int getSplashApiDuration(){
        int splashApiDuration = 0;
        if(mSplashApiStartTime > 0 && mSplashApiEndTime > mSplashApiStartTime){
            splashApiDuration = (int) (mSplashApiEndTime - mSplashApiStartTime);
            int fetch = AdExperimentConfig.getInstance().getFetchTime();
            // Clamped rather than zeroed. Example: 3500 ms with a fetch limit of 3000 reports
            // 3000.
            if ( splashApiDuration > fetch){
                splashApiDuration = fetch;
            }
            return splashApiDuration;
        } else {
            return splashApiDuration;
        }
    }

    public static void setSplashImageDownloadStartTime(long splashImageDownloadStartTime){
        mSplashImageDownloadStartTime = splashImageDownloadStartTime ;
    }

    public static void setSplashImageDownloadEndTime(long splashImageDownloadEndTime,int status){
        mSplashImageDownloadEndTime = splashImageDownloadEndTime;
        if(mSplashDownloadStatus == -1){
            mSplashDownloadStatus = status;
        }
    }

    public static int getSplashImageDownloadDuration(){
        int splashImageDownload = 0;
        if(mSplashImageDownloadStartTime > 0 && mSplashImageDownloadEndTime > mSplashImageDownloadStartTime){
            splashImageDownload = (int) (mSplashImageDownloadEndTime - mSplashImageDownloadStartTime);
            int wait = AdExperimentConfig.getInstance().getWaitingTime();
            // Clamped to the waiting time in the same way as the API duration.
            if ( splashImageDownload > wait){
                splashImageDownload = wait;
            }
            return splashImageDownload;
        } else {
            return splashImageDownload;
        }
    }

    public static void setSplashShowStartTime(long splashShowStartTime){
        mSplashShowStartTime = splashShowStartTime;
    }

    public static void setSplashShowConfig(SplashScreenConfig config){
        mSplashConfig = config;
    }
    public static void setSplashShowEndTime(long splashShowEndTime){
        mSplashShowEndTime = splashShowEndTime;
    }

    public static int getSplashShowDuration(){
        int splashShow = 0;
        if(mSplashShowStartTime > 0 && mSplashShowEndTime > mSplashShowStartTime){
            splashShow = (int) (mSplashShowEndTime - mSplashShowStartTime);
            if(splashShow > 10000){
                splashShow = 0;
            }
            return splashShow;
        } else {
            return splashShow;
        }
    }

    public static void setSplashIsCache(boolean isCache){
        mSplashIsCache = isCache ? 1 : 0;
    }

    public static void setSplashIsRealTime(boolean isRealTime){
        mSplashIsRealTime = isRealTime ? 1 : 0;
    }


    public static void resetAllSplashTime(){
        mOpenAppTime = 0l;
        mSplashApiStartTime = 0l;
        mSplashApiEndTime = 0l;
        mSplashImageDownloadStartTime = 0l;
        mSplashImageDownloadEndTime = 0l;
        mSplashShowStartTime = 0l;
        mSplashShowEndTime = 0l;
        mHasSplashShow = false;
        mSplashApiStatus = -1;
        mSplashDownloadStatus = -1;
        mSplashIsCache = -1;
        mSplashIsRealTime = -1;
        mSplashConfig = null;
    }

    public static void reportSplashTime(){
        int openAppDuration = getOpenAppDuration();
        int splashApiDuration = getSplashApiDuration();
        int splashiImageDownloadDuration = getSplashImageDownloadDuration();
        int splashShowDuration = getSplashShowDuration();
        // The same open-to-show-end span goes to splash_total_time when a splash was shown, or to
        // splash_noad_time when none was.
        int splashAllDuration = mHasSplashShow ? getSplashAllDuration() : 0;
        int splashNoDataDuration = mHasSplashShow? 0 : getSplashAllDuration();

        if(openAppDuration > 0 || splashApiDuration > 0 || splashiImageDownloadDuration > 0 || splashShowDuration > 0
                || splashAllDuration > 0 || splashNoDataDuration > 0){
            Map<String, String> elements = new HashMap<>();
            elements.put("splash_open_time", String.valueOf(openAppDuration));
            elements.put("splash_request_time", String.valueOf(splashApiDuration));
            elements.put("splash_download_time", String.valueOf(splashiImageDownloadDuration));
            elements.put("splash_present_time", String.valueOf(splashShowDuration));
            elements.put("splash_total_time", String.valueOf(splashAllDuration));
            elements.put("splash_noad_time", String.valueOf(splashNoDataDuration));
            elements.put("is_cache", String.valueOf(mSplashIsCache));
            elements.put("is_realtime", String.valueOf(mSplashIsRealTime));
            elements.put("download_status", String.valueOf(mSplashDownloadStatus));
            elements.put("request_status", String.valueOf(mSplashApiStatus));
            AdvertisementUtil.reportSplashTimeEvent(elements, mSplashConfig);
        }
        // Runs whether or not anything was sent, so durations that were not reported are
        // discarded.
        resetAllSplashTime();
    }
}
