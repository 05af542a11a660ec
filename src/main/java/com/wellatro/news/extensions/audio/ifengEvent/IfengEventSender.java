/*
 * Builds tracking URLs for audio plays, navigation to the radio page and playback errors, and
 * passes each one to APIExecutor.Send_Event_For_3rd_Party under AUDIO_FROM_IFENG. Each send method
 * builds a session string from key=value pieces joined with '#' and '$'. buildFinalURL then adds
 * fixed device and app parameters and passes the result through US.s. Device fields are computed
 * once at class load, while NET is a shared static that getRunTimeParameters overwrites, so a URL
 * carries whatever network value was stored last.
 */
package com.wellatro.news.extensions.audio.ifengEvent;

import android.os.Build;
import android.text.TextUtils;

import com.ifeng.signature.US;
import com.wellatro.news.HipuConstants;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.extensions.audio.service.Audio;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ReportVersionUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IfengEventSender {
    /**
     * Read by buildFinalURL; it stays null until getRunTimeParameters first runs.
     */
    public static String NET;
    public static final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd+HH:mm:ss");
    public static final String SOFT_VERSION = ReportVersionUtil.getAppVersion();
    public static String PUBLISH_ID = HipuConstants.ZIXUN_VERSION ? "xinwen" : "wellatro";
    public static final String MOBILE_OS = "android" + "_" + Build.VERSION.RELEASE;
    public static final String UA = Build.MODEL;
    public static final String USER_KEY = DeviceInfoUtil.getMD5MacAddress();

    public static void getRunTimeParameters() {
        NET = NetworkUtil.getNetworkType();
    }

    /**
     * Builds a page segment shaped like time#page#id=P$ref=R$type=T. ref and type are left out
     * when null or empty, but a null pageId is written as the text null.
     */
    public static String generatePageSessionStr(String time, String pageId, String pageRef, String pageType) {
        StringBuilder sb = new StringBuilder();
        sb.append(time).append("#page#");//设值当前时间
        sb.append("id=").append(pageId);
        if (!TextUtils.isEmpty(pageRef)) {
            sb.append("$ref=").append(pageRef);
        }

        if (!TextUtils.isEmpty(pageType)) {
            sb.append("$type=").append(pageType);
        }
        return sb.toString();
    }

    /**
     * Produces time#v#vid=V$yn=yes$pdur=..$pstart=..$ptime=.., writing the three ints in that
     * order whatever the parameter order.
     */
    public static String generateSession(String time, int ptime, int pstart, int pdur, String vid) {
        StringBuilder sb = new StringBuilder();
        sb.append(time).append("#v#");
        sb.append("vid=").append(vid);
        sb.append("$yn=").append("yes");
        sb.append("$pdur=").append(String.valueOf(pdur));
        sb.append("$pstart=").append(String.valueOf(pstart));
        sb.append("$ptime=").append(String.valueOf(ptime));
        return sb.toString();
    }

    /**
     * Unlike generateSession, this stamps its own current time and writes yn=no with the error
     * text, with no timing fields.
     */
    public static String generateAbnormalSession(String vid, String errorFromMediaServer) {
        StringBuilder sb = new StringBuilder();
        sb.append(TIME_FORMATTER.format(new Date())).append("#v#");
        sb.append("vid=").append(vid);
        sb.append("$yn=").append("no");
        sb.append("$err=").append(errorFromMediaServer);
        return sb.toString();
    }

    /**
     * Only publishid and session are URL-encoded; the other values are appended as they are, and
     * the finished string is handed to US.s, whose result is returned.
     */
    public static String buildFinalURL(String generatePVSessionStr) {
        return US.s(
            new StringBuilder("http://stadig.ifeng.com/appsta.js?datatype=fmyd&")
                .append("mos=").append(MOBILE_OS)
                .append("&softversion=").append(SOFT_VERSION)
                .append("&publishid=").append(URLEncoder.encode(PUBLISH_ID))//utf
                .append("&userkey=").append(USER_KEY)
                .append("&ua=").append(UA)
                .append("&net=").append(NET)
                .append("&logintime=").append(1449216485)
                .append("&session=").append(URLEncoder.encode(generatePVSessionStr))
                .toString()
        );
    }

    /**
     * Refreshes NET, then uses one timestamp for both the play segment and the page segment, which
     * are joined with '@'. A null pageInfo leaves all three page values null.
     */
    public static void sendPlayRecordEvent(int ptime, int pstart, int pdur, String vid, Audio.PageInfo pageInfo) {
        getRunTimeParameters();
        String time = TIME_FORMATTER.format(new Date());
        String session = generateSession(time, ptime, pstart, pdur, vid);
        String pageId = null;
        String pageRef = null;
        String pageType = null;
        if (pageInfo != null) {
            pageId = pageInfo.pageId;
            pageRef = pageInfo.pageRef;
            pageType = pageInfo.pageType;
        }
        session += "@" + generatePageSessionStr(time, pageId, pageRef, pageType);
        String fullURL = buildFinalURL(session);
        APIExecutor.Send_Event_For_3rd_Party(Audio.AUDIO_FROM_IFENG, fullURL);
    }

    public static void sendNaviToFMEvent() {
        String time = TIME_FORMATTER.format(new Date());

        // Sends only a page segment with a fixed id and ref and no type. NET is not refreshed
        // here, so it keeps the last stored value.
        String fullURL = buildFinalURL(generatePageSessionStr(time, "电台", "导航栏", null));
        APIExecutor.Send_Event_For_3rd_Party(Audio.AUDIO_FROM_IFENG, fullURL);
    }

    public static void sendAbnormalEvent(String vid, String errorFromMediaServer) {
        // The error segment is sent alone, with no page segment attached.
        getRunTimeParameters();
        String session = generateAbnormalSession(vid, errorFromMediaServer);
        String fullURL = buildFinalURL(session);
        APIExecutor.Send_Event_For_3rd_Party(Audio.AUDIO_FROM_IFENG, fullURL);
    }
}
