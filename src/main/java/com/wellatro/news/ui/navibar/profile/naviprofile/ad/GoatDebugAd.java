/*
 * Builds a debug ad from a loosely shaped JSON response and adapts it to AdvertisementCard.
 * fromResponse searches the JSON depth-first for the first object carrying an ad marker key and
 * copies its fields. It returns the ad only when isValid passes. The card is built once and
 * cached. View monitor URLs are reported once per instance and click URLs on every call, both
 * tagged with an id derived from trackId and token.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.ad;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.AdMonitorHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoatDebugAd implements Serializable {
    private static final long serialVersionUID = 1L;
    private long expireTime;
    private String trackId;
    private String source;
    private String summary;
    private String url;
    private String[] images;
    private String token;
    private String packageName;
    private String downloadUrl;
    private String actionName;
    private String[] startDownloadMonitorUrls;
    private String[] finishDownloadMonitorUrls;
    private String[] startInstallMonitorUrls;
    private String[] finishInstallMonitorUrls;
    private String[] viewMonitorUrls;
    private String[] clickMonitorUrls;
    private String appInfo;
    /**
     * Transient, so a deserialized copy rebuilds its card and can report its view again.
     */
    private transient boolean viewReported;
    private transient AdvertisementCard advertisementCard;

    /**
     * Returns null when no ad-shaped object is found or when the one found fails isValid. Missing
     * string keys become empty strings through optString.
     */
    public static GoatDebugAd fromResponse(final JSONObject json, final String trackId, final String token) {
        JSONObject jsonObject = findAdObject(json);
        if (jsonObject == null) {
            return null;
        }

        GoatDebugAd debugAd = new GoatDebugAd();
        debugAd.trackId = trackId;
        debugAd.token = token;
        debugAd.summary = jsonObject.optString("summary");
        debugAd.source = jsonObject.optString("source");
        debugAd.images = parseStringArray(jsonObject.opt("images"));
        debugAd.url = jsonObject.optString("url");
        debugAd.packageName = jsonObject.optString("pn");
        debugAd.downloadUrl = jsonObject.optString("downloadUrl");
        debugAd.actionName = jsonObject.optString("actionName");
        debugAd.startDownloadMonitorUrls = parseStringArray(jsonObject.opt("stdMonitorUrls"));
        debugAd.finishDownloadMonitorUrls = parseStringArray(jsonObject.opt("fidMonitorUrls"));
        debugAd.startInstallMonitorUrls = parseStringArray(jsonObject.opt("stiMonitorUrls"));
        debugAd.finishInstallMonitorUrls = parseStringArray(jsonObject.opt("fiiMonitorUrls"));
        debugAd.viewMonitorUrls = parseStringArray(jsonObject.opt("viewMonitorUrls"));
        debugAd.clickMonitorUrls = parseStringArray(jsonObject.opt("clickMonitorUrls"));
        // A missing expireTime reads as 0, which isExpired treats as never expiring.
        debugAd.expireTime = jsonObject.optLong("expireTime");
        JSONObject extraField = jsonObject.optJSONObject("extraField");
        if (extraField != null) {
            // app_info is kept as text, whether it arrives as a JSON object (serialized with
            // toString) or as a string. Any other type leaves appInfo null.
            Object appInfoObj = extraField.opt("app_info");
            if (appInfoObj instanceof JSONObject) {
                debugAd.appInfo = appInfoObj.toString();
            } else if (appInfoObj instanceof String) {
                debugAd.appInfo = (String) appInfoObj;
            }
        }
        return debugAd.isValid() ? debugAd : null;
    }

    /**
     * The search tries the object itself, then the nested objects under data, result and ad, then
     * the arrays under ads, list and data, and the first hit wins. For example, in
     * {"data":{"list":[{"x":1},{"summary":"s"}]}} the data object and the first list element have
     * no marker, so the second element is returned.
     */
    private static JSONObject findAdObject(final JSONObject json) {
        if (json == null) {
            return null;
        }
        // Only key presence counts, so a match with empty values ends the search. If that match
        // then fails isValid, fromResponse returns null instead of searching deeper.
        if (looksLikeAd(json)) {
            return json;
        }
        JSONObject ad = findAdObject(json.optJSONObject("data"));
        if (ad != null) {
            return ad;
        }
        ad = findAdObject(json.optJSONObject("result"));
        if (ad != null) {
            return ad;
        }
        ad = findAdObject(json.optJSONObject("ad"));
        if (ad != null) {
            return ad;
        }
        ad = findFirstAdObject(json.optJSONArray("ads"));
        if (ad != null) {
            return ad;
        }
        ad = findFirstAdObject(json.optJSONArray("list"));
        if (ad != null) {
            return ad;
        }
        // data is tried again as an array, because optJSONObject above yields null when data holds
        // an array.
        return findFirstAdObject(json.optJSONArray("data"));
    }

    private static JSONObject findFirstAdObject(final JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject ad = findAdObject(jsonArray.optJSONObject(i));
            if (ad != null) {
                return ad;
            }
        }
        return null;
    }

    private static boolean looksLikeAd(final JSONObject jsonObject) {
        return jsonObject != null
                && (jsonObject.has("images")
                || jsonObject.has("summary")
                || jsonObject.has("downloadUrl")
                || jsonObject.has("viewMonitorUrls")
                || jsonObject.has("clickMonitorUrls"));
    }

    /**
     * Never returns null. An array keeps its non-empty entries as strings, so ["a","",3] gives
     * ["a","3"]. A non-empty string becomes a one-element array, and anything else gives an empty
     * array.
     */
    private static String[] parseStringArray(final Object object) {
        if (object instanceof JSONArray) {
            JSONArray valueObj = (JSONArray) object;
            List<String> values = new ArrayList<>();
            for (int i = 0; i < valueObj.length(); ++i) {
                String value = valueObj.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    values.add(value);
                }
            }
            return values.toArray(new String[values.size()]);
        }
        if (object instanceof String) {
            String value = (String) object;
            if (TextUtils.isEmpty(value)) {
                return new String[0];
            }
            return new String[]{value};
        }
        return new String[0];
    }

    /**
     * Source and monitor URLs alone do not make an ad valid; at least one of cover image, summary,
     * download URL or click URL must be non-empty.
     */
    public boolean isValid() {
        return !isExpired()
                && (!TextUtils.isEmpty(getCoverImage())
                || !TextUtils.isEmpty(summary)
                || !TextUtils.isEmpty(downloadUrl)
                || !TextUtils.isEmpty(url));
    }

    /**
     * Zero or negative times never expire; a positive time is compared with the current clock in
     * milliseconds.
     */
    private boolean isExpired() {
        return expireTime > 0 && expireTime < System.currentTimeMillis();
    }

    public AdvertisementCard toAdvertisementCard() {
        // Later calls return this first instance, so every caller shares one card.
        if (advertisementCard != null) {
            return advertisementCard;
        }
        AdvertisementCard card = new AdvertisementCard();
        long aid = buildDebugAid();
        card.setAid(aid);
        card.setEx("goat_debug_" + trackId + "_" + aid);
        card.setAdsFrom("lingxi");
        card.setSource(source);
        card.setPackageName(packageName);
        // No expiry maps to Long.MAX_VALUE on the card.
        card.setExpireTime(expireTime > 0 ? expireTime : Long.MAX_VALUE);
        card.setNewDownloadId(downloadUrl);
        card.setClickUrl(url);
        card.setImageUrl(getCoverImage());
        card.summary = summary;
        card.image_urls = images;
        card.actionUrl = downloadUrl;
        card.actionName = actionName;
        card.huodongButtonName = !TextUtils.isEmpty(actionName) ? actionName : "立即下载";
        card.viewMonitorUrls = viewMonitorUrls;
        card.clickMonitorUrls = clickMonitorUrls;
        card.startDownloadMonitorUrls = startDownloadMonitorUrls;
        card.finishDownloadMonitorUrls = finishDownloadMonitorUrls;
        card.startInstallMonitorUrls = startInstallMonitorUrls;
        card.finishInstallMonitorUrls = finishInstallMonitorUrls;
        card.appInfo = appInfo;
        card.supportAppInfo = !TextUtils.isEmpty(card.appInfo);
        advertisementCard = card;
        return card;
    }

    public void reportViewIfNeed() {
        if (viewReported) {
            return;
        }
        // The flag is set before reporting, so each instance sends its view URLs at most once,
        // even if the report call throws.
        viewReported = true;
        AdMonitorHelper.reportThirdPartyEvents(viewMonitorUrls, String.valueOf(buildDebugAid()), true, true);
    }

    public void reportClick() {
        AdMonitorHelper.reportThirdPartyEvents(clickMonitorUrls, String.valueOf(buildDebugAid()), false, true);
    }

    /**
     * The constant supplies the upper bits and the string hash supplies the low 32. The mask stops
     * sign extension: a hash of -1 gives low bits 0xffffffff instead of setting every bit. Equal
     * trackId and token always give the same aid.
     */
    private long buildDebugAid() {
        return 0x6f61740000000000L | (((long) (trackId + token).hashCode()) & 0xffffffffL);
    }

    public String getSummary() {
        return summary;
    }

    public String getSource() {
        return source;
    }

    public String getCoverImage() {
        return images == null || images.length == 0 ? null : images[0];
    }

    public String getUrl() {
        return url;
    }

    public int getImageCount() {
        return images == null ? 0 : images.length;
    }
}
