/*
 * Holds one advertisement card for the news feed and builds it from a server JSON object. fromJSON
 * reads the top-level keys and then hands off in a fixed order: string arrays go through
 * parseJSONString and preReplaceMacro, "hybrid_content" goes to parseHybridContent, a nested
 * "optionalAdsCard" is parsed recursively, and "extraField" is read last by parseVar. Most URL
 * arrays are kept twice: as parsed arrays and as raw JSON text in the *Str fields. The long
 * constructor and the getters and setters work only on the private fields. Fields marked transient
 * hold runtime objects that Java serialization skips. equals, hashCode, copyContent and the two
 * toJSON exporters each work on their own fixed subset of fields.
 */
package com.wellatro.ad.data;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.synovan.main.info.NativeAdInfo;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.bean.SNMonitorBean;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.base.BaseSdkAdData;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LocationUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CardFactory(category = "Advertisement", contentType = "advertisement")
public class AdvertisementCard extends Card implements Serializable {
    /**
     * Values for adsFrom; fakeBestSellingAdCard picks between the first and third of these.
     */
    public static final String FROM_LINGXI = "lingxi";
    public static final String FROM_APPX = "appx";
    public static final String FROM_XIAOMI = "xiaomi";

    /**
     * App-opening mode codes; 2 is not among them.
     */
    public static final int APP_OPEN_H5 = 0;
    public static final int APP_OPEN_APP_STORE = 1;
    public static final int APP_MINI_CARD_OPEN = 3;
    public static final int APP_MINI_CARD_TITLE_DOWNLOAD = 4;
    /**
     * Click-type codes held in type. fromJSON reads them from "click_type" and uses TYPE_DEFAULT
     * (-2) when the key is missing. Only TYPE_CHANNEL, TYPE_NEWS and TYPE_WECHAT_MINIPROGRAM make
     * fromJSON read extra keys.
     */
    public static final int TYPE_NO_ACTION = -1;
    public static final int TYPE_LINK = 0;
    public static final int TYPE_CHANNEL = 1;
    public static final int TYPE_NEWS = 2;
    public static final int TYPE_VR = 3;
    public static final int TYPE_WECHAT_MINIPROGRAM = 4;
    public static final int TYPE_COMMON_TEMPLATE = 8;
    public static final int TYPE_DEFAULT = -2;

    /**
     * Codes for viewType, which is read from "viewType" and takes part in both equals and
     * hashCode.
     */
    public static final int VIEW_TYPE_DEFAULT = 0;
    public static final int VIEW_TYPE_ONCE = 1;

    private static final String EMPTY_STRING = "";
    /**
     * One shared zero-length array is the default for every String[] field and the result of
     * parseJSONString for a missing or empty array. Readers can loop without null checks, and
     * sharing it is harmless because a zero-length array has no slots to change.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    /**
     * transient: not written by Java serialization, so after a card is read back this is false.
     */
    public transient boolean accessDeepLink;
    public transient String wemediaId;
    public transient String mContentDocId;
    public long loadingTime;
    public transient boolean view;
    public boolean shouldResetViewId = true;
    public boolean thirdAdHasExpose;
    public ThirdAdData thirdAdData;
    /**
     * SDK ad object returned by getTouTiaoAdData. It is transient, so a deserialized card has null
     * here.
     */
    public transient BaseSdkAdData touTiaoAdData;
    public int sdkType;
    public String businessCenter;
    public String subTitle;
    public boolean hasZoomingVideo;
    public int videoZoomingTime;
    public boolean hasScaleVideo;
    public int videoScaleTime;
    public boolean isScaleAd;
    /**
     * The initializer gives -1 only to cards built by a constructor. Deserialization does not run
     * this class's field initializers, so a deserialized card holds 0.
     */
    public transient int startAppStoreStatus = -1;
    public String mutuallyCount;
    public String date;
    public String flagColor;
    public String shareImage;
    /**
     * Filled from "btm_image_urls" with macro preprocessing; entries that are empty strings are
     * dropped.
     */
    public String[] bottomImageUrls = EMPTY_STRING_ARRAY;
    public String backgroundImagePath;
    public String horizontalImage;
    /**
     * -1 when the JSON has no "distance"; latitude and longitude use the same sentinel.
     */
    public double distance;
    /**
     * Set by parseVar from "aspect_ratio", defaulting to 2. It stays 0 when the JSON has no
     * "extraField" object.
     */
    public float aspectRatio;
    public String vineBtnColor;
    public int vineBtnShowTime;
    public int vineBtnDiscolorationTime;
    public int videoDuration;
    public String categoryName;
    /**
     * -1 until assigned elsewhere; copyContent copies it together with viewno and viewType.
     */
    public long viewId = -1L;
    /**
     * Replaced by toMultiClickType only when the JSON has a "MultiClickType" key; otherwise it
     * stays this empty list.
     */
    public ArrayList<MultiClickTypeEntity> multiClickType = new ArrayList<>();
    /**
     * Default 3, the same value fromJSON uses when "button_type" is missing.
     */
    public int button_type = 3;
    public boolean noAdTag;
    public String adTag;
    public int interactType = 0;
    public String conversionLink;
    public String locationInfo;
    public String click_url_bottom;
    public String origin_click_url_bottom;
    /**
     * Set together with clickUrl from the macro-preprocessed "url", so both start equal. The Card
     * field url keeps the unprocessed text.
     */
    public String originClickUrl;
    public VideoExtension videoExtension;
    /**
     * A second card parsed recursively from "optionalAdsCard"; it stays null when that key is
     * missing or is not an object.
     */
    public AdvertisementCard optionalAdsCard;
    /**
     * Parsed form of hybridContentString, filled by parseHybridContent.
     */
    public HybridContent mHybridContent;
    public String appInfo;
    /**
     * parseInfo only reads appInfo when this is true, which needs "is_support_app_info" equal to 1
     * in extraField.
     */
    public boolean supportAppInfo;
    public String phoneNumber;
    /**
     * From extraField "rank_price", -1 by default. productId comes from "product_id", 1 by
     * default, and isTTCanBidding checks productId against 2.
     */
    public float rankPrice;
    public int productId;
    public double longitude;
    public double latitude;
    public String iconUrl;
    public String appName;
    public int width;
    public int height;
    public int currentPosition;
    public int allNum;
    public int viewedNum;
    public String bgMusic;
    /**
     * True only when extraField "expose_once" (or "expose_once_new" for reportOnceNew) parses to
     * exactly 1.
     */
    public boolean reportOnce;
    public String tencentToken;
    public boolean reportOnceNew;
    public String videoLocalPath = "";
    public int video_type;
    public transient NativeAdInfo mediationFeedAd;
    /**
     * fromJSON overwrites this with optString, which yields "" rather than null for a missing key.
     */
    public String videoUrl = "";
    public boolean isAutoplay;
    /**
     * parseVar sets this to true unless extraField "autoVideo" parses to a non-zero number.
     * Without extraField it keeps this default of true.
     */
    public boolean videoAutoPlay = true;
    /**
     * From extraField "video_cycles", 1 by default.
     */
    public int maxLoopCount = 1;
    public String UI_type = "original";
    public String actionName;
    public String actionDescription;
    public String actionIcon;
    public String actionUrl;
    public String docSource;
    public String gifUrl;
    public String audioSrc;
    public String summary;
    /**
     * From extraField "view_monitor_type", 0 by default.
     */
    public int viewMonitorType;
    /**
     * parseVar sets this from extraField "duration" with default 3, so it stays 0 only when
     * extraField is absent.
     */
    private int adDuration;
    private int type;
    private String adChannelId;
    private String adChannelName;
    private String adChannelType;
    private String adChannelImage;
    private String docId;

    private String net;
    private String event;
    private String packageName;
    private long downloadId;
    private String newDownloadId;

