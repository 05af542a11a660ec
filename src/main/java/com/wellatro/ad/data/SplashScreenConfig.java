/*
 * Holds one splash-screen advertisement: the values parsed from the server's JSON, the display
 * window derived from it, and local cache paths filled in later. fromJSON builds an instance field
 * by field: parseDateTime first for the start and end window, then the monitor URL lists, the
 * type-specific click target, the hybrid content, the correlated scale ad through parseScaleAd,
 * and last the extraField values through parseVar. Each monitor list is kept twice, as a parsed
 * array inherited from AdvertisementCard and as the raw JSON array text in a String field of this
 * class, and the long constructor and the setters carry only the text forms. isNotExpired, the
 * mix-length helpers, toJSONObject and toHybridAdJSON read this state afterwards, and equals
 * compares aid alone.
 */
package com.wellatro.ad.data;

import android.text.TextUtils;

import com.wellatro.ad.bean.SNMonitorBean;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AdvertisementCard, from which it uses the parsed monitor arrays, image_urls,
 * multiClickType, tencentToken, mHybridContent and the view fields that copyContent moves.
 * Serializable with a fixed serialVersionUID, so Java serialization does not reject stored copies
 * for a changed computed UID after compatible field changes.
 */
public class SplashScreenConfig extends AdvertisementCard implements Serializable {
    private static final long serialVersionUID = 24L;
    /**
     * Named values for displayType. fromJSON falls back to 0 when the displayType key is missing,
     * and 0 matches neither constant.
     */
    public static final int DISPLAY_TYPE_REALTIME = 1;
    public static final int DISPLAY_TYPE_PRELOAD = 2;
    public static String TAG = SplashScreenConfig.class.getSimpleName();

    /**
     * Boxed so it can be null. The no-arg constructor and fromJSON leave it null until setColId,
     * the single-argument constructor or copyContent assigns it.
     */
    private Long colId;
    /**
     * Server ad id. fromJSON stores -1 when aid is absent, and equals treats any two configs with
     * the same aid as the same ad.
     */
    private long aid;
    private String eid;
    private String tid;
    private String adsFrom;
    private String ex;
    /**
     * The *Str fields hold the raw JSON array text of each monitor list, as returned by
     * getJsonArrayStr, beside the parsed arrays inherited from AdvertisementCard. The long
     * constructor and the setters take only these text forms and do not rebuild the arrays.
     */
    private String clickMonitorUrlsStr;
    private String viewMonitorUrlsStr;
    private String alsMonitorUrlStr;
    private String dspName;
    private String adMessage;
    private int template;
    private int externalApp;
    private int showShare;
    private int playSound;
    /**
     * Stored as 0 or 1: fromJSON converts the boolean report flag, so true becomes 1 and a missing
     * key becomes 0. toJSONObject writes it back as that int.
     */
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
    private String miniProgramId; // 微信小程序的ID
    private String miniProgramPath; // 微信小程序的path
    private boolean specialFreqCtrl;
    /**
     * Read from extraField in parseVar with fallback 0. When extraField is missing, parseVar
     * returns early and this keeps its Java default of 0.
     */
    private int remainingViewNum; //剩余可展示次数
    private String action;
    private String actionParams;
    //-- SplashScreen Config
    private long startTime;
    /**
     * Epoch milliseconds set by parseDateTime, also returned by getExpireTime. A value of -1 makes
     * isNotExpired return true whatever the current time.
     */
    private long endTime;
    //-- SplashScreen is displayed how many times every day
    private int max;
    private int displayCount;
    /**
     * fromJSON sets this to 1 only after parseDateTime returns. A config whose start_time or
     * end_time could not be read therefore keeps 0.
     */
    private int isValid;
    // -- 全屏
    public int isFullScreen = 0;
    private int fullScreen;
    private int splashDuration;
    //-- 显示类型 1.实时 2.预加载
    private int displayType;
    // -- display probability
    private double displayProbability;
    /**
     * Overwritten by parseScaleAd with the correlated ad's video URL when correlatedAd parses into
     * a card. getMixLength counts it as one extra item when it is non-empty.
     */
    private String videoUrl;
    /**
     * Local copy of the video. missMixLocalPath and getMixLocalLength treat an empty value as not
     * yet cached.
     */
    private String videoLocalPath;
    private int noFlag;
    private int screenType;
    private String panoramaUrl;
    // -- 是否缓存
    private boolean isCache;
    // -- 图片 -- 启动页静止时间
    private int imageDuration;
    //================请求监控，上报=====================
    private String playMonitorUrlStr;
    private String firstMonitorUrlStr;
    private String midMonitorUrlStr;
    private String thirdMonitorUrlStr;
    private String finishMonitorUrlStr;
    private String s5MonitorUrlStr;
    private String s15MonitorUrlStr;
    private String s30MonitorUrlStr;
    private String snMonitorUrlJson;
    //================请求监控，上报=====================
    public boolean isPushSplash = false;
    private int progressBar;
    /**
     * Starts as an empty list and is replaced in fromJSON by the list that extractSNMonitorArray
     * builds from the sNMonitorUrls key. snMonitorUrlJson keeps the same array as text.
     */
    public ArrayList<SNMonitorBean> snMonitorUrls = new ArrayList<>();
    // 启动页背景色
    private String bgColor;
    /**
     * 0 unless the hide_splash_image key is present; fromJSON uses 0 as the fallback.
     */
    private int hideSplashImage;
    /**
     * Raw JSON object text of a related ad. parseScaleAd parses it into scaleAd and takes its
     * video URL.
     */
    private String correlatedAd;
    private int zoomTime;

