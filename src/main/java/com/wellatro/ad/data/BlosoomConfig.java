/*
 * Holds one promotional ad configuration and builds it from a server JSON object. fromJson copies
 * scalar fields with fallbacks. It keeps the monitor-URL and image arrays twice: as lists in
 * inherited fields and as raw JSON text. It converts start_time and end_time to epoch milliseconds
 * through parseDateTime, then reads extra fields chosen by the numeric type. isNotExpired and
 * getExpireTime use the parsed endTime, and toHybridAdJSON rebuilds a hybrid payload from stored
 * fields when hybrid content was parsed. The remaining members are plain getters, setters and
 * constructors over the same fields.
 */
package com.wellatro.ad.data;

import android.text.TextUtils;

import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.TimeUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlosoomConfig extends AdvertisementCard implements Serializable {
    private Long colId;
    private long aid;
    private String eid;
    private String tid;
    private String adsFrom;
    private String ex;
    /**
     * The clickMonitorUrlsStr and viewMonitorUrlsStr fields hold the JSON text of the received
     * monitor arrays, or null when the key is absent or not an array. fromJson fills the parsed
     * lists separately.
     */
    private String clickMonitorUrlsStr;
    private String viewMonitorUrlsStr;
    private String alsMonitorUrlStr;
    private String dspName;
    private String adMessage;
    /**
     * fromJson always sets this to 27, whatever the JSON holds, so other values arrive only
     * through the setter or the full constructor.
     */
    private int template;
    private int externalApp;
    private int showShare;
    private int playSound;
    private int reportEvent;
    private int adDuration;
    private String imageUrl;
    private String localImageFilePath;
    private String deeplinkUrl;
    private String hybridContentString;
    private int type;
    private String clickUrl;

    private String adChannelId;
    private String adChannelName;
    private String adChannelType;
    private String adChannelImage;

    private String docId;

    private String miniProgramId;
    private String miniProgramPath;

    private boolean specialFreqCtrl;
    private int remainingViewNum;
    private String action;
    private String actionParams;
    private int displayPosition;

    /**
     * enableRotate and enableScale come from is_rotation and is_enlarge, each defaulting to 1 when
     * the key is absent.
     */
    private int enableRotate;
    /**
     * Serialized fromId array with every "promotion" substring replaced, or null when the array is
     * missing or empty.
     */
    private String fromId;
    /**
     * Raw text of the image_urls value: for an array this is its JSON text, and for a missing key
     * it is the empty string.
     */
    private String blossomImgs;
    private int enableScale;

    /**
     * Epoch milliseconds filled by parseDateTime. An endTime of -1 makes isNotExpired treat the
     * config as never expiring.
     */
    private long startTime;
    private long endTime;

    /**
     * fromJson never touches this, so only the setter or the full constructor sets it.
     */
    private long lastShowTime;

    public BlosoomConfig() {
    }

    /**
     * Sets only the key, leaving every other field at its Java default.
     */
    public BlosoomConfig(Long colId) {
        this.colId = colId;
    }

    /**
     * Sets every field positionally with no parsing or validation. The inherited list fields that
     * fromJson fills (viewMonitorUrls, clickMonitorUrls, image_urls) are not parameters and are
     * not set here.
     */
    public BlosoomConfig(Long colId, long aid, String eid, String tid, String adsFrom, String ex, String clickMonitorUrlsStr, String viewMonitorUrlsStr, String alsMonitorUrlStr, String dspName, String adMessage, int template, int externalApp, int showShare, int playSound, int reportEvent, int adDuration, String imageUrl, String localImageFilePath, String deeplinkUrl, String hybridContentString, int type, String clickUrl, String adChannelId, String adChannelName, String adChannelType, String adChannelImage, String docId, String miniProgramId, String miniProgramPath, boolean specialFreqCtrl, int remainingViewNum, String action, String actionParams, int displayPosition, int enableRotate, String fromId, String blossomImgs, int enableScale, long startTime, long endTime, long lastShowTime) {
        this.colId = colId;
        this.aid = aid;
        this.eid = eid;
        this.tid = tid;
        this.adsFrom = adsFrom;
        this.ex = ex;
        this.clickMonitorUrlsStr = clickMonitorUrlsStr;
        this.viewMonitorUrlsStr = viewMonitorUrlsStr;
        this.alsMonitorUrlStr = alsMonitorUrlStr;
        this.dspName = dspName;
        this.adMessage = adMessage;
        this.template = template;
        this.externalApp = externalApp;
        this.showShare = showShare;
        this.playSound = playSound;
        this.reportEvent = reportEvent;
        this.adDuration = adDuration;
        this.imageUrl = imageUrl;
        this.localImageFilePath = localImageFilePath;
        this.deeplinkUrl = deeplinkUrl;
        this.hybridContentString = hybridContentString;
        this.type = type;
        this.clickUrl = clickUrl;
        this.adChannelId = adChannelId;
        this.adChannelName = adChannelName;
        this.adChannelType = adChannelType;
        this.adChannelImage = adChannelImage;
        this.docId = docId;
        this.miniProgramId = miniProgramId;
        this.miniProgramPath = miniProgramPath;
        this.specialFreqCtrl = specialFreqCtrl;
        this.remainingViewNum = remainingViewNum;
        this.action = action;
        this.actionParams = actionParams;
        this.displayPosition = displayPosition;
        this.enableRotate = enableRotate;
        this.fromId = fromId;
        this.blossomImgs = blossomImgs;
        this.enableScale = enableScale;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastShowTime = lastShowTime;
    }

    @Override
    public Long getColId() {
        return colId;
    }

    @Override
    public void setColId(Long colId) {
        this.colId = colId;
    }

    @Override
    public long getAid() {
        return aid;
    }

    @Override
    public void setAid(long aid) {
        this.aid = aid;
    }

    @Override
    public String getEid() {
        return eid;
    }

    @Override
    public void setEid(String eid) {
        this.eid = eid;
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public String getAdsFrom() {
        return adsFrom;
    }

    @Override
    public void setAdsFrom(String adsFrom) {
        this.adsFrom = adsFrom;
    }

    @Override
    public String getEx() {
        return ex;
    }

    @Override
    public void setEx(String ex) {
        this.ex = ex;
    }

    @Override
    public String getClickMonitorUrlsStr() {
        return clickMonitorUrlsStr;
    }

    @Override
    public void setClickMonitorUrlsStr(String clickMonitorUrlsStr) {
        this.clickMonitorUrlsStr = clickMonitorUrlsStr;
    }

    @Override
    public String getViewMonitorUrlsStr() {
        return viewMonitorUrlsStr;
    }

    @Override
    public void setViewMonitorUrlsStr(String viewMonitorUrlsStr) {
        this.viewMonitorUrlsStr = viewMonitorUrlsStr;
    }

    @Override
    public String getAlsMonitorUrlStr() {
        return alsMonitorUrlStr;
    }

    @Override
    public void setAlsMonitorUrlStr(String alsMonitorUrlStr) {
        this.alsMonitorUrlStr = alsMonitorUrlStr;
    }

    @Override
    public String getDspName() {
        return dspName;
    }

    @Override
    public void setDspName(String dspName) {
        this.dspName = dspName;
    }

    @Override
    public String getAdMessage() {
        return adMessage;
    }

    @Override
    public void setAdMessage(String adMessage) {
        this.adMessage = adMessage;
    }

    @Override
    public int getTemplate() {
        return template;
    }

    @Override
    public void setTemplate(int template) {
        this.template = template;
    }

    @Override
    public int getExternalApp() {
        return externalApp;
    }

    @Override
    public void setExternalApp(int externalApp) {
        this.externalApp = externalApp;
    }

    @Override
    public int getShowShare() {
        return showShare;
    }

    @Override
    public void setShowShare(int showShare) {
        this.showShare = showShare;
    }

    @Override
    public int getPlaySound() {
        return playSound;
    }

    @Override
    public void setPlaySound(int playSound) {
        this.playSound = playSound;
    }

    @Override
    public int getReportEvent() {
        return reportEvent;
    }

    @Override
    public void setReportEvent(int reportEvent) {
        this.reportEvent = reportEvent;
    }

    @Override
    public int getAdDuration() {
        return adDuration;
    }

    @Override
    public void setAdDuration(int adDuration) {
        this.adDuration = adDuration;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getLocalImageFilePath() {
        return localImageFilePath;
    }

    @Override
    public void setLocalImageFilePath(String localImageFilePath) {
        this.localImageFilePath = localImageFilePath;
    }

    @Override
    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    @Override
    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    @Override
    public String getHybridContentString() {
        return hybridContentString;
    }

    @Override
    public void setHybridContentString(String hybridContentString) {
        this.hybridContentString = hybridContentString;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getClickUrl() {
        return clickUrl;
    }

    @Override
    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public String getAdChannelId() {
        return adChannelId;
    }

    @Override
    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    @Override
    public String getAdChannelName() {
        return adChannelName;
    }

    @Override
    public void setAdChannelName(String adChannelName) {
        this.adChannelName = adChannelName;
    }

    @Override
    public String getAdChannelType() {
        return adChannelType;
    }

    @Override
    public void setAdChannelType(String adChannelType) {
        this.adChannelType = adChannelType;
    }

    @Override
    public String getAdChannelImage() {
        return adChannelImage;
    }

    @Override
    public void setAdChannelImage(String adChannelImage) {
        this.adChannelImage = adChannelImage;
    }

    @Override
    public String getDocId() {
        return docId;
    }

    @Override
    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public String getMiniProgramId() {
        return miniProgramId;
    }

    @Override
    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    @Override
    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    @Override
    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    @Override
    public boolean getSpecialFreqCtrl() {
        return specialFreqCtrl;
    }

    @Override
    public void setSpecialFreqCtrl(boolean specialFreqCtrl) {
        this.specialFreqCtrl = specialFreqCtrl;
    }

    @Override
    public int getRemainingViewNum() {
        return remainingViewNum;
    }

    @Override
    public void setRemainingViewNum(int remainingViewNum) {
        this.remainingViewNum = remainingViewNum;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String getActionParams() {
        return actionParams;
    }

    @Override
    public void setActionParams(String actionParams) {
        this.actionParams = actionParams;
    }

    @Override
    public int getDisplayPosition() {
        return displayPosition;
    }

    @Override
    public void setDisplayPosition(int displayPosition) {
        this.displayPosition = displayPosition;
    }

    public int getEnableRotate() {
        return enableRotate;
    }

    public void setEnableRotate(int enableRotate) {
        this.enableRotate = enableRotate;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getBlossomImgs() {
        return blossomImgs;
    }

    public void setBlossomImgs(String blossomImgs) {
        this.blossomImgs = blossomImgs;
    }

    public int getEnableScale() {
        return enableScale;
    }

    public void setEnableScale(int enableScale) {
        this.enableScale = enableScale;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    /**
     * Builds the config in a fixed order inside one try block. A failure leaves every later field
     * at its default, yet the object is still returned and is never null; a null json argument
     * yields an empty config.
     */
    public static BlosoomConfig fromJson(JSONObject json) {
        BlosoomConfig ret = null;
        try {
            ret = new BlosoomConfig();
            // adsfrom falls back to null, whereas tid, eid and ex take optString's empty-string
            // fallback.
            ret.adsFrom = json.optString("adsfrom", null);
            ret.aid = json.optLong("aid", -1);
            ret.tid = json.optString("tid");
            ret.eid = json.optString("eid");
            // Runs early, so a missing start_time or end_time aborts all later steps. For example,
            // JSON without start_time yields a config with only adsFrom, aid, tid and eid set, and
            // with type and adDuration still 0 rather than their JSON fallbacks.
            ret.parseDateTime(json);
            ret.ex = json.optString("ex");
            // Falls back to -1 when absent, which matches no case of the switch below, so no
            // type-specific field is read.
            ret.type = json.optInt("type", -1);
            ret.adDuration = json.optInt("duration", 5000);
            // Each monitor array is kept twice: extracted into the inherited list and stored as
            // its JSON text. The text is null when the key is missing or not an array.
            ret.viewMonitorUrls = extractStringArray(json, "viewMonitorUrls", true);
            JSONArray viewMonitorUrlsArray = json.optJSONArray("viewMonitorUrls");
            ret.viewMonitorUrlsStr = viewMonitorUrlsArray != null ? viewMonitorUrlsArray.toString() : null;
            ret.clickMonitorUrls = extractStringArray(json, "clickMonitorUrls", true);
            JSONArray clickMonitorUrlsArray = json.optJSONArray("clickMonitorUrls");
            ret.clickMonitorUrlsStr = clickMonitorUrlsArray != null ? clickMonitorUrlsArray.toString() : null;

            ret.enableRotate = json.optInt("is_rotation", 1);
            ret.enableScale = json.optInt("is_enlarge", 1);

            // image_urls likewise goes through extractStringArray, here with false instead of
            // true, and is also stored as raw text in blossomImgs.
            ret.image_urls = extractStringArray(json, "image_urls", false);
            ret.blossomImgs = json.optString("image_urls");

            ret.template = 27;
            ret.deeplinkUrl = json.optString("deepLinkUrl");

            // The replacement acts on the serialized array text, so ["promotion","news"] becomes
            // ["-999","news"]. Any id that merely contains the word also changes, so "promotion2"
            // becomes "-9992".
            JSONArray fromIds = json.optJSONArray("fromId");
            if (fromIds != null && fromIds.length() > 0) {
                ret.fromId = fromIds.toString().replace("promotion", "-999");
            }

            // Reads one group of destination fields: docid for type 2, the channel fields for 1,
            // the mini-program fields for 4 and click_url for 0. Any other value reads none.
            switch (ret.type) {
                case 2:
                    ret.setDocId(json.optString("docid"));
                    break;
                case 1:
                    ret.adChannelId = json.optString("channel_id");
                    ret.adChannelName = json.optString("channel_name");
                    ret.adChannelType = json.optString("channel_type");
                    ret.adChannelImage = json.optString("channel_image");
                    break;
                case 4:
                    ret.miniProgramId = json.optString("mini_program_id");
                    ret.miniProgramPath = json.optString("mini_program_path");
                    break;
                case 0:
                    ret.setClickUrl(json.optString("click_url"));
                    // Macro pre-replacement runs only on a non-empty click_url, so a missing key
                    // leaves the empty string from optString.
                    if (!TextUtils.isEmpty(ret.getClickUrl())) {
                        ret.setClickUrl(AdvertisementCard.preReplaceMacro(ret.getClickUrl()));
                    }
                    break;
            }

            // Runs last and receives the partly built config. optJSONObject passes null when
            // hybrid_content is missing or not an object.
            ret.hybridContentString = AdvertisementCard.parseHybridContent(ret, json.optJSONObject("hybrid_content"));
        } catch (Exception e) {
            // the partially parsed config is still returned
        }
        return ret;
    }

    /**
     * Converts both bounds to epoch milliseconds, trying TimeUtil.convertDateTime first and
     * TimeUtil.convertYearMonthDate when that returns null. startTime is stored before end_time is
     * read, so a missing end_time throws with startTime already set and endTime still 0.
     */
    private void parseDateTime(JSONObject ad) {
        String startTimeStr = JsonUtil.readStringFromJson(ad, "start_time");
        if (TextUtils.isEmpty(startTimeStr)) {
            // fromJson catches this exception, which stops parsing of every field after the date
            // step.
            throw new IllegalArgumentException("start_time is missing.");
        } else {
            Date startTime = TimeUtil.convertDateTime(startTimeStr);
            if (startTime == null) {
                // A start date parsed by the fallback is stored as returned, with no time-of-day
                // adjustment, unlike the end bound.
                startTime = TimeUtil.convertYearMonthDate(startTimeStr);
            }
            this.startTime = startTime.getTime();
        }

        String endTimeStr = JsonUtil.readStringFromJson(ad, "end_time");
        if (TextUtils.isEmpty(endTimeStr)) {
            throw new IllegalArgumentException("end_time is missing.");
        } else {
            Date endTime = TimeUtil.convertDateTime(endTimeStr);
            if (endTime == null) {
                endTime = TimeUtil.convertYearMonthDate(endTimeStr);
                // Moves a fallback-parsed end date to 23:59:59 of the same day in the device's
                // default time zone, so the whole last day counts. Milliseconds stay as parsed: an
                // end date parsed as midnight becomes 23:59:59.000 that day.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endTime);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                endTime = calendar.getTime();
            }
            this.endTime = endTime.getTime();
        }
    }

    @Override
    public boolean isNotExpired() {
        // -1 is a sentinel for no expiry. fromJson never produces it, so it can only come from the
        // setter or a constructor.
        if (this.endTime == -1) {
            return true;
        }
        // Compares endTime with the current time as converted by
        // TimeUtil.convertToServerTimeMillis; an exactly equal time still counts as not expired.
        long now = System.currentTimeMillis();
        return this.endTime >= TimeUtil.convertToServerTimeMillis(now);
    }

    @Override
    public long getExpireTime() {
        // Returns endTime unconverted, including the -1 sentinel.
        return this.endTime;
    }

    @Override
    public JSONObject toHybridAdJSON() {
        if (TextUtils.isEmpty(this.hybridContentString)) {
            return null;
        } else {
            try {
                JSONObject hybridJson = new JSONObject();
                hybridJson.put("ex", this.ex);
                hybridJson.put("aid", this.aid);
                hybridJson.put("template", this.template);
                hybridJson.put("end_time", this.endTime);
                hybridJson.put("play_sound", this.playSound);
                hybridJson.put("hybrid_content", new JSONObject(this.hybridContentString));
                return hybridJson;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