    /**
     * Changing this value makes any previously serialized card fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 16L;
    /**
     * Unlike the monitor arrays, image_urls and the multi_* arrays are parsed without macro
     * preprocessing; empty entries are still dropped.
     */
    public String[] image_urls = EMPTY_STRING_ARRAY;
    public String[] multipleTitles = EMPTY_STRING_ARRAY;
    public String[] multiUrls = EMPTY_STRING_ARRAY;
    public String[] multi_headlines = EMPTY_STRING_ARRAY;
    public String[] multi_subtitles = EMPTY_STRING_ARRAY;
    public String[] subtitle_urls = EMPTY_STRING_ARRAY;
    public int viewType = VIEW_TYPE_DEFAULT;
    public int viewno;
    private int reportEvent;

    /**
     * Parsed from the key of the same name. viewMonitorUrls and clickMonitorUrls get macro
     * preprocessing only for ads that ThirdAdData.isThirdAd rejects. The five download and install
     * arrays are read from the "std", "fid", "sti", "fii" and "als" keys and are always
     * preprocessed.
     */
    public String[] viewMonitorUrls = EMPTY_STRING_ARRAY;
    public String[] clickMonitorUrls = EMPTY_STRING_ARRAY;
    public String[] startDownloadMonitorUrls = EMPTY_STRING_ARRAY;
    public String[] finishDownloadMonitorUrls = EMPTY_STRING_ARRAY;
    public String[] startInstallMonitorUrls = EMPTY_STRING_ARRAY;
    public String[] finishInstallMonitorUrls = EMPTY_STRING_ARRAY;
    public String[] apkOpenMonitorUrls = EMPTY_STRING_ARRAY;
    /**
     * Raw JSON text of the unprocessed arrays, so it can differ from the parsed arrays once macros
     * are rewritten. Each stays null when its key is missing.
     */
    private String clickMonitorUrlsStr;
    private String viewMonitorUrlsStr;
    private String alsMonitorUrlStr;

    /**
     * Video playback monitor arrays. Each comes from the key of the same name with macro
     * preprocessing and is empty when the key is missing.
     */
    public String[] playMonitorUrls = EMPTY_STRING_ARRAY;
    public String[] finishMonitorUrls = EMPTY_STRING_ARRAY;
    public String[] firstMonitorUrls = EMPTY_STRING_ARRAY;
    public String[] midMonitorUrls = EMPTY_STRING_ARRAY;
    public String[] thirdMonitorUrls = EMPTY_STRING_ARRAY;
    public String[] s5MonitorUrls = EMPTY_STRING_ARRAY;
    public String[] s15MonitorUrls = EMPTY_STRING_ARRAY;
    public String[] s30MonitorUrls = EMPTY_STRING_ARRAY;

    /**
     * Always a non-null list; extractSNMonitorArray skips entries that SNMonitorBean.fromJson
     * turns into null.
     */
    public ArrayList<SNMonitorBean> snMonitorUrls = new ArrayList<>();
    public int session = 1;
    /**
     * These four are read with getStringWithCheckNull from "formUrl", "iconUrl", "buttonName" and
     * "buttonDesc". "iconUrl" also feeds the plain iconUrl field.
     */
    public String huodongFormUrl = "";
    public String huodongIconUrl = "";
    public String huodongButtonName = "";
    public String huodongButtonDesc = "";
    private boolean specialFreqCtrl;
    private int remainingViewNum;
    private String action;
    private String actionParams;
    private int displayPosition;
    private String adMessage;
    /**
     * Boxed, so it can be null. It is set only by the constructors, setColId and copyContent,
     * never by fromJSON.
     */
    private Long colId;
    private long aid;
    private String eid;
    private String tid;
    private String adsFrom;
    private String ex;

    private String dspName;
    private int template;
    private String imageUrl;
    private String deeplinkUrl;
    private String clickUrl;
    private String miniProgramId;
    private String miniProgramPath;
    private int externalApp;
    private int showShare;
    private int playSound;
    private String localImageFilePath;
    private List<ImageTagEntity> tags; // 图片位置标签

    /**
     * JSON text of "hybrid_content", normalized by JSONObject.toString. parseHybridContent uses it
     * as a cache together with mHybridContent.
     */
    private String hybridContentString;
    private long time;
    private String source;
    /**
     * -1 means the card never expires; see isNotExpired. fromJSON also stores -1 for a missing
     * "startTime".
     */
    private long expireTime;
    private long startTime;
    private int startAppStore;
    private int position;
    private int downloadStatus;
    private int downloadProgress;
    private long downloadFinishTime;
    private String stdMonitorUrlStr;
    private String fidMonitorUrlStr;
    private String stiMonitorUrlStr;
    private String fiiMonitorUrlStr;
    private String snMonitorUrlJson;
    private String apkChannel;
    private String appRef;
    private String appClientId;
    private String appSignature;
    private String nonce;
    private String openUrl;
    private int cardSkipType;

    /**
     * True only when extraField "hide_on_first" parses to 1.
     */
    private boolean hideOnFirst;

    /**
     * Used by fromJSON and fakeBestSellingAdCard; every field keeps its declared default.
     */
    public AdvertisementCard() {
    }

    public AdvertisementCard(Long colId) {
        this.colId = colId;
    }

    /**
     * Restores only the private fields. The public fields, including every String[] monitor array,
     * keep their defaults. The raw JSON text passed in for the monitor URLs can be turned back
     * into arrays with convertStringArray.
     */
    public AdvertisementCard(Long colId, long aid, String eid, String tid, String adsFrom, String ex, String clickMonitorUrlsStr, String viewMonitorUrlsStr, String alsMonitorUrlStr, String dspName, String adMessage, int template, int externalApp, int showShare, int playSound, int reportEvent, int adDuration, String imageUrl, String localImageFilePath, String deeplinkUrl, String hybridContentString, int type, String clickUrl, String adChannelId, String adChannelName, String adChannelType, String adChannelImage, String docId, String miniProgramId, String miniProgramPath, boolean specialFreqCtrl, int remainingViewNum, String action, String actionParams, int displayPosition, String net, String event, long time, String source, String packageName, long downloadId, String newDownloadId, long expireTime, long startTime, int startAppStore, int position, int downloadStatus, int downloadProgress, long downloadFinishTime, String stdMonitorUrlStr, String fidMonitorUrlStr, String stiMonitorUrlStr, String fiiMonitorUrlStr, String snMonitorUrlJson, String apkChannel, String appRef, String appClientId, String appSignature, String nonce, boolean hideOnFirst) {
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
        this.net = net;
        this.event = event;
        this.time = time;
        this.source = source;
        this.packageName = packageName;
        this.downloadId = downloadId;
        this.newDownloadId = newDownloadId;
        this.expireTime = expireTime;
        this.startTime = startTime;
        this.startAppStore = startAppStore;
        this.position = position;
        this.downloadStatus = downloadStatus;
        this.downloadProgress = downloadProgress;
        this.downloadFinishTime = downloadFinishTime;
        this.stdMonitorUrlStr = stdMonitorUrlStr;
        this.fidMonitorUrlStr = fidMonitorUrlStr;
        this.stiMonitorUrlStr = stiMonitorUrlStr;
        this.fiiMonitorUrlStr = fiiMonitorUrlStr;
        this.snMonitorUrlJson = snMonitorUrlJson;
        this.apkChannel = apkChannel;
        this.appRef = appRef;
        this.appClientId = appClientId;
        this.appSignature = appSignature;
        this.nonce = nonce;
        this.hideOnFirst = hideOnFirst;
    }

    /**
     * May return null; fromJSON never sets colId.
     */
    public Long getColId() {
        return colId;
    }

    public void setColId(Long colId) {
        this.colId = colId;
    }