    // 混合广告的地址的路径
    public HashMap<String, String> multiVideoLocalPath = new HashMap<>();
    /**
     * Its size is taken as the number of images stored locally. missMixLocalPath compares it with
     * getImageUrls().length, and getMixLocalLength adds it to the video count.
     */
    public HashMap<String, String> multiImageLocalPath = new HashMap<>();
    // 类型：多视频；多图
    private String multiClickTypeStr;
    // 多图链接
    private String imageUrlsStr;

    // 放IDE代码的地址
    private String codeSiteUrl;
    /**
     * Null unless correlatedAd parsed into a card; only parseScaleAd assigns it.
     */
    public AdvertisementCard scaleAd;
    // 本地zip路径
    private String zipLocalPath;
    /**
     * parseVar falls back to 2 when extraField is present but tab_type is not. With no extraField
     * it stays at the Java default 0.
     */
    private int tabType; //0: 关闭 1: 上下，2: 上中
    /**
     * parseVar falls back to 3000 when shake_sensitivity is absent from extraField. It is not a
     * parameter of the long constructor.
     */
    public int shakeSensitivity;//摇一摇触发强度：单位ms
    /**
     * parseVar falls back to 1. Without extraField it keeps 0.
     */
    private int domainType;//0:系统原样显示域名 1：系统汉化域名
    /**
     * parseVar falls back to 1. Without extraField it stays 0, the value the field comment gives
     * for the area below the ad.
     */
    private int displayPosition; //0： 广告下二级 1：广告区域
    // 广告行为按钮名字
    private String buttonName;

    private String splashIconUrl;

    /**
     * Leaves every field at its declared or Java default. fromJSON starts from this constructor
     * and fills fields in one by one.
     */
    public SplashScreenConfig() {
    }

    /**
     * Sets only colId. All other fields keep their defaults.
     */
    public SplashScreenConfig(Long colId) {
        this.colId = colId;
    }

    /**
     * Assigns each parameter to the field of the same name, one to one. isFullScreen,
     * isPushSplash, shakeSensitivity, tabEdit, scaleAd, snMonitorUrls and the two local-path maps
     * are not parameters and keep their initial values. The monitor arrays inherited from
     * AdvertisementCard are not set from the *Str texts in this body.
     */
    public SplashScreenConfig(Long colId, long aid, String eid, String tid, String adsFrom, String ex,
                              String clickMonitorUrlsStr, String viewMonitorUrlsStr, String alsMonitorUrlStr,
                              String dspName, String adMessage, int template, int externalApp, int showShare,
                              int playSound, int reportEvent, int adDuration, String imageUrl,
                              String localImageFilePath, String deeplinkUrl, String hybridContentString, int type,
                              String clickUrl, String adChannelId, String adChannelName, String adChannelType,
                              String adChannelImage, String docId, String miniProgramId, String miniProgramPath,
                              boolean specialFreqCtrl, int remainingViewNum, String action, String actionParams,
                              int displayPosition, long startTime, long endTime, int max, int displayCount,
                              int isValid, int fullScreen, int splashDuration, int displayType,
                              double displayProbability, String videoUrl, String videoLocalPath, int noFlag,
                              int screenType, String panoramaUrl, boolean isCache, int imageDuration,
                              String playMonitorUrlStr, String firstMonitorUrlStr, String midMonitorUrlStr,
                              String thirdMonitorUrlStr, String finishMonitorUrlStr, String s5MonitorUrlStr,
                              String s15MonitorUrlStr, String s30MonitorUrlStr, String snMonitorUrlJson,
                              int progressBar, String bgColor, int hideSplashImage, String correlatedAd,
                              int zoomTime, String multiClickTypeStr, String imageUrlsStr, String codeSiteUrl,
                              String zipLocalPath, int tabType, int domainType, String buttonName,
                              String splashIconUrl) {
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
        this.endTime = endTime;
        this.max = max;
        this.displayCount = displayCount;
        this.isValid = isValid;
        this.fullScreen = fullScreen;
        this.splashDuration = splashDuration;
        this.displayType = displayType;
        this.displayProbability = displayProbability;
        this.videoUrl = videoUrl;
        this.videoLocalPath = videoLocalPath;
        this.noFlag = noFlag;
        this.screenType = screenType;
        this.panoramaUrl = panoramaUrl;
        this.isCache = isCache;
        this.imageDuration = imageDuration;
        this.playMonitorUrlStr = playMonitorUrlStr;
        this.firstMonitorUrlStr = firstMonitorUrlStr;
        this.midMonitorUrlStr = midMonitorUrlStr;
        this.thirdMonitorUrlStr = thirdMonitorUrlStr;
        this.finishMonitorUrlStr = finishMonitorUrlStr;
        this.s5MonitorUrlStr = s5MonitorUrlStr;
        this.s15MonitorUrlStr = s15MonitorUrlStr;
        this.s30MonitorUrlStr = s30MonitorUrlStr;
        this.snMonitorUrlJson = snMonitorUrlJson;
        this.progressBar = progressBar;
        this.bgColor = bgColor;
        this.hideSplashImage = hideSplashImage;
        this.correlatedAd = correlatedAd;
        this.zoomTime = zoomTime;
        this.multiClickTypeStr = multiClickTypeStr;
        this.imageUrlsStr = imageUrlsStr;
        this.codeSiteUrl = codeSiteUrl;
        this.zipLocalPath = zipLocalPath;
        this.tabType = tabType;
        this.domainType = domainType;
        this.buttonName = buttonName;
        this.splashIconUrl = splashIconUrl;
    }

    /**
     * Overrides the parent accessors so the id is kept in this class's own colId field.
     */
    @Override
    public Long getColId() {
        return this.colId;
    }

