/*
 * Builds and sends audio statistics requests. Each report method composes a page, play or error
 * record stamped with the formatted current time, wraps it in a session URL that carries device
 * and app fields, and passes the signed URL to NewsApi2 without handling a response. Play and
 * error reports refresh the shared network type first.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.extensions.audio.service.Audio;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IfengStatistics {

    /**
     * Filled from ChannelProvider.getChannelId and sent as the softversion parameter.
     */
    public static final String appVersion = ChannelProvider.getChannelId();
    public static String publishId = AppConfig.DEBUG.booleanValue() ? "xinwen" : "wellatro";
    /**
     * Mutable shared field read by buildSessionUrl. reportPlay and reportError refresh it first,
     * while reportRadioNavClick sends whatever value was last stored, or null if none was.
     */
    public static String networkType;
    public static final String osVersion = "android_" + Build.VERSION.RELEASE;

    public static final String deviceModel = Build.MODEL; // 机型
    public static final String userKey = DeviceIdProvider3.getUserKey();

    /**
     * Date and time joined by a plus sign; the records built here begin with a timestamp in this
     * pattern.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd+HH:mm:ss");

    public static void reportRadioNavClick() {
        String param = buildPageLog(dateFormat.format(new Date()), "电台", "导航栏", null);
        String url = buildSessionUrl(param);
        NewsApi2.sendRequestNoCallback(Audio.AUDIO_FROM_IFENG, url);
    }

    public static void reportPlay(int ptime, int pstart, int pdur, String audioId, Audio.SourceInfo sourceInfo) {
        refreshNetworkType();
        String time = dateFormat.format(new Date());
        String playUrl = buildPlayLog(time, ptime, pstart, pdur, audioId);
        String sourceId = null;
        String sourceRef = null;
        String sourceType = null;
        if (sourceInfo != null) {
            sourceId = sourceInfo.id;
            sourceRef = sourceInfo.ref;
            sourceType = sourceInfo.type;
        }
        // Both records share one timestamp and are joined with @. A play of audio a1 with ptime
        // 12, pstart 0 and pdur 30 gives
        // <time>#v#vid=a1$yn=yes$pdur=30$pstart=0$ptime=12@<time>#page#id=... before encoding.
        String sessionPageLog = buildSessionUrl(playUrl + "@" + buildPageLog(time, sourceId, sourceRef, sourceType));
        NewsApi2.sendRequestNoCallback(Audio.AUDIO_FROM_IFENG, sessionPageLog);
    }

    public static void reportError(String audioId, String errorMessage) {
        refreshNetworkType();
        String errorLog = buildErrorLog(audioId, errorMessage);
        String errorUrl = buildSessionUrl(errorLog);
        NewsApi2.sendRequestNoCallback(Audio.AUDIO_FROM_IFENG, errorUrl);
    }

    /**
     * id is appended even when null, giving id=null, while ref and type are added only when
     * non-empty; the nav-click report yields <time>#page#id=电台$ref=导航栏.
     */
    public static String buildPageLog(String time, String id, String ref, String type) {
        StringBuilder params = new StringBuilder().append(time).append("#page#");
        params.append("id=").append(id);
        if (!TextUtils.isEmpty(ref)) {
            params.append("$ref=").append(ref);
        }
        if (!TextUtils.isEmpty(type)) {
            params.append("$type=").append(type);
        }
        return params.toString();
    }

    public static String buildPlayLog(String time, int ptime, int pstart, int pdur, String audioId) {
        StringBuilder params = new StringBuilder().append(time).append("#v#");
        params.append("vid=").append(audioId);
        params.append("$yn=").append("yes");
        params.append("$pdur=").append(String.valueOf(pdur));
        params.append("$pstart=").append(String.valueOf(pstart));
        params.append("$ptime=").append(String.valueOf(ptime));
        return params.toString();
    }

    /**
     * Stamps its own time instead of taking one from the caller, and marks the record yn=no with
     * the error text appended as is.
     */
    public static String buildErrorLog(String audioId, String error) {
        StringBuilder params = new StringBuilder().append(dateFormat.format(new Date())).append("#v#");
        params.append("vid=").append(audioId);
        params.append("$yn=").append("no");
        params.append("$err=").append(error);
        return params.toString();
    }

    public static void refreshNetworkType() {
        IfengStatistics.networkType = DeprecatedCardUtils.getFeatureTag();
    }

    /**
     * Only publishid and session are URL-encoded; the other values go in raw. The finished string
     * is passed through SignedUrlBuilder.sign, and its result is what gets sent.
     */
    public static String buildSessionUrl(String param) {
        StringBuilder baseUrl = new StringBuilder().append("http://stadig.ifeng.com/appsta.js");
        baseUrl.append("?datatype=").append("fmyd");
        baseUrl.append("&mos=").append(osVersion);
        baseUrl.append("&softversion=").append(appVersion);
        baseUrl.append("&publishid=").append(URLEncoder.encode(publishId));
        baseUrl.append("&userkey=").append(userKey);
        baseUrl.append("&ua=").append(deviceModel);
        baseUrl.append("&net=").append(networkType);
        // Sent as a fixed constant rather than read from the clock.
        baseUrl.append("&logintime=").append("1449216485");
        baseUrl.append("&session=").append(URLEncoder.encode(param));
        String result = SignedUrlBuilder.sign(baseUrl.toString());
        return result;
    }

}