    public long getAid() {
        return aid;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAdsFrom() {
        return adsFrom;
    }

    public void setAdsFrom(String adsFrom) {
        this.adsFrom = adsFrom;
    }

    public String getEx() {
        return ex;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public String getClickMonitorUrlsStr() {
        return clickMonitorUrlsStr;
    }

    public void setClickMonitorUrlsStr(String clickMonitorUrlsStr) {
        this.clickMonitorUrlsStr = clickMonitorUrlsStr;
    }

    public String getViewMonitorUrlsStr() {
        return viewMonitorUrlsStr;
    }

    public void setViewMonitorUrlsStr(String viewMonitorUrlsStr) {
        this.viewMonitorUrlsStr = viewMonitorUrlsStr;
    }

    public String getAlsMonitorUrlStr() {
        return alsMonitorUrlStr;
    }

    public void setAlsMonitorUrlStr(String alsMonitorUrlStr) {
        this.alsMonitorUrlStr = alsMonitorUrlStr;
    }

    public String getDspName() {
        return dspName;
    }

    public void setDspName(String dspName) {
        this.dspName = dspName;
    }

    public String getAdMessage() {
        return adMessage;
    }

    public void setAdMessage(String adMessage) {
        this.adMessage = adMessage;
    }

    /**
     * -1 when the JSON had no "template"; 0 on a card that did not come from fromJSON.
     */
    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    /**
     * Stored as 1 or 0 from the boolean "externalApp", which counts as true when missing.
     */
    public int getExternalApp() {
        return externalApp;
    }

    public void setExternalApp(int externalApp) {
        this.externalApp = externalApp;
    }

    /**
     * Defaults to 1 when "show_share" is missing.
     */
    public int getShowShare() {
        return showShare;
    }

    public void setShowShare(int showShare) {
        this.showShare = showShare;
    }

    public int getPlaySound() {
        return playSound;
    }

    public void setPlaySound(int playSound) {
        this.playSound = playSound;
    }

    /**
     * Not read from JSON; set only through the constructor, the setter or copyContent.
     */
    public int getReportEvent() {
        return reportEvent;
    }

    public void setReportEvent(int reportEvent) {
        this.reportEvent = reportEvent;
    }

    public int getAdDuration() {
        return adDuration;
    }

    public void setAdDuration(int adDuration) {
        this.adDuration = adDuration;
    }

    /**
     * Starts from "image". For the AD_TP_10 template it becomes image_urls[0], and for templates
     * 38, 97 and 98 it becomes gifUrl.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Not filled by fromJSON; comes only from the constructor, the setter or copyContent.
     */
    public String getLocalImageFilePath() {
        return localImageFilePath;
    }

    public void setLocalImageFilePath(String localImageFilePath) {
        this.localImageFilePath = localImageFilePath;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public String getHybridContentString() {
        return hybridContentString;
    }

    public void setHybridContentString(String hybridContentString) {
        this.hybridContentString = hybridContentString;
    }

    /**
     * TYPE_DEFAULT (-2) when "click_type" is missing; 0 on a card that did not come from fromJSON.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Macro-preprocessed form of "url".
     */
    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    /**
     * The four channel fields are filled only when type is TYPE_CHANNEL; otherwise they stay null.
     */
    public String getAdChannelId() {
        return adChannelId;
    }

    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    public String getAdChannelName() {
        return adChannelName;
    }

    public void setAdChannelName(String adChannelName) {
        this.adChannelName = adChannelName;
    }

    public String getAdChannelType() {
        return adChannelType;
    }

    public void setAdChannelType(String adChannelType) {
        this.adChannelType = adChannelType;
    }

    public String getAdChannelImage() {
        return adChannelImage;
    }

    public void setAdChannelImage(String adChannelImage) {
        this.adChannelImage = adChannelImage;
    }

    /**
     * Filled from "ads_docid" only when type is TYPE_NEWS.
     */
    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * The mini program fields are filled only when type is TYPE_WECHAT_MINIPROGRAM.
     */
    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    /**
     * From extraField "specialFreqCtrl"; only the text "true", in any case, gives true.
     */
    public boolean getSpecialFreqCtrl() {
        return specialFreqCtrl;
    }

    public void setSpecialFreqCtrl(boolean specialFreqCtrl) {
        this.specialFreqCtrl = specialFreqCtrl;
    }

    /**
     * From extraField "remainingViewNum", 0 by default.
     */
    public int getRemainingViewNum() {
        return remainingViewNum;
    }

    public void setRemainingViewNum(int remainingViewNum) {
        this.remainingViewNum = remainingViewNum;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionParams() {
        return actionParams;
    }

    public void setActionParams(String actionParams) {
        this.actionParams = actionParams;
    }

    /**
     * From extraField "display_position"; 1 by default when extraField exists, 0 when it does not.
     */
    public int getDisplayPosition() {
        return displayPosition;
    }

    public void setDisplayPosition(int displayPosition) {
        this.displayPosition = displayPosition;
    }

    /**
     * net, event and time are never read from JSON; they come from the constructor or the setters.
     */
    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Read from the JSON key "pn".
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The download fields are not read from JSON; they come from the constructor, the setters or
     * copyContent.
     */
    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getNewDownloadId() {
        return newDownloadId;
    }

    public void setNewDownloadId(String newDownloadId) {
        this.newDownloadId = newDownloadId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStartAppStore() {
        return startAppStore;
    }

    public void setStartAppStore(int startAppStore) {
        this.startAppStore = startAppStore;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public long getDownloadFinishTime() {
        return downloadFinishTime;
    }

    public void setDownloadFinishTime(long downloadFinishTime) {
        this.downloadFinishTime = downloadFinishTime;
    }

    /**
     * Null when "stdMonitorUrls" was not an array, because getJsonArrayStr returns null in that
     * case.
     */
    public String getStdMonitorUrlStr() {
        return stdMonitorUrlStr;
    }

    public void setStdMonitorUrlStr(String stdMonitorUrlStr) {
        this.stdMonitorUrlStr = stdMonitorUrlStr;
    }

    public String getFidMonitorUrlStr() {
        return fidMonitorUrlStr;
    }

    public void setFidMonitorUrlStr(String fidMonitorUrlStr) {
        this.fidMonitorUrlStr = fidMonitorUrlStr;
    }

    public String getStiMonitorUrlStr() {
        return stiMonitorUrlStr;
    }

    public void setStiMonitorUrlStr(String stiMonitorUrlStr) {
        this.stiMonitorUrlStr = stiMonitorUrlStr;
    }

    public String getFiiMonitorUrlStr() {
        return fiiMonitorUrlStr;
    }

    public void setFiiMonitorUrlStr(String fiiMonitorUrlStr) {
        this.fiiMonitorUrlStr = fiiMonitorUrlStr;
    }

    /**
     * Raw JSON text of "sNMonitorUrls", or null when that key is not an array.
     */
    public String getSnMonitorUrlJson() {
        return snMonitorUrlJson;
    }

    public void setSnMonitorUrlJson(String snMonitorUrlJson) {
        this.snMonitorUrlJson = snMonitorUrlJson;
    }

    /**
     * Read from the JSON key "appChannel".
     */
    public String getApkChannel() {
        return apkChannel;
    }

    public void setApkChannel(String apkChannel) {
        this.apkChannel = apkChannel;
    }

    public String getAppRef() {
        return appRef;
    }

    public void setAppRef(String appRef) {
        this.appRef = appRef;
    }

    public String getAppClientId() {
        return appClientId;
    }

    public void setAppClientId(String appClientId) {
        this.appClientId = appClientId;
    }

    public String getAppSignature() {
        return appSignature;
    }

    public void setAppSignature(String appSignature) {
        this.appSignature = appSignature;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public boolean getHideOnFirst() {
        return hideOnFirst;
    }

    public void setHideOnFirst(boolean hideOnFirst) {
        this.hideOnFirst = hideOnFirst;
    }


    /**
     * Only aid (BEST_SELLING_AID) and adsFrom are set. adsFrom depends on the module's
     * isZixunBuild flag. Every other field keeps its declared default, not the defaults fromJSON
     * applies for missing keys.
     */
    public static AdvertisementCard fakeBestSellingAdCard() {
        AdvertisementCard adCard = new AdvertisementCard();
        adCard.setAid(BEST_SELLING_AID);
        adCard.setAdsFrom(AdvertisementModule.getInstance().isZixunBuild() ? FROM_XIAOMI : FROM_LINGXI);
        return adCard;
    }

    /**
     * From extraField "openUrl", with a literal "null" turned into "".
     */
    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    /**
     * From extraField "cardSkipType", 0 by default.
     */
    public int getCardSkipType() {
        return cardSkipType;
    }

    public void setCardSkipType(int cardSkipType) {
        this.cardSkipType = cardSkipType;
    }

    /**
     * Returns null only for a null object. When parsing throws partway, it returns a partly filled
     * card.
     */
    @Override
    public Card createFrom(@NonNull JSONObject jObject) {
        return fromJSON(jObject);
    }

    /**
     * Locks the class, so parses run one at a time. The recursive call from parseOptionalAdsCard
     * takes the same lock again, which Java monitors allow. The card is created before anything
     * can throw, so on an exception the caller gets the fields parsed so far instead of null.
     */
    public synchronized static AdvertisementCard fromJSON(JSONObject jObject) {
        if (jObject == null) {
            return null;
        }
        AdvertisementCard object = null;
        try {
            object = new AdvertisementCard();
            // A card with no "ctype" is typed as "news".
            object.cType = jObject.optString("ctype", "news");
            object.template = jObject.optInt("template", -1);
            object.mediaType = jObject.optInt("mtype", 0);
            object.adsFrom = jObject.optString("adsfrom");
            object.source = jObject.optString("source");
            object.summary = jObject.optString("summary");
            object.url = jObject.optString("url");
            // optString never returns null, which meets preReplaceMacro's @NonNull parameter.
            object.originClickUrl = object.clickUrl = preReplaceMacro(jObject.optString("url"));
            object.dspName = jObject.optString("dspname");
            // These two fields are read only for cards that this ThirdAdData check accepts.
            // Otherwise conversionLink stays null and interactType stays 0.
            if (ThirdAdData.isTencentAd(object)) {
                object.conversionLink = jObject.optString("conversion_link");
                object.interactType = jObject.optInt("interact_type");
            }
            object.startAppStore = jObject.optInt("startAppStore", 0);
            object.videoUrl = jObject.optString("videoUrl");
            object.videoDuration = jObject.optInt("videoDuration");
            object.imageUrl = jObject.optString("image");
            // image_urls must be parsed before "multi_titles", because title padding below uses
            // its length.
            if (jObject.has("image_urls")) {
                object.image_urls = extractStringArray(jObject, "image_urls", false);
                if (object.image_urls != null
                        && object.image_urls.length > 0
                        && object.template == ListViewItemData.DISPLAY_CARD.AD_TP_10.adTemplateId) {
                    object.imageUrl = object.image_urls[0];
                }
            }
            if (jObject.has("multi_headlines")) {
                object.multi_headlines = extractStringArray(jObject, "multi_headlines", false);
            }
            if (jObject.has("multi_subtitles")) {
                object.multi_subtitles = extractStringArray(jObject, "multi_subtitles", false);
            }
            if (jObject.has("subtitle_urls")) {
                object.subtitle_urls = extractStringArray(jObject, "subtitle_urls", false);
            }
            object.title = jObject.optString("title");
            // Pads or cuts the titles to one per image. With 3 images and titles ["A"], copyOf
            // gives ["A", null, null] and gap 2 fills indexes 2 and then 1 with "A". With more
            // titles than images, gap is negative, the loop does nothing and the extra titles are
            // cut off. With no image_urls the titles stay as given.
            if(jObject.has("multi_titles")) {
                String[] multi_titles = extractStringArray(jObject, "multi_titles", false);
                object.multipleTitles = multi_titles;
                if (object.image_urls != null && object.image_urls.length > 0) {
                    int gap = object.image_urls.length - multi_titles.length;
                    object.multipleTitles = Arrays.copyOf(multi_titles, object.image_urls.length);
                    for (int i = 0; i < gap; i ++) {
                        object.multipleTitles[object.multipleTitles.length - i - 1] = object.multipleTitles[0];
                    }
                }
            }
            if (jObject.has("multi_urls")) {
                object.multiUrls = extractStringArray(jObject, "multi_urls", true);
            }
            // Every entry is added in its string form, so non-string values show up as text.
            if (jObject.has("dislike_reasons")) {
                JSONArray jsonArray = jObject.optJSONArray("dislike_reasons");
                object.dislikeReasons = new LinkedList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String shownTextStr = jsonArray.optString(i);
                    if (shownTextStr != null) {
                        object.dislikeReasons.add(shownTextStr);
                    }
                }
            }
            // The parsed array and its raw text are kept separately. The text is set only when the
            // key holds an array, so it stays null otherwise.
            object.viewMonitorUrls = extractStringArray(jObject, "viewMonitorUrls", !ThirdAdData.isThirdAd(object));
            JSONArray viewMonitorArray = jObject.optJSONArray("viewMonitorUrls");
            if (viewMonitorArray != null) {
                object.viewMonitorUrlsStr = viewMonitorArray.toString();
            }
            object.clickMonitorUrls = extractStringArray(jObject, "clickMonitorUrls", !ThirdAdData.isThirdAd(object));
            JSONArray clickMonitorArray = jObject.optJSONArray("clickMonitorUrls");
            if (clickMonitorArray != null) {
                object.clickMonitorUrlsStr = clickMonitorArray.toString();
            }
            object.playMonitorUrls = extractStringArray(jObject, "playMonitorUrls", true);
            object.finishMonitorUrls = extractStringArray(jObject, "finishMonitorUrls", true);
            object.firstMonitorUrls = extractStringArray(jObject, "firstMonitorUrls", true);
            object.midMonitorUrls = extractStringArray(jObject, "midMonitorUrls", true);
            object.thirdMonitorUrls = extractStringArray(jObject, "thirdMonitorUrls", true);
            object.s5MonitorUrls = extractStringArray(jObject, "s5MonitorUrls", true);
            object.s15MonitorUrls = extractStringArray(jObject, "s15MonitorUrls", true);
            object.s30MonitorUrls = extractStringArray(jObject, "s30MonitorUrls", true);
            object.snMonitorUrls = extractSNMonitorArray(jObject, "sNMonitorUrls");
            // Raw text is taken from the same key, so it includes entries that
            // extractSNMonitorArray dropped.
            object.snMonitorUrlJson = getJsonArrayStr(jObject.optJSONArray("sNMonitorUrls"));
            object.startDownloadMonitorUrls = extractStringArray(jObject, "stdMonitorUrls", true);
            object.finishDownloadMonitorUrls = extractStringArray(jObject, "fidMonitorUrls", true);
            object.startInstallMonitorUrls = extractStringArray(jObject, "stiMonitorUrls", true);
            object.finishInstallMonitorUrls = extractStringArray(jObject, "fiiMonitorUrls", true);
            object.apkOpenMonitorUrls = extractStringArray(jObject, "alsMonitorUrls", true);
            // Raw text of each download and install array before macro rewriting; null when the
            // key is missing.
            object.stdMonitorUrlStr = getJsonArrayStr(jObject.optJSONArray("stdMonitorUrls"));
            object.fidMonitorUrlStr = getJsonArrayStr(jObject.optJSONArray("fidMonitorUrls"));
            object.stiMonitorUrlStr = getJsonArrayStr(jObject.optJSONArray("stiMonitorUrls"));
            object.fiiMonitorUrlStr = getJsonArrayStr(jObject.optJSONArray("fiiMonitorUrls"));
            object.alsMonitorUrlStr = getJsonArrayStr(jObject.optJSONArray("alsMonitorUrls"));
            object.actionUrl = jObject.optString("actionUrl");
            object.actionIcon = jObject.optString("actionIcon");
            // actionName and actionDescription go through getStringWithCheckNull, but actionUrl
            // and actionIcon do not, so a JSON null there stays as the text "null".
            object.actionName = getStringWithCheckNull(jObject, "actionName");
            object.actionDescription = getStringWithCheckNull(jObject, "actionDesc");
            object.aid = jObject.optLong("aid");
            object.eid = jObject.optString("eid");
            object.tid = jObject.optString("tid");
            object.packageName = jObject.optString("pn");
            object.ex = jObject.optString("ex");
            // -1 marks a missing value; isNotExpired treats an expireTime of -1 as never expiring.
            object.expireTime = jObject.optLong("expireTime", -1);
            object.startTime = jObject.optLong("startTime", -1);
            object.position = jObject.optInt("position");
            object.externalApp = jObject.optBoolean("externalApp", true) ? 1 : 0;
            object.viewType = jObject.optInt("viewType", VIEW_TYPE_DEFAULT);
            object.impId = jObject.optString("impid", "");
            object.pageId = jObject.optString("pageid", "");
            object.showShare =  jObject.optInt("show_share", 1);
            object.playSound = jObject.optInt("play_sound", 0);
            object.deeplinkUrl = jObject.optString("deepLinkUrl");
            object.categoryName = jObject.optString("categoryName");
            object.iconUrl = jObject.optString("iconUrl");
            object.appName = jObject.optString("appName");
            object.width = jObject.optInt("width", 0);
            object.height = jObject.optInt("height", 0);
            // Reads the extra fields that belong to the chosen click type. Types not listed,
            // including TYPE_LINK and TYPE_DEFAULT, read nothing more.
            object.type = jObject.optInt("click_type", TYPE_DEFAULT);
            switch (object.type) {
                case TYPE_CHANNEL:
                    object.adChannelId = jObject.optString("ads_channel_id");
                    object.adChannelName = jObject.optString("ads_channel_name");
                    object.adChannelType = jObject.optString("ads_channel_type");
                    object.adChannelImage = jObject.optString("ads_channel_image");
                    break;
                case TYPE_NEWS:
                    object.docId = jObject.optString("ads_docid");
                    break;
                case TYPE_WECHAT_MINIPROGRAM:
                    object.miniProgramId = jObject.optString("mini_program_id");
                    object.miniProgramPath = jObject.optString("mini_program_path");
                    break;
                default:
            }
            // Builds the card id from aid and tid: aid 42 and tid "t7" give "42_t7", and a missing
            // tid gives "42_". setCardGroupChannelIdAndFromId later adds this id to
            // ViewReportManager.refreshAid.
            object.id = object.aid + "_" + (object.tid == null ? "" : object.tid);
            object.isAutoplay = jObject.optInt("is_autoplay", 0) == 1;
            object.adTag = getStringWithCheckNull(jObject, "ads_flag");
            object.flagColor = jObject.optString("flag_color");
            object.noAdTag = jObject.optInt("no_flag", 0) == 1;
            object.huodongFormUrl = getStringWithCheckNull(jObject, "formUrl");
            object.huodongIconUrl = getStringWithCheckNull(jObject, "iconUrl");
            object.huodongButtonName = getStringWithCheckNull(jObject, "buttonName");
            object.huodongButtonDesc = getStringWithCheckNull(jObject, "buttonDesc");
            object.gifUrl = jObject.optString("gif_url");
            // For these templates the GIF address replaces imageUrl even when "gif_url" is
            // missing, which leaves imageUrl empty.
            if (object.template == 38
                    || object.template == 97
                    || object.template == 98) {
                object.imageUrl = object.gifUrl;
            }
            object.phoneNumber = jObject.optString("phonenumber");

            // Only checks that the key exists; toMultiClickType needs an actual array.
            if (jObject.has("MultiClickType")) {
                object.multiClickType = toMultiClickType(jObject.optJSONArray("MultiClickType"));
            }
            // Null, not an empty list, when "tags" is missing.
            object.tags = toImageTags(jObject.optJSONArray("tags"));

            object.video_type = jObject.optInt("video_type", 0);
            object.button_type = jObject.optInt("button_type", 3);
            // The new card has no cached hybridContentString yet, so parseHybridContent takes the
            // branch that reads the "hybrid_content" object. It also sets mHybridContent as a side
            // effect.
            object.hybridContentString = parseHybridContent(object, jObject.optJSONObject("hybrid_content"));
            object.bottomImageUrls = extractStringArray(jObject, "btm_image_urls", true);
            object.UI_type = jObject.optString("UI_type",  "original");
            object.date = jObject.optString("date");
            object.apkChannel = jObject.optString("appChannel");
            object.appRef = jObject.optString("appRef");
            object.appClientId = jObject.optString("appClientId");
            object.appSignature = jObject.optString("appSignature");
            object.nonce = jObject.optString("nonce");
            object.distance = jObject.optDouble("distance", -1);
            object.businessCenter = jObject.optString("business_center");
            object.latitude = jObject.optDouble("latitude", -1);
            object.longitude = jObject.optDouble("longitude", -1);
            // Unlike "url", this value is stored without macro preprocessing.
            object.origin_click_url_bottom = object.click_url_bottom = jObject.optString("click_url_bottom");
            parseOptionalAdsCard(object, jObject);

            object.sdkType = jObject.optInt("sdktype");
            object.locationInfo = jObject.optString("locationInformation");
            object.action = jObject.optString("action");
            object.actionParams = jObject.optString("actionParams");

            // extraField is parsed last. Without it, fields set there keep the class defaults
            // (adDuration 0, displayPosition 0, aspectRatio 0, productId 0) instead of the
            // parseVar defaults (3, 1, 2, 1).
            parseVar(object, jObject);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Runs the base assignment first, then adds this card's id to the shared static
     * ViewReportManager.refreshAid.
     */
    @Override
    public void setCardGroupChannelIdAndFromId(String cgfId, String cgId, String ccfId, String ccId) {
        super.setCardGroupChannelIdAndFromId(cgfId, cgId, ccfId, ccId);
        ViewReportManager.refreshAid.add(id);
    }

    /**
     * Recurses once per nesting level, so each nested card can carry its own optionalAdsCard.
     */
    private static void parseOptionalAdsCard(AdvertisementCard object, JSONObject jObject) {
        JSONObject optionalAdCardJson = jObject.optJSONObject("optionalAdsCard");

        if(null != optionalAdCardJson){
            AdvertisementCard optionalAdCard = fromJSON(optionalAdCardJson);
            if(null != optionalAdCard){
                object.optionalAdsCard = optionalAdCard;
            }
        }
    }

    /**
     * Returns null only for a null object; missing keys give empty strings.
     */
    private static VideoExtension getVideoExtension(JSONObject cardInfo) {
        if (cardInfo == null) {
            return null;
        }
        VideoExtension result = new VideoExtension();
        result.imageUrl = cardInfo.optString("card_url");
        result.title = cardInfo.optString("card_title");
        result.description = cardInfo.optString("card_desc");
        return result;
    }

    /**
     * Every value is read with optString and converted afterwards. A number stored as 5 or as "5"
     * gives the same result, and text that does not parse falls back to the given default.
     */
    public static void parseVar(AdvertisementCard object, JSONObject jObject) {
        JSONObject var = jObject.optJSONObject("extraField");
        if (var == null) {
            return;
        }
        object.subTitle = getStringWithCheckNull(var, "secondary_title");
        object.mutuallyCount = getStringWithCheckNull(var, "act_mes");
        object.specialFreqCtrl = getExtraBooleanField(var.optString("specialFreqCtrl"), false);
        object.remainingViewNum = getExtraIntField(var.optString("remainingViewNum"), 0);
        // "autoVideo" 0 or missing turns autoplay on; "1" turns it off.
        object.videoAutoPlay = getExtraIntField(var.optString("autoVideo"), 0) == 0;
        object.openUrl = getStringWithCheckNull(var, "openUrl");
        object.cardSkipType = getExtraIntField(var.optString("cardSkipType"), 0);

        // video_scale and video_zooming use -1 when missing or unparsable.
        object.videoScaleTime = getExtraIntField(var.optString("video_scale"), -1);
        object.videoZoomingTime = getExtraIntField(var.optString("video_zooming"), -1);
        object.maxLoopCount = getExtraIntField(var.optString("video_cycles"), 1);
        object.vineBtnColor = getStringWithCheckNull(var, "button_color");
        object.vineBtnShowTime = getExtraIntField(var.optString("show_time"), 0);
        object.vineBtnDiscolorationTime = getExtraIntField(var.optString("discoloration_time"), 0);

        object.adDuration = getExtraIntField(var.optString("duration"), 3);
        // optString returns a nested object's JSON text, so this works whether "card_info" is an
        // object or a JSON string. A parse failure only leaves videoExtension null.
        if (var.has("card_info")) {
            try {
                JSONObject obj = new JSONObject(getStringWithCheckNull(var, "card_info"));
                object.videoExtension = getVideoExtension(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        object.horizontalImage = getStringWithCheckNull(var, "horizontal_cover");
        object.displayPosition = getExtraIntField(var.optString("display_position"), 1);

        object.viewMonitorType = getExtraIntField(var.optString("view_monitor_type"), 0);
        object.appInfo = getStringWithCheckNull(var, "app_info");
        object.supportAppInfo = getExtraIntField(var.optString("is_support_app_info"), 0) == 1;
        object.bgMusic = getStringWithCheckNull(var, "bgmusic");

        object.reportOnce = getExtraIntField(var.optString("expose_once"), 0) == 1;
        object.reportOnceNew = getExtraIntField(var.optString("expose_once_new"), 0) == 1;
        object.tencentToken = getStringWithCheckNull(var, "token");
        object.hideOnFirst = getExtraIntField(var.optString("hide_on_first"), 0) == 1;
        // aspect_ratio is parsed as a float; "1.5" gives 1.5, and missing or bad text gives 2.
        object.aspectRatio = getExtraFloatField(var.optString("aspect_ratio"), 2);

        parseCsjBiddingVar(object, var);
    }

    /**
     * Bidding values from extraField: "rank_price" -1 and "product_id" 1 when missing.
     */
    public static void parseCsjBiddingVar(AdvertisementCard object, JSONObject var) {
        object.rankPrice = getExtraFloatField(var.optString("rank_price"), -1);
        object.productId = getExtraIntField(var.optString("product_id"), 1);
    }

    /**
     * Only "true", in any case, gives true. Any other non-empty text, such as "1" or "yes", gives
     * false. Null or empty text gives defaultValue.
     */
    public static boolean getExtraBooleanField(final String extra, boolean defaultValue) {
        return !TextUtils.isEmpty(extra) ? Boolean.valueOf("true".equalsIgnoreCase(extra)) : defaultValue;
    }

    /**
     * Integer.valueOf takes only a plain decimal integer. ("7", 0) gives 7, while ("3.5", 0), ("
     * 7", 0) and ("3000000000", 0) each throw NumberFormatException, which is printed, and return
     * 0.
     */
    public static int getExtraIntField(final String extra, int defaultValue) {
        if (!TextUtils.isEmpty(extra)) {
            try {
                defaultValue = Integer.valueOf(extra);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * Float.valueOf also takes forms such as "2e1" (20.0). Unparsable text falls back to
     * defaultValue after printing the exception.
     */
    public static float getExtraFloatField(final String extra, float defaultValue) {
        if (!TextUtils.isEmpty(extra)) {
            try {
                defaultValue = Float.valueOf(extra);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * Same fallback rule as getExtraIntField, with the range of a long.
     */
    public static long getExtraLongField(final String extra, long defaultValue) {
        if (!TextUtils.isEmpty(extra)) {
            try {
                defaultValue = Long.valueOf(extra);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * False for a null card. Otherwise true only for the eight template ids listed here.
     */
    public static boolean shouldResizeImage(AdvertisementCard mAdCard) {
        return   mAdCard != null && (
                mAdCard.getTemplate() == 3 ||
                mAdCard.getTemplate() == 21 ||
                mAdCard.getTemplate() == 103 ||
                mAdCard.getTemplate() == 121 ||
                mAdCard.getTemplate() == 203 ||
                mAdCard.getTemplate() == 221 ||
                mAdCard.getTemplate() == 474 ||
                mAdCard.getTemplate() == 467);
    }

    /**
     * Works in one of three ways. If the card already has both hybridContentString and
     * mHybridContent, it returns the string without parsing. If the card has only the string, it
     * parses that and returns null if it is not valid JSON. Otherwise it uses the hybridContent
     * argument, which may be null and then gives null. The result is the normalized text of
     * whichever JSON object was parsed.
     */
    public static String parseHybridContent(AdvertisementCard object, JSONObject hybridContent) {
        JSONObject contentJson;

        if (object == null && hybridContent == null) {
            return null;
        }

        if (object != null && null != object.hybridContentString) {
            if (null != object.mHybridContent) {
                return object.hybridContentString;
            } else {
                try {
                    contentJson = new JSONObject(object.hybridContentString);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } else {
            contentJson = hybridContent;
        }

        if (null != contentJson) {
            HybridContent content = new HybridContent();
            content.ad_h5_id = contentJson.optString("ad_h5_id");
            content.is_full_screen = contentJson.optInt("is_full_screen");
            content.h5_tpl_id = contentJson.optString("h5_tpl_id");
            content.webview_bgc = contentJson.optString("webview_bgc");
            content.webview_bg = contentJson.optString("webview_bgi");
            // The background image from "webview_bgi" is always appended last, even when empty.
            // Images ["a","b"] with background "c" give ["a","b","c"], and a JSON with neither
            // gives [""].
            JSONArray h5_image_array = contentJson.optJSONArray("h5_image_url");
            ArrayList<String> defaultH5ImageList = new ArrayList<>();
            if (null != h5_image_array && h5_image_array.length() > 0) {
                for (int i = 0; i < h5_image_array.length(); i++) {
                    defaultH5ImageList.add(h5_image_array.optString(i));
                }
            }
            defaultH5ImageList.add(content.webview_bg);
            content.h5_image_url = defaultH5ImageList;
            // With a null card the content is parsed and its text returned, but the parsed form is
            // not kept.
            if (object != null) {
                object.mHybridContent = content;
            }
            return contentJson.toString();
        }
        return null;
    }

    /**
     * Returns null unless supportAppInfo is true and appInfo is non-empty. Any parse exception
     * also gives null, including one thrown when a "permissions" entry is not an object.
     */
    public static AppInfo parseInfo(final AdvertisementCard card) {
        if (card == null || !card.supportAppInfo || TextUtils.isEmpty(card.appInfo)) {
            return null;
        }
        AppInfo appInfo = new AppInfo();
        try {
            JSONObject jObject = new JSONObject(card.appInfo);
            appInfo.appName = jObject.optString("app_name");
            appInfo.version = jObject.optString("version_name");
            appInfo.developerName = jObject.optString("developer_name");
            appInfo.privacyUrl = jObject.optString("privacy_policy_url");
            // permissionNames and permissionsDesc stay null when there are no permissions. Entries
            // with an empty name are skipped. A repeated name appears twice in the list, but the
            // map keeps only the last description.
            JSONArray jsonArray = jObject.optJSONArray("permissions");
            if (jsonArray != null && jsonArray.length() > 0) {
                appInfo.permissionNames = new ArrayList<>();
                appInfo.permissionsDesc = new HashMap<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject item = jsonArray.optJSONObject(i);
                    String name = item.optString("permission_name");
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    appInfo.permissionNames.add(name);
                    appInfo.permissionsDesc.put(name, item.optString("permission_desc"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return appInfo;
    }

    /**
     * Returns the transient SDK object, which is null on a deserialized card.
     */
    public BaseSdkAdData getTouTiaoAdData(){
        return touTiaoAdData;
    }

    public int getSdkType() {
        return sdkType;
    }

    /**
     * org.json's optString returns the text "null" for a JSON null, and this maps it to "". A real
     * string "null" is blanked as well, and a missing key already gives "".
     */
    public static String getStringWithCheckNull(JSONObject jsonObject, String key) {
        String content = jsonObject.optString(key);
        if (TextUtils.equals("null", content)) {
            content = "";
        }
        return content;
    }


    /**
     * Equality adds viewType, aid, type, template, source, eid, tid, adsFrom and dspName to the
     * base check. URLs, monitor arrays and download state do not take part, so two cards differing
     * only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        AdvertisementCard that = (AdvertisementCard) o;

        if (viewType != that.viewType)
            return false;
        if (aid != that.aid)
            return false;
        if (type != that.type)
            return false;
        if (template != that.template)
            return false;
        if (source != null ? !source.equals(that.source) : that.source != null)
            return false;
        if (eid != null ? !eid.equals(that.eid) : that.eid != null)
            return false;
        if (tid != null ? !tid.equals(that.tid) : that.tid != null)
            return false;
        if (adsFrom != null ? !adsFrom.equals(that.adsFrom) : that.adsFrom != null)
            return false;
        return dspName != null ? dspName.equals(that.dspName) : that.dspName == null;

    }

    /**
     * Hashes the same fields as equals except template. That is allowed, because equal cards still
     * get equal hashes. Any field added here must also be compared in equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + viewType;
        // Folds the 64-bit aid into an int by XORing its high and low halves.
        result = 31 * result + (int) (aid ^ (aid >>> 32));
        result = 31 * result + (eid != null ? eid.hashCode() : 0);
        result = 31 * result + (tid != null ? tid.hashCode() : 0);
        result = 31 * result + (adsFrom != null ? adsFrom.hashCode() : 0);
        result = 31 * result + (dspName != null ? dspName.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }

    /**
     * Prints clickUrl under the label url. The monitor entries show the raw JSON text, or "null"
     * when it was never set.
     */
    @Override
    public String toString() {
        return "AdvertisementCard{" +
                "mediaType=" + mediaType +
                ", title='" + title + '\'' +
                ", source='" + source + '\'' +
                ", image='" + imageUrl + '\'' +
                ", summary='" + summary + '\'' +
                ", url='" + clickUrl + '\'' +
                ", template=" + template +
                ", startAppStore=" + startAppStore +
                ", actionUrl='" + actionUrl + '\'' +
                ", actionIcon='" + actionIcon + '\'' +
                ", actionName='" + actionName + '\'' +
                ", actionDescription='" + actionDescription + '\'' +
                ", aid=" + aid +
                ", eid='" + eid + '\'' +
                ", tid='" + tid + '\'' +
                ", packageName='" + packageName + '\'' +
                ", adsfrom='" + adsFrom + '\'' +
                ", ex='" + ex + '\'' +
                ", downloadId=" + downloadId +
                ", event='" + event + '\'' +
                ", net='" + net + '\'' +
                ", expireTime=" + expireTime +
                ", viewMonitorUrls=" + viewMonitorUrlsStr +
                ", clickMonitorUrls" + clickMonitorUrlsStr +
                '}';
    }

    /**
     * -1 means no expiry. Otherwise the card counts as live while expireTime is at or after the
     * current time converted to server time, so both values must be in milliseconds.
     */
    public boolean isNotExpired() {
        if (expireTime == -1) {
            return true;
        }
        return expireTime >= TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
    }

    /**
     * 通过一个字符串数组获取json数组字符串
     */
    public static String getJSONString(final String[] array) {
        // A null or empty array gives "", not "[]". getJsonArrayStr instead gives null for a null
        // array.
        if (array == null || array.length <= 0) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        for (String state : array) {
            jsonArray.put(state);
        }
        return jsonArray.toString();
    }

    /**
     * Gives null rather than "" for a missing array, so the *Str fields stay null when a key is
     * absent.
     */
    public static String getJsonArrayStr(JSONArray jsonArray) {
        if (null == jsonArray) {
            return null;
        }

        return jsonArray.toString();
    }

    /**
     * jsonArray must not be null, and every element must be a JSON object; otherwise optJSONObject
     * yields null and the next field read throws. Each url gets the same macro preprocessing as
     * the card's top-level url.
     */
    public static ArrayList<MultiClickTypeEntity> toMultiClickType(JSONArray jsonArray) {
        ArrayList<MultiClickTypeEntity> mMultiClickType = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject temp = jsonArray.optJSONObject(i);
            MultiClickTypeEntity multiClick = new MultiClickTypeEntity();
            // -1 when missing, the same value as TYPE_NO_ACTION.
            multiClick.clickType = temp.optInt("click_type", -1);
            multiClick.url = preReplaceMacro(temp.optString("url"));
            multiClick.channelId = temp.optString("ads_channel_id");
            multiClick.channelName = temp.optString("ads_channel_name");
            multiClick.channelType = temp.optString("ads_channel_type");
            multiClick.channelImage = temp.optString("ads_channel_image");
            multiClick.docId = temp.optString("ads_docid");
            multiClick.title = temp.optString("ads_title");
            multiClick.summary = temp.optString("ads_summary");
            multiClick.imageUrl = temp.optString("image");
            multiClick.deepLinkUrl = temp.optString("deepLinkUrl");
            multiClick.logoImageUrl = temp.optString("ads_logo");
            multiClick.width = temp.optInt("width", 0);
            multiClick.height = temp.optInt("height", 0);
            multiClick.video = temp.optString("video");
            multiClick.tags = toImageTags(temp.optJSONArray("tags"));
            mMultiClickType.add(multiClick);
        }
        return mMultiClickType;
    }

    /**
     * Null or empty text and malformed JSON all give an empty list, never null.
     */
    public static ArrayList<MultiClickTypeEntity> stringToMultiClickType (String mcp) {
        ArrayList<MultiClickTypeEntity> multiClickType = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(mcp)) {
                JSONArray jsonArray = new JSONArray(mcp);
                multiClickType = toMultiClickType(jsonArray);
            }
        } catch (JSONException ignore) {

        }
        return multiClickType;
    }

    /**
     * A missing array gives null, while an array gives a list. Non-object entries are skipped, so
     * three entries with one string give two tags.
     */
    private static List<ImageTagEntity> toImageTags(JSONArray tagJsonArray) {
        if (tagJsonArray == null) {
            return null;
        }

        int length = tagJsonArray.length();
        List<ImageTagEntity> tags = new ArrayList<ImageTagEntity>();

        for (int i = 0; i < length; i++) {
            JSONObject object = tagJsonArray.optJSONObject(i);
            if (object != null) {
                ImageTagEntity tagEntity = new ImageTagEntity();
                tagEntity.x = object.optInt("x", -1);
                tagEntity.y = object.optInt("y", -1);
                // optString returns "" when "direction" holds an empty string, so the explicit
                // check makes "left" the default in that case too.
                tagEntity.direction = object.optString("direction", "left");
                if (TextUtils.isEmpty(tagEntity.direction)) {
                    tagEntity.direction = "left";
                }
                tagEntity.content = object.optString("price");
                tagEntity.linkUrl = object.optString("url");
                tags.add(tagEntity);
            }
        }
        return tags;
    }


    /**
     * Always returns a list, which is empty when the key is missing or is not an array.
     */
    public static ArrayList<SNMonitorBean> extractSNMonitorArray(JSONObject jObject, String key) {
        JSONArray jsonArray = jObject.optJSONArray(key);
        ArrayList<SNMonitorBean> monitorUrlBeans = new ArrayList<>();
        if (null != jsonArray) {
            for (int i = 0; i < jsonArray.length(); i++) {
                SNMonitorBean monitor = SNMonitorBean.fromJson(jsonArray.optJSONObject(i));
                if (null != monitor) {
                    monitorUrlBeans.add(monitor);
                }
            }
        }
        return monitorUrlBeans;
    }

    /**
     * monitorUrl=true runs each entry through preReplaceMacro.
     */
    public static String[] extractStringArray(JSONObject jObject, String tag, boolean monitorUrl) {
        JSONArray jsonArray = jObject.optJSONArray(tag);
        return parseJSONString(jsonArray, monitorUrl);
    }

    /**
     * Turns text from getJSONString or getJsonArrayStr back into an array, always with macro
     * preprocessing. Empty or malformed text gives the shared empty array.
     */
    public static String[] convertStringArray(final String json_array) {
        String[] array = EMPTY_STRING_ARRAY;
        if (TextUtils.isEmpty(json_array)) {
            return array;
        }
        try {
            JSONArray jsonArray = new JSONArray(json_array);
            array = parseJSONString(jsonArray, true);
        } catch (JSONException e) {
        }
        return array;
    }

    /**
     * 数组转换字符串
     */
    private static String[] parseJSONString(JSONArray jsonArray, boolean monitorUrl) {
        // Empty entries are skipped and the array is shrunk to fit. ["a", "", "b"] fills urls as
        // ["a", "b", null], j ends at 2, and the copy returned is ["a", "b"]. A missing or empty
        // JSON array returns the shared EMPTY_STRING_ARRAY.
        String urls[] = EMPTY_STRING_ARRAY;
        if (jsonArray != null && jsonArray.length() > 0) {
            urls = new String[jsonArray.length()];
            int j = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                String url = jsonArray.optString(i);
                if (!TextUtils.isEmpty(url)) {
                    if (monitorUrl) {
                        url = preReplaceMacro(url);
                    }
                    urls[j++] = url;
                }
            }

            if (j < jsonArray.length()) {
                String tempUrls[] = new String[j];
                for (int k = 0; k < j; k++) {
                    tempUrls[k] = urls[k];
                }
                urls = tempUrls;
            }
        }
        return urls;
    }

    /**
     * URLs that AdMonitorHelper finds no macro in come back unchanged. Otherwise the text prefixed
     * with "macro" is passed to replaceGeneralRuleStaticFields, and its result is returned.
     */
    public static String preReplaceMacro(@NonNull String url) {
        if (AdMonitorHelper.hasMacroToReplace(url)) {
            url = "macro" + url;
            url = AdMonitorHelper.replaceGeneralRuleStaticFields(url);
        }
        return url;
    }

    /**
     * Joins the decimal text of aid and template: aid 12 and template 3 give "123".
     */
    public String getTouTiaoId() {
        return String.valueOf(aid) + String.valueOf(template);
    }

    /**
     * productId is 1 when extraField lacks "product_id" and 0 when there is no extraField.
     */
    public boolean isTTCanBidding() {
        return (productId == 2) ;
    }

    /**
     * Returns null when there is no hybrid string, or when it or any value fails with
     * JSONException. The keys match the ones fromJSON reads ("phonenumber", "play_sound",
     * "hybrid_content"), and org.json drops a key whose value is null.
     */
    public JSONObject toHybridAdJSON() {
        if (TextUtils.isEmpty(hybridContentString)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ex", ex);
            jsonObject.put("aid", aid);
            jsonObject.put("template", template);
            jsonObject.put("expireTime", expireTime);
            jsonObject.put("title", title);
            jsonObject.put("source", source);
            jsonObject.put("appName", appName);
            jsonObject.put("phonenumber", phoneNumber);
            jsonObject.put("position", position);
            jsonObject.put("categoryName", categoryName);
            jsonObject.put("play_sound", playSound);
            jsonObject.put("hybrid_content", new JSONObject(hybridContentString));
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Combines the card's ex and aid with client data: IP, hashed device ids, model, OEM app id,
     * network type and city. utk is added only when an active account has a non-empty one.
     * JSONException goes to the caller.
     */
    public JSONObject toExternalJSON() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ex", ex);
        jsonObject.put("aid", aid);
        jsonObject.put("ip", AdvertisementUtil.mClientIp);
        jsonObject.put("mac_id", DeviceInfoUtil.getMD5MacAddress());

        jsonObject.put("platform", "android");
        jsonObject.put("android_id", DeviceInfoUtil.getMD5AndroidId());
        jsonObject.put("model", Build.MODEL);
        HipuAccount userAccount = GlobalDataCache.getInstance().getActiveAccount();
        if(null != userAccount && !TextUtils.isEmpty(userAccount.utk )) {
            jsonObject.put("utk", userAccount.utk);
        }
        jsonObject.put("app_id", CommonBusinessModule.getInstance().getOEMAppId());
        jsonObject.put("imei", DeviceInfoUtil.getMD5RealIMEI());
        jsonObject.put("net_type", NetworkUtil.getNetworkType());
        jsonObject.put("region", LocationUtils.getCityName());
        jsonObject.put("cityCode", LocationUtils.getCityCode());

        return jsonObject;
    }

    /**
     * other must be an AdvertisementCard, or the cast throws ClassCastException. Without
     * needCopyAll only the base class copies. Otherwise the listed fields are assigned, so arrays
     * and mHybridContent end up shared by reference, and unlisted fields such as videoUrl,
     * multiClickType, tags and the other monitor arrays are left as they were.
     */
    @Override
    public void copyContent(final Card other, boolean needCopyAll) {
        super.copyContent(other, needCopyAll);
        AdvertisementCard o = (AdvertisementCard) other;
        if (needCopyAll) {
            this.colId = o.colId;
            this.aid = o.aid;
            this.eid = o.eid;
            this.tid = o.tid;
            this.adsFrom = o.adsFrom;
            this.ex = o.ex;

            this.viewId = o.viewId;
            this.viewno = o.viewno;
            this.viewType = o.viewType;

            this.clickMonitorUrlsStr = o.clickMonitorUrlsStr;
            this.clickMonitorUrls = o.clickMonitorUrls;
            this.viewMonitorUrlsStr = o.viewMonitorUrlsStr;
            this.viewMonitorUrls = o.viewMonitorUrls;

            this.dspName = o.dspName;
            this.adMessage = o.adMessage;
            this.template = o.template;
            this.externalApp = o.externalApp;
            this.showShare = o.showShare;
            this.playSound = o.playSound;
            this.reportEvent = o.reportEvent;
            this.adDuration = o.adDuration;
            this.imageUrl = o.imageUrl;
            this.localImageFilePath = o.localImageFilePath;

            this.type = o.type;
            this.clickUrl = o.clickUrl;
            this.adChannelId = o.adChannelId;
            this.adChannelName = o.adChannelName;
            this.adChannelType = o.adChannelType;
            this.adChannelImage = o.adChannelImage;
            this.docId = o.docId;

            this.net = o.net;
            this.event = o.event;
            this.time = o.time;
            this.packageName = o.packageName;
            this.downloadId = o.downloadId;
            this.expireTime = o.expireTime;
            this.startAppStore = o.startAppStore;
            this.position = o.position;
            this.downloadStatus = o.downloadStatus;
            this.downloadProgress = o.downloadProgress;

            this.deeplinkUrl = o.deeplinkUrl;
            this.mHybridContent = o.mHybridContent;
            this.hybridContentString = o.hybridContentString;
            this.specialFreqCtrl = o.specialFreqCtrl;
            this.remainingViewNum = o.remainingViewNum;
            this.videoAutoPlay = o.videoAutoPlay;
            this.videoDuration = o.videoDuration;
        }
    }

    public List<ImageTagEntity> getTags() {
        return tags;
    }

    public void setTags(List<ImageTagEntity> tags) {
        this.tags = tags;
    }

    /**
     * Built by toImageTags: x and y are -1 when missing, content comes from "price" and linkUrl
     * from "url".
     */
    public static class ImageTagEntity implements Serializable {
        public int x;
        public int y;
        public String direction;
        public String content;
        public String linkUrl;
    }

    /**
     * Built by toMultiClickType from one element of "MultiClickType"; clickType is -1 when
     * missing.
     */
    public static class MultiClickTypeEntity implements Serializable {
        public int clickType;
        public String url;
        public String channelId;
        public String channelName;
        public String channelType;
        public String channelImage;
        public String docId;
        public String title;
        public String summary;
        public String imageUrl;
        public int width;
        public int height;
        public String deepLinkUrl;
        public String video;
        public String logoImageUrl;
        public List<ImageTagEntity> tags;
    }

    /**
     * Built by parseHybridContent; h5_image_url always ends with webview_bg.
     */
    public static class HybridContent implements Serializable {
        public String ad_h5_id;
        public int is_full_screen;
        public String h5_tpl_id;
        public String webview_bgc;
        public String webview_bg;
        public List<String> h5_image_url;
    }

    /**
     * Built by parseInfo; both permission collections stay null when the JSON lists no
     * permissions.
     */
    public static class AppInfo implements Serializable {
        public String appName;
        public String developerName;
        public String privacyUrl;
        public String version;
        public List<String> permissionNames;
        public Map<String, String> permissionsDesc;
    }

    /**
     * Built by getVideoExtension from the "card_url", "card_title" and "card_desc" keys of
     * extraField "card_info".
     */
    public static class VideoExtension implements Serializable {

        public String imageUrl;
        public String title;
        public String description;
    }

    /**
     * The aid given to cards from fakeBestSellingAdCard.
     */
    public static final long BEST_SELLING_AID = 9999L;
}