    @Override
    public void setColId(Long colId) {
        this.colId = colId;
    }

    @Override
    public long getAid() {
        return this.aid;
    }

    @Override
    public void setAid(long aid) {
        this.aid = aid;
    }

    @Override
    public String getEid() {
        return this.eid;
    }

    @Override
    public void setEid(String eid) {
        this.eid = eid;
    }

    @Override
    public String getTid() {
        return this.tid;
    }

    @Override
    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public String getAdsFrom() {
        return this.adsFrom;
    }

    @Override
    public void setAdsFrom(String adsFrom) {
        this.adsFrom = adsFrom;
    }

    @Override
    public String getEx() {
        return this.ex;
    }

    @Override
    public void setEx(String ex) {
        this.ex = ex;
    }

    @Override
    public String getClickMonitorUrlsStr() {
        return this.clickMonitorUrlsStr;
    }

    @Override
    public void setClickMonitorUrlsStr(String clickMonitorUrlsStr) {
        this.clickMonitorUrlsStr = clickMonitorUrlsStr;
    }

    @Override
    public String getViewMonitorUrlsStr() {
        return this.viewMonitorUrlsStr;
    }

    @Override
    public void setViewMonitorUrlsStr(String viewMonitorUrlsStr) {
        this.viewMonitorUrlsStr = viewMonitorUrlsStr;
    }

    @Override
    public String getAlsMonitorUrlStr() {
        return this.alsMonitorUrlStr;
    }

    @Override
    public void setAlsMonitorUrlStr(String alsMonitorUrlStr) {
        this.alsMonitorUrlStr = alsMonitorUrlStr;
    }

    @Override
    public String getDspName() {
        return this.dspName;
    }

    @Override
    public void setDspName(String dspName) {
        this.dspName = dspName;
    }

    @Override
    public String getAdMessage() {
        return this.adMessage;
    }

    @Override
    public void setAdMessage(String adMessage) {
        this.adMessage = adMessage;
    }

    @Override
    public int getTemplate() {
        return this.template;
    }

    @Override
    public void setTemplate(int template) {
        this.template = template;
    }

    @Override
    public int getExternalApp() {
        return this.externalApp;
    }

    @Override
    public void setExternalApp(int externalApp) {
        this.externalApp = externalApp;
    }

    @Override
    public int getShowShare() {
        return this.showShare;
    }

    @Override
    public void setShowShare(int showShare) {
        this.showShare = showShare;
    }

    @Override
    public int getPlaySound() {
        return this.playSound;
    }

    @Override
    public void setPlaySound(int playSound) {
        this.playSound = playSound;
    }

    @Override
    public int getReportEvent() {
        return this.reportEvent;
    }

    @Override
    public void setReportEvent(int reportEvent) {
        this.reportEvent = reportEvent;
    }

    @Override
    public int getAdDuration() {
        return this.adDuration;
    }

