/*
 * Rewrites ad monitoring URLs by filling placeholder macros with click coordinates, video playback
 * values or download ids, and sends some of those URLs as requests. Each update method first
 * checks that its macro set appears, then walks the Util.PATTERN matches and rebuilds the URL in a
 * StringBuffer. reportVideoMonitorUrls and getDownloadUrl send requests through AdExposeUrlApi.
 * Each then reports success to the module's status listener, if one is registered, only when both
 * result layers succeeded. getDownloadMonitorUrl writes an action id into the card's download data
 * before filling the conversion link, so a caller must attach that data first, as
 * TencentInterceptor's download callback does.
 */
package com.wellatro.ad.thirdad;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.api.AdExposeUrlApi;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.ClickData;
import com.wellatro.ad.util.IAdRelatedStatusListener;
import com.wellatro.ad.util.Util;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;

import java.util.regex.Matcher;

public class TencentAdMonitorHelper extends ThirdAdMonitorHelper {
    public TencentAdMonitorHelper(AdvertisementCard card) {
        super(card);
    }

    @Override
    public String updateThirdPartyClickUrl(String clickUrl, ThirdAdData clickData) {
        if (TextUtils.isEmpty(clickUrl) || clickData == null) {
            return clickUrl;
        }
        // Fills only the six click macros, using the ClickData held by clickData; a null ClickData
        // leaves the URL unchanged.
        return generalParameterReplacement(clickUrl, clickData.getClickData());
    }

    /**
     * Gate for generalParameterReplacement, so a URL without any of these six tokens skips the
     * regex pass.
     */
    public final boolean hasMacroToReplace(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.contains("__WIDTH__") || url.contains("__HEIGHT__") || url
                .contains("__DOWN_X__") || url.contains("__DOWN_Y__") || url
                .contains("__UP_X__") || url.contains("__UP_Y__");
    }

    public final boolean hasDownloadMacroToReplace(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.contains("__CLICK_ID__") || url.contains("__ACTION_ID__");
    }

    /**
     * These tokens must stay in step with the branches in updateVideoMonitorUrl; a new macro needs
     * adding in both places.
     */
    public final boolean hasVideoMacroToReplace(@NonNull String url) {
        boolean containMacro = url.contains("__VIDEO_TIME__") || url.contains("__BEGIN_TIME__") || url
                .contains("__END_TIME__") || url.contains("__PLAY_FIRST_FRAME__") || url
                .contains("__PLAY_LAST_FRAME__") || url.contains("__SCENE__") || url
                .contains("__TYPE__") || url.contains("__BEHAVIOR__") || url.contains("__STATUS__");
        return containMacro;
    }

    public final String generalParameterReplacement(@NonNull String url, ClickData data) {
        if (TextUtils.isEmpty(url) || !hasMacroToReplace(url) || data == null) {
            return url;
        }

        // Matcher.appendReplacement and appendTail are used with their StringBuffer overloads
        // here.
        StringBuffer sb = new StringBuffer();
        Matcher m = Util.PATTERN.matcher(url);

        // A token matched by Util.PATTERN that is not one of the six gets no appendReplacement, so
        // it is copied through unchanged; for example "x=__DOWN_X__&t=__TS__" with downX 120
        // becomes "x=120&t=__TS__".
        while (m.find()) {
            String varStr = m.group();
            if ("__DOWN_X__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(data.getDownX()));
            } else if ("__DOWN_Y__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(data.getDownY()));
            } else if ("__UP_X__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(data.getUpX()));
            } else if ("__UP_Y__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(data.getUpY()));
            } else if ("__WIDTH__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(data.getWidth()));
            } else if ("__HEIGHT__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(data.getHeight()));
            }
        }

        // appendTail copies the text after the last replaced match; without it the end of the URL
        // would be lost.
        m.appendTail(sb);
        url = sb.toString();

        return url;
    }

    /**
     * Fills __ACTION_ID__ and __CLICK_ID__ from the download data; getDownloadMonitorUrl sets the
     * action id just before calling this.
     */
    public final String updateDownloadMonitorUrl(String url, TencentAdData.DownloadData data) {
        if (TextUtils.isEmpty(url) || !hasDownloadMacroToReplace(url)) {
            return url;
        }

        StringBuffer sb = new StringBuffer();
        Matcher m = Util.PATTERN.matcher(url);

        while (m.find()) {
            String varStr = m.group();
            if ("__ACTION_ID__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(data.getActionId()));
            } else if ("__CLICK_ID__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(data.getClickId()));
            }
        }

        m.appendTail(sb);
        url = sb.toString();

        return url;
    }

