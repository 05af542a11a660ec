/*
 * Holds one advertisement configuration as an AdvertisementCard subclass whose overridden
 * accessors read and write the fields declared here, and builds it from a JSON object. fromJSON
 * creates an empty instance and lets parseDateTime fill the start and expire times, which throws
 * if either is missing. It then reads the remaining keys and normalises the fromId array into the
 * fromIds list and its bracketed text form from getFromIdListStr. isEqual compares a fixed subset
 * of fields against another config. copyFromNewConfig moves only the schedule, view-monitor text,
 * ad type and a non-empty fromId across, so lastShowTime and the image paths survive.
 */
package com.wellatro.ad.data;

import android.text.TextUtils;

import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PTRConfig extends AdvertisementCard {

    /**
     * Boxed key that stays null for instances built by the no-argument constructor, fromJSON and
     * copyToNewConig; only the two colId-taking constructors and setColId assign it.
     */
    private Long colId;

    /**
     * Filtered fromId values in JSON order, with "promotion" replaced by "-999" and empty entries
     * dropped; stays null when the JSON has no non-empty fromId array. copyToNewConig shares this
     * list object rather than copying it.
     */
    public ArrayList<String> fromIds;

    /**
     * Text form of fromIds built by getFromIdListStr, for example "[-999,12]", or "[]" when
     * fromIds is null.
     */
    public String fromIdStr;

    private long aid;

    private String eid;

    private String tid;

    private String adsFrom;

    private String ex;

    private String clickMonitorUrlsStr;

    private String viewMonitorUrlsStr;

    private String alsMonitorUrlStr;

    private String dspName;

    private String adMessage;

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
     * startTime and expireTime hold epoch milliseconds, as returned by Date.getTime in
     * parseDateTime.
     */
    private long startTime;

    private long expireTime;

    /**
     * Not set by fromJSON or copyToNewConig and not changed by copyFromNewConfig, yet it takes
     * part in isEqual, so a freshly parsed config carries 0 here.
     */
    private long lastShowTime;

    /**
     * Single fromId kept apart from the fromIds list; fromJSON does not fill it, and
     * copyFromNewConfig replaces it only with a non-empty value.
     */
    private String fromId;

    private int adType;

    public PTRConfig() {
    }

    public PTRConfig(Long colId) {
        this.colId = colId;
    }

    /**
     * Assigns each argument to the field of the same name with no checks; fromIds, fromIdStr and
     * the inherited lists are not among its arguments and are left unset here.
     */
    public PTRConfig(Long colId, long aid, String eid, String tid, String adsFrom, String ex,
                 String clickMonitorUrlsStr, String viewMonitorUrlsStr, String alsMonitorUrlStr, String dspName,
                 String adMessage, int template, int externalApp, int showShare, int playSound, int reportEvent,
                 int adDuration, String imageUrl, String localImageFilePath, String deeplinkUrl, String hybridContentString,
                 int type, String clickUrl, String adChannelId, String adChannelName, String adChannelType,
                 String adChannelImage, String docId, String miniProgramId, String miniProgramPath,
                 boolean specialFreqCtrl, int remainingViewNum, String action, String actionParams, int displayPosition,
                 long startTime, long expireTime, long lastShowTime, String fromId, int adType) {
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
        this.startTime = startTime;
        this.expireTime = expireTime;
        this.lastShowTime = lastShowTime;
        this.fromId = fromId;
        this.adType = adType;
    }

    /**
     * Each override below reads or writes the field declared in this class, so values set through
     * these accessors live in this class's fields.
     */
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

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Never returns null: the object exists before any parsing starts, and any exception from
     * parsing is caught and printed, leaving fields not yet reached at their defaults. Because
     * parseDateTime runs first, a missing start_time or end_time leaves every other field unset.
     */
    public static PTRConfig fromJSON(JSONObject jsonObject) {
        PTRConfig PTRConfig = null;

        try {
            PTRConfig = new PTRConfig();
            parseDateTime(PTRConfig, jsonObject);

            // The template is set to 18 for every parsed config, whatever the JSON holds.
            PTRConfig.setTemplate(18);
            // Falls back to -1 through JsonUtil when "aid" is absent.
            PTRConfig.setAid(JsonUtil.readLongFromJson(jsonObject, "aid", -1L));
            PTRConfig.setAdsFrom(jsonObject.optString("adsfrom"));
            PTRConfig.setAdType(jsonObject.optInt("adType"));
            PTRConfig.setEx(jsonObject.optString("ex"));
            PTRConfig.setEid(jsonObject.optString("eid"));
            PTRConfig.setTid(jsonObject.optString("tid"));
            // Read from the "showTime" key but stored as adDuration, defaulting to 3000 when
            // missing.
            PTRConfig.setAdDuration(jsonObject.optInt("showTime", 3000));
            // View monitor URLs are kept twice: as the parsed string list on the inherited field
            // and, below, as the raw JSON array text that isEqual compares and copyFromNewConfig
            // copies.
            PTRConfig.viewMonitorUrls = AdvertisementCard.extractStringArray(jsonObject, "viewMonitorUrls", true);
            PTRConfig.setDeeplinkUrl(jsonObject.optString("deepLinkUrl"));

            JSONArray viewMonitorUrlsArray = jsonObject.optJSONArray("viewMonitorUrls");
            // The text stays null when the key is absent or not an array, and TextUtils.equals in
            // isEqual treats two nulls as equal.
            if (viewMonitorUrlsArray != null) {
                PTRConfig.setViewMonitorUrlsStr(viewMonitorUrlsArray.toString());
            }

            // Guarded by has so the inherited image_urls is only replaced when the key exists.
            if (jsonObject.has("image_urls")) {
                PTRConfig.image_urls = AdvertisementCard.extractStringArray(jsonObject, "image_urls", false);
            }

            JSONArray jsonArray = jsonObject.optJSONArray("fromId");
            // An empty array is treated like a missing one, so fromIds stays null rather than
            // becoming an empty list.
            if (null != jsonArray && jsonArray.length() > 0) {
                PTRConfig.fromIds = new ArrayList<String>();
                int fromArrayLen = jsonArray.length();
                for (int i = 0; i < fromArrayLen; i++) {
                    String fromId = jsonArray.getString(i);
                    // Example: ["promotion", "", "12"] gives fromIds ["-999", "12"] and fromIdStr
                    // "[-999,12]"; the replacement runs before the emptiness check.
                    if (TextUtils.equals(fromId, "promotion")) {
                        fromId = "-999";
                    }

                    if (!TextUtils.isEmpty(fromId)) {
                        PTRConfig.fromIds.add(fromId);
                    }
                }
            }

            // Runs even when fromIds is null, which gives "[]".
            PTRConfig.fromIdStr = getFromIdListStr(PTRConfig.fromIds);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return PTRConfig;
    }

    /**
     * Joins the items inside square brackets with commas, adding no spaces or quotes. A null or
     * empty list gives "[]", and a single item "a" gives "[a]".
     */
    public static String getFromIdListStr(List<String> fromIdList) {
        StringBuilder builder = new StringBuilder();

        builder.append("[");

        if (fromIdList != null && fromIdList.size() > 0) {
            // Stops one short of the end so the last item is appended after the loop without a
            // trailing comma.
            for (int i = 0; i < (fromIdList.size() - 1); i++) {
                builder.append(fromIdList.get(i));
                builder.append(",");
            }

            builder.append(fromIdList.get(fromIdList.size() - 1));
        }

        builder.append("]");

        return  builder.toString();

    }

    /**
     * Builds a new config from a subset of fields: ids, schedule, duration, template, ex,
     * view-monitor data, ad type, image paths and the fromId list and text. A null argument yields
     * a config with default values. colId, fromId, lastShowTime, deeplinkUrl and clickUrl are not
     * carried over.
     */
    public static PTRConfig copyToNewConig(PTRConfig adConfig) {
        PTRConfig adConfigNew = new PTRConfig();
        if (null != adConfig) {
            adConfigNew.setAid(adConfig.getAid());
            adConfigNew.setEid(adConfig.getEid());
            adConfigNew.setTid(adConfig.getTid());
            adConfigNew.setAdsFrom(adConfig.getAdsFrom());
            adConfigNew.setExpireTime(adConfig.getExpireTime());
            adConfigNew.setAdDuration(adConfig.getAdDuration());
            adConfigNew.setTemplate(adConfig.getTemplate());
            adConfigNew.setEx(adConfig.getEx());
            // viewMonitorUrls here and fromIds below are shared by reference, so changing either
            // list in place also changes it in the source config.
            adConfigNew.viewMonitorUrls = adConfig.viewMonitorUrls;
            adConfigNew.setViewMonitorUrlsStr(adConfig.getViewMonitorUrlsStr());

            adConfigNew.setAdType(adConfig.getAdType());
            adConfigNew.setStartTime(adConfig.getStartTime());
            adConfigNew.setImageUrl(adConfig.getImageUrl());
            adConfigNew.setLocalImageFilePath(adConfig.getLocalImageFilePath());
            adConfigNew.fromIdStr = adConfig.fromIdStr;
            adConfigNew.fromIds = adConfig.fromIds;
        }

        return adConfigNew;
    }

    /**
     * Each key is first read as a full date-time. If that gives null, it is read as a date and
     * moved to 23:59:59 of that day in the default time zone. The rule applies to both keys, so a
     * date-only start_time also becomes the end of its day. A missing or empty key throws
     * IllegalArgumentException, and start_time is checked before end_time is read.
     */
    private static void parseDateTime(PTRConfig PTRConfig, JSONObject jsonObject) {
        String strTemp = JsonUtil.readStringFromJson(jsonObject, "start_time");
        if (!TextUtils.isEmpty(strTemp)) {
            Date date = TimeUtil.convertDateTime(strTemp);
            if (date == null) {
                date = TimeUtil.convertYearMonthDate(strTemp);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                date = calendar.getTime();
            }
            PTRConfig.setStartTime(date.getTime());
        } else {
            throw  new IllegalArgumentException("start_time is missing.");
        }

        strTemp = JsonUtil.readStringFromJson(jsonObject, "end_time");
        if (!TextUtils.isEmpty(strTemp)) {
            Date date = TimeUtil.convertDateTime(strTemp);
            if (date == null) {
                date = TimeUtil.convertYearMonthDate(strTemp);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                date = calendar.getTime();
            }
            PTRConfig.setExpireTime(date.getTime());
        } else {
            throw  new IllegalArgumentException("end_time is missing.");
        }
    }
    
    /**
     * Returns true only when aid, imageUrl, lastShowTime, startTime, expireTime and
     * viewMonitorUrlsStr all match. Other fields such as adType, fromId and the local image path
     * are ignored. TextUtils.equals counts two nulls as equal.
     */
    public boolean isEqual(PTRConfig newPtrConfig) {
        if (null == newPtrConfig) {
            return false;
        } else if (getAid() != newPtrConfig.getAid()) {
            return false;
        } else if (!TextUtils.equals(getImageUrl(), newPtrConfig.getImageUrl())) {
            return false;
        } else if (lastShowTime != newPtrConfig.getLastShowTime()) {
            return false;
        } else if (startTime != newPtrConfig.getStartTime()) {
            return false;
        } else if (expireTime != newPtrConfig.getExpireTime()) {
            return false;
        }else if (!TextUtils.equals(viewMonitorUrlsStr, newPtrConfig.getViewMonitorUrlsStr())) {
            return false;
        }

        return true;
    }

    /**
     * Merges a newer config into this one: the schedule, view-monitor text and ad type are
     * replaced outright, while colId, imageUrl, localImageFilePath and lastShowTime keep this
     * instance's values. The argument must not be null, because its fields are read directly.
     */
    public void copyFromNewConfig(PTRConfig newPtrConfig) {
        this.startTime = newPtrConfig.startTime;
        this.expireTime = newPtrConfig.expireTime;

        // A null or empty incoming fromId keeps the current one instead of clearing it.
        if (!TextUtils.isEmpty(newPtrConfig.fromId)) {
            this.fromId = newPtrConfig.fromId;
        }

        this.viewMonitorUrlsStr = newPtrConfig.viewMonitorUrlsStr;
        this.adType = newPtrConfig.adType;
    }
}