    @Override
    public void setAdDuration(int adDuration) {
        this.adDuration = adDuration;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getLocalImageFilePath() {
        return this.localImageFilePath;
    }

    @Override
    public void setLocalImageFilePath(String localImageFilePath) {
        this.localImageFilePath = localImageFilePath;
    }

    @Override
    public String getDeeplinkUrl() {
        return this.deeplinkUrl;
    }

    @Override
    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    /**
     * Holds the text that parseHybridContent returns for hybrid_content. toHybridAdJSON parses it
     * again into a nested object.
     */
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
        return this.type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getClickUrl() {
        return this.clickUrl;
    }

    @Override
    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public String getAdChannelId() {
        return this.adChannelId;
    }

    @Override
    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    @Override
    public String getAdChannelName() {
        return this.adChannelName;
    }

    @Override
    public void setAdChannelName(String adChannelName) {
        this.adChannelName = adChannelName;
    }

    @Override
    public String getAdChannelType() {
        return this.adChannelType;
    }

    @Override
    public void setAdChannelType(String adChannelType) {
        this.adChannelType = adChannelType;
    }

    @Override
    public String getAdChannelImage() {
        return this.adChannelImage;
    }

    @Override
    public void setAdChannelImage(String adChannelImage) {
        this.adChannelImage = adChannelImage;
    }

    @Override
    public String getDocId() {
        return this.docId;
    }

    @Override
    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public String getMiniProgramId() {
        return this.miniProgramId;
    }

    @Override
    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    @Override
    public String getMiniProgramPath() {
        return this.miniProgramPath;
    }

    @Override
    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    @Override
    public boolean getSpecialFreqCtrl() {
        return this.specialFreqCtrl;
    }

    @Override
    public void setSpecialFreqCtrl(boolean specialFreqCtrl) {
        this.specialFreqCtrl = specialFreqCtrl;
    }

    @Override
    public int getRemainingViewNum() {
        return this.remainingViewNum;
    }

    @Override
    public void setRemainingViewNum(int remainingViewNum) {
        this.remainingViewNum = remainingViewNum;
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String getActionParams() {
        return this.actionParams;
    }

    @Override
    public void setActionParams(String actionParams) {
        this.actionParams = actionParams;
    }

    @Override
    public int getDisplayPosition() {
        return this.displayPosition;
    }

    @Override
    public void setDisplayPosition(int displayPosition) {
        this.displayPosition = displayPosition;
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * getExpireTime returns this same value.
     */
    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getMax() {
        return this.max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getDisplayCount() {
        return this.displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    /**
     * 1 after fromJSON got past parseDateTime, 0 after a failed parse, unless set here.
     */
    public int getIsValid() {
        return this.isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    /**
     * Returns fullScreen, which fromJSON never sets. The parsed full_screen value is in the public
     * isFullScreen field.
     */
    public int getFullScreen() {
        return this.fullScreen;
    }

    public void setFullScreen(int fullScreen) {
        this.fullScreen = fullScreen;
    }

    public int getSplashDuration() {
        return this.splashDuration;
    }

    public void setSplashDuration(int splashDuration) {
        this.splashDuration = splashDuration;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public double getDisplayProbability() {
        return displayProbability;
    }

    public void setDisplayProbability(double displayProbability) {
        this.displayProbability = displayProbability;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public void setVideoLocalPath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public int getNoFlag() {
        return noFlag;
    }

    public void setNoFlag(int noFlag) {
        this.noFlag = noFlag;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public String getPanoramaUrl() {
        return panoramaUrl;
    }

    public void setPanoramaUrl(String panoramaUrl) {
        this.panoramaUrl = panoramaUrl;
    }

    /**
     * fromJSON sets it to true only when is_cache equals exactly 1; 0, 2 or a missing key all give
     * false.
     */
    public boolean getIsCache() {
        return isCache;
    }

    public void setIsCache(boolean isCache) {
        this.isCache = isCache;
    }

    public int getImageDuration() {
        return imageDuration;
    }

    public void setImageDuration(int imageDuration) {
        this.imageDuration = imageDuration;
    }

    public String getPlayMonitorUrlStr() {
        return playMonitorUrlStr;
    }

    public void setPlayMonitorUrlStr(String playMonitorUrlStr) {
        this.playMonitorUrlStr = playMonitorUrlStr;
    }

    public String getFirstMonitorUrlStr() {
        return firstMonitorUrlStr;
    }

    public void setFirstMonitorUrlStr(String firstMonitorUrlStr) {
        this.firstMonitorUrlStr = firstMonitorUrlStr;
    }

    public String getMidMonitorUrlStr() {
        return midMonitorUrlStr;
    }

    public void setMidMonitorUrlStr(String midMonitorUrlStr) {
        this.midMonitorUrlStr = midMonitorUrlStr;
    }

    public String getThirdMonitorUrlStr() {
        return thirdMonitorUrlStr;
    }

    public void setThirdMonitorUrlStr(String thirdMonitorUrlStr) {
        this.thirdMonitorUrlStr = thirdMonitorUrlStr;
    }

    public String getFinishMonitorUrlStr() {
        return finishMonitorUrlStr;
    }

    public void setFinishMonitorUrlStr(String finishMonitorUrlStr) {
        this.finishMonitorUrlStr = finishMonitorUrlStr;
    }

    public String getS5MonitorUrlStr() {
        return s5MonitorUrlStr;
    }

    public void setS5MonitorUrlStr(String s5MonitorUrlStr) {
        this.s5MonitorUrlStr = s5MonitorUrlStr;
    }

    public String getS15MonitorUrlStr() {
        return s15MonitorUrlStr;
    }

    public void setS15MonitorUrlStr(String s15MonitorUrlStr) {
        this.s15MonitorUrlStr = s15MonitorUrlStr;
    }

    public String getS30MonitorUrlStr() {
        return s30MonitorUrlStr;
    }

    public void setS30MonitorUrlStr(String s30MonitorUrlStr) {
        this.s30MonitorUrlStr = s30MonitorUrlStr;
    }

    /**
     * The sNMonitorUrls array as text. The parsed list is in the public snMonitorUrls field.
     */
    @Override
    public String getSnMonitorUrlJson() {
        return snMonitorUrlJson;
    }

    @Override
    public void setSnMonitorUrlJson(String snMonitorUrlJson) {
        this.snMonitorUrlJson = snMonitorUrlJson;
    }

    public int getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(int progressBar) {
        this.progressBar = progressBar;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getHideSplashImage() {
        return hideSplashImage;
    }

    public void setHideSplashImage(int hideSplashImage) {
        this.hideSplashImage = hideSplashImage;
    }

    public String getCorrelatedAd() {
        return correlatedAd;
    }

    public void setCorrelatedAd(String correlatedAd) {
        this.correlatedAd = correlatedAd;
    }

    public int getZoomTime() {
        return zoomTime;
    }

    public void setZoomTime(int zoomTime) {
        this.zoomTime = zoomTime;
    }

    public String getMultiClickTypeStr() {
        return multiClickTypeStr;
    }

    public void setMultiClickTypeStr(String multiClickTypeStr) {
        this.multiClickTypeStr = multiClickTypeStr;
    }

    /**
     * Raw image_urls array text. getImageUrls converts it when the inherited array is empty and
     * caches the result.
     */
    public String getImageUrlsStr() {
        return imageUrlsStr;
    }

    public void setImageUrlsStr(String imageUrlsStr) {
        this.imageUrlsStr = imageUrlsStr;
    }

    public String getCodeSiteUrl() {
        return codeSiteUrl;
    }

    public void setCodeSiteUrl(String codeSiteUrl) {
        this.codeSiteUrl = codeSiteUrl;
    }

    public String getZipLocalPath() {
        return zipLocalPath;
    }

    public void setZipLocalPath(String zipLocalPath) {
        this.zipLocalPath = zipLocalPath;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
    public int getDomainType() {
        return domainType;
    }

    public void setDomainType(int domainType) {
        this.domainType = domainType;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getSplashIconUrl() {
        return splashIconUrl;
    }

    public void setSplashIconUrl(String splashIconUrl) {
        this.splashIconUrl = splashIconUrl;
    }

    /**
     * Builds a config from one server JSON object. Any exception after construction is logged and
     * the partly filled object is still returned, so the result is never null. For example, a
     * missing start_time throws inside parseDateTime and leaves template 6, the parsed aid and
     * isValid 0, with every later field at its default.
     */
    public static SplashScreenConfig fromJSON(JSONObject jdata) {
        SplashScreenConfig config = null;
        try {
            config = new SplashScreenConfig();
            // Set before ThirdAdData.isThirdAd is called below, so that check sees template 6. The
            // server's template value only replaces it at the later template read.
            config.template = 6;
            // -1 marks a missing aid. equals compares this value, so two configs without aid
            // compare equal.
            config.aid = JsonUtil.readLongFromJson(jdata, "aid", -1);
            // Runs before isValid is set. Its IllegalArgumentException for a missing bound skips
            // the rest of the parse, isValid = 1 included.
            config.parseDateTime(jdata);
            // 解析出来之后将isValid状态置为1
            config.isValid = 1;
            config.max = jdata.optInt("max", 0);
            // Falls back to 5000 when duration is missing. splash_duration below uses the same
            // fallback.
            config.adDuration = jdata.optInt("duration", 5000);
            config.reportEvent = jdata.optBoolean("report", false) ? 1 : 0;
            config.type = jdata.optInt("type", -1);
            config.tid = jdata.optString("tid");
            config.eid = jdata.optString("eid");
            config.ex = jdata.optString("ex");
            config.playSound = jdata.optInt("play_sound", 1);
            config.dspName = jdata.optString("dspname");

            // View and click lists pass the negation of isThirdAd as the third argument, so how
            // they are extracted depends on the third-party check. All the monitor lists below
            // pass true. Each list is read twice: into the inherited array and, through
            // getJsonArrayStr, into the text field.
            config.viewMonitorUrls = extractStringArray(jdata, "viewMonitorUrls", !ThirdAdData.isThirdAd(config));
            config.viewMonitorUrlsStr = getJsonArrayStr(jdata.optJSONArray("viewMonitorUrls"));
            config.clickMonitorUrls = extractStringArray(jdata, "clickMonitorUrls", !ThirdAdData.isThirdAd(config));
            config.clickMonitorUrlsStr = getJsonArrayStr(jdata.optJSONArray("clickMonitorUrls"));
            // firstMonitor等第三方的监测链接只需要一次性的去加载替换
            config.firstMonitorUrls = extractStringArray(jdata, "firstMonitorUrls", true);
            config.firstMonitorUrlStr = getJsonArrayStr(jdata.optJSONArray("firstMonitorUrls"));
            config.midMonitorUrls = extractStringArray(jdata, "midMonitorUrls", true);
            config.midMonitorUrlStr = getJsonArrayStr(jdata.optJSONArray("midMonitorUrls"));
            config.thirdMonitorUrls = extractStringArray(jdata, "thirdMonitorUrls", true);
            config.thirdMonitorUrlStr = getJsonArrayStr(jdata.optJSONArray("thirdMonitorUrls"));
            config.playMonitorUrls = extractStringArray(jdata, "playMonitorUrls", true);
            config.playMonitorUrlStr = getJsonArrayStr(jdata.optJSONArray("playMonitorUrls"));
            config.finishMonitorUrls = extractStringArray(jdata, "finishMonitorUrls", true);
            config.finishMonitorUrlStr = getJsonArrayStr(jdata.optJSONArray("finishMonitorUrls"));
            config.s5MonitorUrls = extractStringArray(jdata, "s5MonitorUrls", true);
            config.s5MonitorUrlStr = getJsonArrayStr(jdata.optJSONArray("s5MonitorUrls"));
            config.s15MonitorUrls = extractStringArray(jdata, "s15MonitorUrls", true);
            config.s15MonitorUrlStr = getJsonArrayStr(jdata.optJSONArray("s15MonitorUrls"));
            config.s30MonitorUrls = extractStringArray(jdata, "s30MonitorUrls", true);
            config.s30MonitorUrlStr = getJsonArrayStr(jdata.optJSONArray("s30MonitorUrls"));
            // The key uses a capital N. The parsed list replaces the empty list the field starts
            // with.
            config.snMonitorUrls = extractSNMonitorArray(jdata, "sNMonitorUrls");
            config.snMonitorUrlJson = getJsonArrayStr(jdata.optJSONArray("sNMonitorUrls"));

            // The alsMonitorUrls key fills the inherited apkOpenMonitorUrls array. The text copy
            // goes to alsMonitorUrlStr.
            config.apkOpenMonitorUrls = extractStringArray(jdata, "alsMonitorUrls", true);
            config.alsMonitorUrlStr = getJsonArrayStr(jdata.optJSONArray("alsMonitorUrls"));

            // type selects which target fields are read. A missing type gives -1, which lands in
            // default and reads click_url.
            switch (config.type) {
                // Reads click_url and runs preReplaceMacro on it only when it is non-empty, so an
                // empty click URL is kept as is.
                case 0:
                    config.setClickUrl(jdata.optString("click_url"));
                    if (!TextUtils.isEmpty(config.getClickUrl())) {
                        config.setClickUrl(preReplaceMacro(config.getClickUrl()));
                    }
                    break;
                // Channel ads read the four channel fields and no click URL, so clickUrl stays
                // null here.
                case 1:
                    config.adChannelId = jdata.optString("channel_id");
                    config.adChannelName = jdata.optString("channel_name");
                    config.adChannelType = jdata.optString("channel_type");
                    config.adChannelImage = jdata.optString("channel_image");
                    break;
                case 2:
                    config.setDocId(jdata.optString("docid"));
                    break;
                // Panorama ads store click_url as given, without the preReplaceMacro step that
                // types 0, 4 and default apply.
                case 3:
                    config.setPanoramaUrl(jdata.optString("panoramaUrl"));
                    config.setClickUrl(jdata.optString("click_url"));
                    break;
                case 4:
                    config.setMiniProgramId(jdata.optString("mini_program_id"));
                    config.setMiniProgramPath(jdata.optString("mini_program_path"));
                    // 小程序类型同样解析点击链接
                default:
                    // Reached by type 4 through fall-through and by every type outside 0 to 4,
                    // including the -1 fallback, with the same macro pre-replacement as type 0.
                    config.setClickUrl(jdata.optString("click_url"));
                    if (!TextUtils.isEmpty(config.getClickUrl())) {
                        config.setClickUrl(preReplaceMacro(config.getClickUrl()));
                    }
                    break;
            }
            config.imageUrl = jdata.optString("img_url");
            // Only spaces are encoded; for example "a b.jpg" becomes "a%20b.jpg", and other
            // characters are left unchanged. An empty or missing img_url skips this.
            if (!TextUtils.isEmpty(config.imageUrl)) {
                // 替换url中空格的问题
                config.imageUrl = config.imageUrl.replace(" ", "%20");
            }
            // Passing null as the fallback keeps adsFrom null, not an empty string, when the key
            // is missing.
            config.adsFrom = jdata.optString("adsfrom", null);
            config.displayType = jdata.optInt("displayType", 0);
            config.displayProbability = jdata.optDouble("displayProbability", 0);
            // A missing externalApp key counts as true and is stored as 1.
            config.externalApp = jdata.optBoolean("externalApp", true) ? 1 : 0;
            // Replaces the 6 set at the start; a missing key keeps 6.
            config.template = jdata.optInt("template", 6);
            // 是否显示分享按钮
            config.showShare = jdata.optInt("show_share", 1);
            // 开屏广告设置的总时间
            config.splashDuration = jdata.optInt("splash_duration", 5000);
            // The parsed value goes to the public isFullScreen field, not to fullScreen.
            config.isFullScreen = jdata.optInt("full_screen", 0);
            config.videoUrl = jdata.optString("videoUrl");
            config.adMessage = jdata.optString("adMessage");
            config.noFlag = jdata.optInt("no_flag", 0);
            config.screenType = jdata.optInt("screen_type", 0);
            config.deeplinkUrl = jdata.optString("deepLinkUrl");
            config.isCache = jdata.optInt("is_cache", 0) == 1;
            // Falls back to 3 * 1000 = 3000 when image_duration is missing.
            config.imageDuration = jdata.optInt("image_duration", 3 * 1000);
            config.progressBar = jdata.optInt("progress_bar", 0);
            config.bgColor = jdata.optString("bg_color");
            // 处理混合广告的地址
            config.hybridContentString = parseHybridContent(config, jdata.optJSONObject("hybrid_content"));
            // 是否隐藏开屏图片的开关
            config.hideSplashImage = jdata.optInt("hide_splash_image", 0);
            //相关词广告
            config.correlatedAd = jdata.optString("correlatedAd");
            //缩放时长
            config.zoomTime = jdata.optInt("zoomTime");
            // Runs after the videoUrl key was read above, so the video URL of a parsed correlated
            // ad overwrites it. If this call were moved above that read, the server's videoUrl
            // would replace the correlated one instead.
            parseScaleAd(config, config.correlatedAd);
            config.action = jdata.optString("action");
            config.actionParams = jdata.optString("actionParams");
            // The text copy is always assigned, even for a missing array. multiClickType is
            // assigned only when the key exists, so otherwise it keeps its previous value.
            config.multiClickTypeStr = getJsonArrayStr(jdata.optJSONArray("MultiClickType"));
            if (jdata.has("MultiClickType")) {
                config.multiClickType = toMultiClickType(jdata.optJSONArray("MultiClickType"));
            }
            // 图片组类型：多图类型
            config.imageUrlsStr = getJsonArrayStr(jdata.optJSONArray("image_urls"));
            config.codeSiteUrl = jdata.optString("codeSiteUrl");
            config.buttonName = jdata.optString("buttonName");
            config.splashIconUrl = jdata.optString("iconUrl");
            // Runs last. It returns at once when extraField is absent, leaving tabType,
            // domainType, displayPosition and the other extra values at their Java defaults, not
            // at the fallbacks parseVar uses.
            parseVar(config, jdata);
        } catch (Exception e) {
            // Covers every step above. Nothing is rolled back, so the returned object keeps
            // whatever was assigned before the failure.
            LogUtils.printStackTrace(e);
            Log.e(TAG, "Parse SplashScreenConfig failed.");
        }
        return config;
    }

    /**
     * Does nothing for a null config or an empty correlatedAd. Otherwise it parses the text as a
     * JSON object, builds scaleAd through AdvertisementCard.fromJSON and copies that ad's
     * videoUrl. Any exception is logged, and fields not yet assigned keep their values.
     */
    public static void parseScaleAd(SplashScreenConfig config, String correlatedAd) {
        if (config != null && !TextUtils.isEmpty(correlatedAd)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(correlatedAd);
                config.scaleAd = AdvertisementCard.fromJSON(jsonObject);
                if (config.scaleAd != null) {
                    config.videoUrl = config.scaleAd.videoUrl;
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Collects the video of each multiClickType entry in order. Null or empty values are added
     * too, so the list length equals the entry count.
     */
    public ArrayList<String> getMultiVideoUrl() {
        ArrayList<String> urlList = new ArrayList<>();
        for (MultiClickTypeEntity typeEntity : multiClickType) {
            urlList.add(typeEntity.video);
        }
        return urlList;
    }

    /**
     * Caches in the inherited image_urls. A non-empty array is returned as is; otherwise
     * imageUrlsStr is converted and stored, so an empty result is converted again on each call.
     * Once a non-empty array is cached, later changes to imageUrlsStr are not picked up.
     */
    public String[] getImageUrls() {
        if (image_urls != null && image_urls.length > 0) {
            return image_urls;
        }
        return image_urls = convertStringArray(imageUrlsStr);
    }


    /**
     * Reads frequency control and the tab, shake, domain and position settings from the nested
     * extraField object. Each value is read as a string with optString and converted by
     * getExtraIntField or getExtraBooleanField with the fallback given here, for example 3000 for
     * shake_sensitivity.
     */
    public static void parseVar(SplashScreenConfig card, JSONObject jsonObject) {
        JSONObject extraField = jsonObject.optJSONObject("extraField");
        if (extraField == null) {
            return;
        }
        card.specialFreqCtrl = getExtraBooleanField(extraField.optString("specialFreqCtrl"), false);
        card.remainingViewNum = getExtraIntField(extraField.optString("remainingViewNum"), 0);
        card.tabType = getExtraIntField(extraField.optString("tab_type"), 2); //tab_type表示tab类型
        // Stored through the private tabEdit field declared at the end of the class. optString
        // gives an empty string when tab_edit is missing.
        card.tabEdit = extraField.optString("tab_edit");
        card.shakeSensitivity = getExtraIntField(extraField.optString("shake_sensitivity"), 3000);
        card.domainType = getExtraIntField(extraField.optString("domain_type"), 1);//domain_type表示域名展现类型
        card.displayPosition = getExtraIntField(extraField.optString("display_position"), 1);//display_position表示开屏展示位置

        // Fills the inherited tencentToken. validSDKConfig needs it to be non-empty.
        card.tencentToken = getStringWithCheckNull(extraField, "token");
        parseCsjBiddingVar(card, extraField);
    }


    /**
     * Each bound first tries a full date-time and then a date-only form. A missing or empty
     * start_time or end_time throws IllegalArgumentException, which fromJSON catches. start_time
     * is checked first, so a config missing both reports only start_time, and endTime is not
     * touched.
     */
    private void parseDateTime(JSONObject object) {
        String startTimetStr = JsonUtil.readStringFromJson(object, "start_time");
        if (!TextUtils.isEmpty(startTimetStr)) {
            Date date = TimeUtil.convertDateTime(startTimetStr);
            if (date == null) {
                date = TimeUtil.convertYearMonthDate(startTimetStr);
            }
            startTime = date.getTime();
        } else {
            throw new IllegalArgumentException("start_time is missing.");
        }
        String endTimeStr = JsonUtil.readStringFromJson(object, "end_time");
        if (!TextUtils.isEmpty(endTimeStr)) {
            Date date = TimeUtil.convertDateTime(endTimeStr);
            if (date == null) {
                // A date-only end is moved to 23:59:59 on that day so the whole last day stays
                // inside the window. A full date-time end is used exactly as parsed.
                date = TimeUtil.convertYearMonthDate(endTimeStr);
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                date = c.getTime();
            }
            endTime = date.getTime();
        } else {
            throw new IllegalArgumentException("end_time is missing.");
        }
    }

    @Override
    public long getExpireTime() {
        return endTime;
    }

    /**
     * Compares endTime with the current time passed through TimeUtil.convertToServerTimeMillis.
     * The check is inclusive: with endTime 1000, a server time of 1000 returns true and 1001
     * returns false.
     */
    @Override
    public boolean isNotExpired() {
        if (endTime == -1) {
            return true;
        }
        long now = System.currentTimeMillis();
        long serverTime = TimeUtil.convertToServerTimeMillis(now);
        return endTime >= serverTime;
    }

    /**
     * True for exactly the three template values listed. Every other template, the default 6
     * included, returns false.
     */
    public boolean isMultiImage() {
        return template == 96 || template == 87 || template == 89;
    }

    /**
     * Needs template 158 and a non-empty tencentToken, which parseVar sets from the extraField
     * token.
     */
    public boolean validSDKConfig() {
        return template == 158 && !TextUtils.isEmpty(tencentToken);
    }

    /**
     * True when the video is not cached or fewer images are cached than getImageUrls lists; for
     * example, 3 URLs with 2 map entries gives true. An empty videoLocalPath alone makes it true
     * even when every image is present. It calls getImageUrls, which may fill the image_urls
     * cache.
     */
    public boolean missMixLocalPath() {
        return TextUtils.isEmpty(videoLocalPath) || multiImageLocalPath.size() < getImageUrls().length;
    }

    /**
     * Counts the planned items: image URLs plus one for a non-empty videoUrl, so 3 URLs and a
     * video give 4.
     */
    public int getMixLength() {
        return getImageUrls().length + (TextUtils.isEmpty(videoUrl) ? 0 : 1);
    }

    /**
     * Counts the cached items the same way, so the difference from getMixLength is the number
     * still missing; for example, 2 images and a cached video give 3 against 4.
     */
    public int getMixLocalLength() {
        return multiImageLocalPath.size() + (TextUtils.isEmpty(videoLocalPath) ? 0 : 1);
    }

    /**
     * Always runs the parent copy first. The cast requires source to be a SplashScreenConfig and
     * throws ClassCastException otherwise. Arrays and the hybrid object are assigned by reference,
     * so both configs share them. startTime, endTime, max, videoUrl and the monitor text fields
     * other than click and view are not copied here.
     */
    @Override
    public void copyContent(Card source, boolean copyAll) {
        super.copyContent(source, copyAll);
        SplashScreenConfig other = (SplashScreenConfig) source;
        if (copyAll) {
            this.colId = other.colId;
            this.aid = other.aid;
            this.eid = other.eid;
            this.tid = other.tid;
            this.adsFrom = other.adsFrom;
            this.ex = other.ex;
            // Inherited view fields are copied together with the identity fields so the target
            // shows in the same slot as the source.
            this.viewId = other.viewId;
            this.viewno = other.viewno;
            this.viewType = other.viewType;

            this.clickMonitorUrlsStr = other.clickMonitorUrlsStr;
            this.clickMonitorUrls = other.clickMonitorUrls;
            this.viewMonitorUrlsStr = other.viewMonitorUrlsStr;
            this.viewMonitorUrls = other.viewMonitorUrls;
            this.playMonitorUrls = other.playMonitorUrls;
            // Only copies when copyAll is true. This line fills firstMonitorUrls from the source's
            // firstMonitorUrls field.
            this.firstMonitorUrls = other.firstMonitorUrls;

            this.dspName = other.dspName;
            this.adMessage = other.adMessage;
            this.template = other.template;
            this.externalApp = other.externalApp;
            this.showShare = other.showShare;
            this.playSound = other.playSound;
            this.reportEvent = other.reportEvent;
            this.adDuration = other.adDuration;
            this.imageUrl = other.imageUrl;
            this.localImageFilePath = other.localImageFilePath;
            this.type = other.type;
            this.clickUrl = other.clickUrl;
            this.adChannelId = other.adChannelId;
            this.adChannelName = other.adChannelName;
            this.adChannelType = other.adChannelType;
            this.adChannelImage = other.adChannelImage;
            this.docId = other.docId;
            this.deeplinkUrl = other.deeplinkUrl;
            // The inherited parsed hybrid content is copied together with its text form so the two
            // stay consistent.
            this.mHybridContent = other.mHybridContent;
            this.hybridContentString = other.hybridContentString;
            this.specialFreqCtrl = other.specialFreqCtrl;
            this.remainingViewNum = other.remainingViewNum;
        }
    }

    /**
     * Returns null when there is no hybrid content or it fails to parse as JSON. Otherwise it
     * returns a small object with ex, aid, template, end_time and play_sound, plus the hybrid
     * content nested as an object rather than as a string.
     */
    @Override
    public JSONObject toHybridAdJSON() {
        if (TextUtils.isEmpty(hybridContentString)) {
            return null;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("ex", ex);
            result.put("aid", aid);
            result.put("template", template);
            result.put("end_time", endTime);
            result.put("play_sound", playSound);
            JSONObject content = new JSONObject(hybridContentString);
            result.put("hybrid_content", content);
            return result;
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    /**
     * Identity is aid alone: two configs with the same aid but different times or URLs are equal,
     * including two parsed without aid, which both hold -1.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SplashScreenConfig)) {
            return false;
        }
        SplashScreenConfig other = (SplashScreenConfig) obj;
        if (this.aid == other.getAid()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Delegates to toJSONObject, so the text contains only the subset of fields written there.
        return toJSONObject().toString();
    }

    /**
     * Writes a subset of fields. The monitor arrays go through convertArray, so a null array
     * becomes []. start_time and end_time are written as epoch milliseconds, report as its 0/1
     * int, and full_screen from isFullScreen. If a put fails, the error is logged and the object
     * built so far is returned.
     */
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put("aid", aid);
            result.put("start_time", startTime);
            result.put("end_time", endTime);
            result.put("max", max);
            result.put("duration", adDuration);
            result.put("report", reportEvent);
            result.put("type", type);
            result.put("tid", tid);
            result.put("eid", eid);
            result.put("ex", ex);

            JSONArray viewMonitorUrlsArray = convertArray(viewMonitorUrls);
            result.put("viewMonitorUrls", viewMonitorUrlsArray);
            JSONArray clickMonitorUrlsArray = convertArray(clickMonitorUrls);
            result.put("clickMonitorUrls", clickMonitorUrlsArray);

            // 第三方监测链接
            result.put("firstMonitorUrls", convertArray(firstMonitorUrls));
            result.put("midMonitorUrls", convertArray(midMonitorUrls));
            result.put("thirdMonitorUrls", convertArray(thirdMonitorUrls));

            result.put("playMonitorUrls", convertArray(playMonitorUrls));
            result.put("finishMonitorUrls", convertArray(finishMonitorUrls));
            result.put("click_url", clickUrl);
            result.put("channel_id", adChannelId);
            result.put("channel_name", adChannelName);
            result.put("channel_type", adChannelType);
            result.put("channel_image", adChannelImage);
            result.put("docid", getDocId());
            result.put("image_url", imageUrl);
            result.put("local_image_path", localImageFilePath);
            result.put("adsfrom", adsFrom);
            result.put("dspname", dspName);
            result.put("displayType", displayType);
            result.put("displayProbability", displayProbability);
            result.put("externalApp", externalApp);
            result.put("full_screen", isFullScreen);
            result.put("splash_duration", splashDuration);
            result.put("template", template);
            result.put("specialFreqCtrl", specialFreqCtrl);
            result.put("remainingViewNum", remainingViewNum);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return result;
    }

    /**
     * A null input gives an empty JSONArray, never null. Elements are added in order with put.
     */
    public JSONArray convertArray(String[] urls) {
        JSONArray array = new JSONArray();
        if (urls != null) {
            for (String url : urls) {
                array.put(url);
            }
        }
        return array;
    }

    /**
     * Set by parseVar from extraField tab_edit. It stays null when the JSON has no extraField.
     */
    private String tabEdit;

    public String getTabEdit() {
        return tabEdit;
    }

    /**
     * Returns this so calls can be chained, unlike the void setters above.
     */
    public SplashScreenConfig setTabEdit(String tabEdit) {
        this.tabEdit = tabEdit;
        return this;
    }
}