    public String updateVideoMonitorUrl(String url, TencentAdData data) {
        if (TextUtils.isEmpty(url) || !hasVideoMacroToReplace(url) || data == null) {
            return url;
        }

        StringBuffer sb = new StringBuffer();
        Matcher m = Util.PATTERN.matcher(url);

        // Checked only after the macro test; a TencentAdData without video data returns the URL
        // with its macros still in place.
        TencentAdData.VideoPlayData playData = data.getVideoData();
        if (playData == null) {
            return url;
        }
        while (m.find()) {
            String varStr = m.group();
            if ("__VIDEO_TIME__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(playData.getVideoTime()));
            } else if ("__BEGIN_TIME__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(playData.getBeginTime()));
            } else if ("__END_TIME__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(playData.getEndTime()));
            } else if ("__PLAY_FIRST_FRAME__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(playData.getPlayFirstFrame()));
            } else if ("__PLAY_LAST_FRAME__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(playData.getPlayLastFrame()));
            } else if ("__SCENE__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(playData.getScene()));
            } else if ("__TYPE__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(playData.getType()));
            } else if ("__BEHAVIOR__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(playData.getBehavior()));
            } else if ("__STATUS__".equals(varStr)) {
                m.appendReplacement(sb, String.valueOf(playData.getStatus()));
            }
        }

        m.appendTail(sb);
        url = sb.toString();

        return url;
    }

    /**
     * Sends one request per finishMonitorUrls entry after filling its video macros, but only when
     * firstMonitorUrls is also non-null. thirdAdData must be null or a TencentAdData for the cast
     * to succeed; null leaves each URL unfilled.
     */
    public void reportVideoMonitorUrls() {
        if (adCard == null || adCard.firstMonitorUrls == null || adCard.finishMonitorUrls == null) {
            return;
        }
        String[] videoFinish = adCard.finishMonitorUrls;
        TencentAdData videoData = (TencentAdData) adCard.thirdAdData;
        for (String finishUrl : videoFinish) {
            final String videoMonitorUrl = updateVideoMonitorUrl(finishUrl, videoData);
            // Each request gets its own listener capturing the filled URL, so the status listener
            // is told about the exact URL that was sent.
            AdExposeUrlApi api = new AdExposeUrlApi(videoMonitorUrl, new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    AdExposeUrlApi api = (AdExposeUrlApi) task;
                    IAdRelatedStatusListener listener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                    if (listener != null) {
                        listener.reportThirdPartyEvent(videoMonitorUrl, api.getResult().isSuccessful() && api.getAPIResult().isSuccessful());
                    }
                }
            });
            api.dispatch();
        }
    }

    @Override
    public void reportThirdPartyEvents(final String url) {
        // Delegates to the two-argument overload with true; TencentInterceptor's deep-link path
        // calls that overload with false directly.
        reportThirdPartyEvents(url, true);
    }

    @Override
    public void reportThirdPartyEvents(String[] urls) {
        reportThirdPartyEvents(urls, true);
    }

    public interface DownloadDataListener {
        void onObtainData(TencentAdData.DownloadData data);
    }

    /**
     * Fetches the click URL as a JSON request and hands the parsed download data to the listener,
     * which may receive null. An empty URL returns at once, so the listener is never called.
     */
    public static void getDownloadUrl(final String url, final DownloadDataListener downloadDataListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AdExposeUrlApi api = new AdExposeUrlApi(url, new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                AdExposeUrlApi api = (AdExposeUrlApi) task;
                final IAdRelatedStatusListener listener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                if (listener != null) {
                    listener.reportThirdPartyEvent(url, api.getResult().isSuccessful() && api.getAPIResult().isSuccessful());
                }
                // Hand the parsed download data to the caller last.
                downloadDataListener.onObtainData(api.getTencentDownloadData());
            }
        });
        // Request options are set before dispatch().
        api.setIsJsonResult(true);
        api.setDspType(1);
        api.dispatch();
    }

    @Override
    public String getDownloadMonitorUrl(String clickType) {
        // For tencent ad only.
        ThirdAdData data = adCard.thirdAdData;
        if (data instanceof TencentAdData) {
            TencentAdData thirdAdData = (TencentAdData) data;
            TencentAdData.DownloadData downloadData = thirdAdData.getDownloadData();
            if (downloadData != null) {
                // Maps the click type to an action id: "app_start_download" gives 5,
                // "app_download_success" gives 7 and "app_install_success" gives 6. Any other type
                // keeps -1 and the method falls through to "".
                int actionId = -1;
                if (TextUtils.equals(clickType, "app_start_download")) {
                    actionId = 5;
                } else if (TextUtils.equals(clickType, "app_download_success")) {
                    actionId = 7;
                } else if (TextUtils.equals(clickType, "app_install_success")) {
                    actionId = 6;
                }
                if (actionId != -1) {
                    ((TencentAdData) data).getDownloadData().setActionId(actionId);
                    String url = updateDownloadMonitorUrl(adCard.conversionLink, downloadData);
                    return url;
                }
            }
        }
        // Returns an empty string, not null, when the card has no TencentAdData, no download data
        // or an unknown click type.
        return "";
    }
}
