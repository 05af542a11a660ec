/*
 * Holds one advertisement card together with reward-task data: download, monitoring and channel
 * fields, plus reward, task and timed-toast settings. fromJSON builds the card in a fixed order.
 * It first has AdvertisementCard.fromJSON parse the generic part and copies that into a new
 * instance with copyContent(card, true). It then reads reward_point from the top level and hands
 * the nested extraField object to parseVar. parseVar sets the reward and task fields and calls
 * parseToastList, which turns the toast string into the toastEntities list of timed messages. The
 * public fields animationEffect, toastEntities and hasReportView are mutable state that callers
 * read and write directly.
 */
package com.wellatro.ad.data;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Declares its own private copies of the advertisement fields and overrides the matching
 * accessors. Base-class code that goes through the getters and setters therefore reads and writes
 * these fields. Serializable lets a whole card, including toastEntities, be written with Java
 * serialization.
 */
public class JiLiAdCard extends AdvertisementCard implements Serializable {

    /**
     * A boxed Long, unlike the other ids, so it can be null. The no-arg constructor leaves it null
     * until setColId or copyContent assigns it.
     */
    private Long colId;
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
    private String net;
    private String event;
    private long time;
    private String source;
    private String packageName;
    private long downloadId;
    private String newDownloadId;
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
    /**
     * Starts at 1 and keeps that value unless parseVar finds an extraField object. In that case it
     * is reassigned from animation_effect, with 1 passed as getExtraIntField's second argument.
     */
    public int animationEffect = 1;

    private String apkChannel;
    private String appRef;
    private String appClientId;
    private String appSignature;
    private String nonce;
    private long showType;
    private int pattern;
    private String appName;
    private String rewardPoint;//reward_point
    private int rewardType;
    private int taskType;
    private String toast;
    /**
     * Filled only by parseToastList, which clears it before parsing a non-empty string. It starts
     * empty and none of the constructors touch it.
     */
    public List<ToastEntity> toastEntities = new ArrayList<>();

    /**
     * Public flag with no reader or writer inside this class. Its value is whatever callers set,
     * false by default.
     */
    public boolean hasReportView;

    private int taskFinish;
    private int extraReward;

    /**
     * Used by fromJSON, which then fills the instance through copyContent and parseVar. Every
     * other field keeps its Java default (null, 0 or false) except animationEffect, which starts
     * at 1.
     */
    public JiLiAdCard() {
    }

    /**
     * Sets only colId; every other field keeps its default, as with the no-arg constructor.
     */
    public JiLiAdCard(Long colId) {

        this.colId = colId;
    }

    /**
     * Assigns every private field in declaration order, so arguments must be passed in exactly
     * this order. Several neighbouring parameters share a type and are easy to swap silently.
     * toast is only stored; toastEntities stays empty unless parseToastList is called afterwards.
     * animationEffect and hasReportView are not parameters and keep their initial values.
     */
    public JiLiAdCard(Long colId, long aid, String eid, String tid, String adsFrom, String ex, String clickMonitorUrlsStr, String viewMonitorUrlsStr, String alsMonitorUrlStr, String dspName, String adMessage, int template, int externalApp, int showShare, int playSound, int reportEvent, int adDuration, String imageUrl, String localImageFilePath, String deeplinkUrl, String hybridContentString, int type, String clickUrl, String adChannelId, String adChannelName, String adChannelType, String adChannelImage, String docId, String miniProgramId, String miniProgramPath, boolean specialFreqCtrl, int remainingViewNum, String action, String actionParams, int displayPosition, String net, String event, long time, String source, String packageName, long downloadId, String newDownloadId, long expireTime, long startTime, int startAppStore, int position, int downloadStatus, int downloadProgress, long downloadFinishTime, String stdMonitorUrlStr, String fidMonitorUrlStr, String stiMonitorUrlStr, String fiiMonitorUrlStr, String snMonitorUrlJson, String apkChannel, String appRef, String appClientId, String appSignature, String nonce , long showType, int pattern, String appName, String rewardPoint, int rewardType, int taskType,String toast, int taskFinish, int extraReward) {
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
        this.showType = showType;
        this.pattern = pattern;
        this.appName = appName;
        this.rewardPoint = rewardPoint;
        this.rewardType = rewardType;
        this.taskType = taskType;
        this.toast = toast;
        this.taskFinish = taskFinish;
        this.extraReward = extraReward;
    }

    /**
     * The overrides from here on let superclass logic that calls getColId, getAid and the rest see
     * this class's fields rather than the superclass's own storage.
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
    public String getNet() {
        return net;
    }

    @Override
    public void setNet(String net) {
        this.net = net;
    }

    @Override
    public String getEvent() {
        return event;
    }

    @Override
    public void setEvent(String event) {
        this.event = event;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public long getDownloadId() {
        return downloadId;
    }

    @Override
    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public String getNewDownloadId() {
        return newDownloadId;
    }

    @Override
    public void setNewDownloadId(String newDownloadId) {
        this.newDownloadId = newDownloadId;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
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
    public int getStartAppStore() {
        return startAppStore;
    }

    @Override
    public void setStartAppStore(int startAppStore) {
        this.startAppStore = startAppStore;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public int getDownloadProgress() {
        return downloadProgress;
    }

    @Override
    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    @Override
    public long getDownloadFinishTime() {
        return downloadFinishTime;
    }

    @Override
    public void setDownloadFinishTime(long downloadFinishTime) {
        this.downloadFinishTime = downloadFinishTime;
    }

    @Override
    public String getStdMonitorUrlStr() {
        return stdMonitorUrlStr;
    }

    @Override
    public void setStdMonitorUrlStr(String stdMonitorUrlStr) {
        this.stdMonitorUrlStr = stdMonitorUrlStr;
    }

    @Override
    public String getFidMonitorUrlStr() {
        return fidMonitorUrlStr;
    }

    @Override
    public void setFidMonitorUrlStr(String fidMonitorUrlStr) {
        this.fidMonitorUrlStr = fidMonitorUrlStr;
    }

    @Override
    public String getStiMonitorUrlStr() {
        return stiMonitorUrlStr;
    }

    @Override
    public void setStiMonitorUrlStr(String stiMonitorUrlStr) {
        this.stiMonitorUrlStr = stiMonitorUrlStr;
    }

    @Override
    public String getFiiMonitorUrlStr() {
        return fiiMonitorUrlStr;
    }

    @Override
    public void setFiiMonitorUrlStr(String fiiMonitorUrlStr) {
        this.fiiMonitorUrlStr = fiiMonitorUrlStr;
    }

    @Override
    public String getSnMonitorUrlJson() {
        return snMonitorUrlJson;
    }

    @Override
    public void setSnMonitorUrlJson(String snMonitorUrlJson) {
        this.snMonitorUrlJson = snMonitorUrlJson;
    }

    @Override
    public String getApkChannel() {
        return apkChannel;
    }

    @Override
    public void setApkChannel(String apkChannel) {
        this.apkChannel = apkChannel;
    }

    @Override
    public String getAppRef() {
        return appRef;
    }

    @Override
    public void setAppRef(String appRef) {
        this.appRef = appRef;
    }

    @Override
    public String getAppClientId() {
        return appClientId;
    }

    @Override
    public void setAppClientId(String appClientId) {
        this.appClientId = appClientId;
    }

    @Override
    public String getAppSignature() {
        return appSignature;
    }

    @Override
    public void setAppSignature(String appSignature) {
        this.appSignature = appSignature;
    }

    @Override
    public String getNonce() {
        return nonce;
    }

    @Override
    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public long getShowType() {
        return showType;
    }

    public void setShowType(long showType) {
        this.showType = showType;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(String rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getToast() {
        return toast;
    }

    /**
     * Only stores the raw string. toastEntities is not rebuilt, so code that changes the toast
     * must also call parseToastList to keep the list in step.
     */
    public void setToast(String toast) {
        this.toast = toast;
    }

    public int getTaskFinish() {
        return taskFinish;
    }

    public void setTaskFinish(int taskFinish) {
        this.taskFinish = taskFinish;
    }

    public int getExtraReward() {
        return extraReward;
    }

    public void setExtraReward(int extraReward) {
        this.extraReward = extraReward;
    }

    /**
     * Copies data from another card into this one; the argument must be an AdvertisementCard or
     * the cast below throws ClassCastException. With fullCopy false only the superclass copy runs.
     * With fullCopy true the field-by-field copy below follows.
     */
    @Override
    public void copyContent(Card card, boolean fullCopy) {
        // Runs first so the superclass copies its own state before this class overwrites the
        // fields it redeclares.
        super.copyContent(card, fullCopy);
        AdvertisementCard advertisementCard = (AdvertisementCard) card;
        // A partial copy stops here, leaving every field declared in this class unchanged.
        if (!fullCopy) {
            return;
        }
        // Only the fields assigned below are copied. Fields such as displayPosition, action,
        // actionParams, miniProgramId, startTime, newDownloadId, the std/fid/sti/fii/sn monitor
        // strings, the app signing fields and all reward and task fields keep their current
        // values. fromJSON relies on parseVar and setRewardPoint to set the reward-related ones
        // afterwards.
        this.colId = advertisementCard.getColId();
        this.aid = advertisementCard.getAid();
        this.eid = advertisementCard.getEid();
        this.tid = advertisementCard.getTid();
        this.adsFrom = advertisementCard.getAdsFrom();
        this.ex = advertisementCard.getEx();
        // viewId, viewno and viewType are inherited fields read directly instead of through
        // getters, so any getter logic in the source class is bypassed.
        this.viewId = advertisementCard.viewId;
        this.viewno = advertisementCard.viewno;
        this.viewType = advertisementCard.viewType;
        this.clickMonitorUrlsStr = advertisementCard.getClickMonitorUrlsStr();
        // Both the raw monitor strings and the inherited clickMonitorUrls and viewMonitorUrls
        // fields are copied, so the two forms stay consistent without being re-parsed here.
        this.clickMonitorUrls = advertisementCard.clickMonitorUrls;
        this.viewMonitorUrlsStr = advertisementCard.getViewMonitorUrlsStr();
        this.viewMonitorUrls = advertisementCard.viewMonitorUrls;
        this.dspName = advertisementCard.getDspName();
        this.adMessage = advertisementCard.getAdMessage();
        this.template = advertisementCard.getTemplate();
        this.externalApp = advertisementCard.getExternalApp();
        this.showShare = advertisementCard.getShowShare();
        this.playSound = advertisementCard.getPlaySound();
        this.reportEvent = advertisementCard.getReportEvent();
        this.adDuration = advertisementCard.getAdDuration();
        this.imageUrl = advertisementCard.getImageUrl();
        this.localImageFilePath = advertisementCard.getLocalImageFilePath();
        this.type = advertisementCard.getType();
        this.clickUrl = advertisementCard.getClickUrl();
        this.adChannelId = advertisementCard.getAdChannelId();
        this.adChannelName = advertisementCard.getAdChannelName();
        this.adChannelType = advertisementCard.getAdChannelType();
        this.adChannelImage = advertisementCard.getAdChannelImage();
        this.docId = advertisementCard.getDocId();
        this.net = advertisementCard.getNet();
        this.event = advertisementCard.getEvent();
        this.time = advertisementCard.getTime();
        this.packageName = advertisementCard.getPackageName();
        this.downloadId = advertisementCard.getDownloadId();
        this.expireTime = advertisementCard.getExpireTime();
        this.startAppStore = advertisementCard.getStartAppStore();
        this.position = advertisementCard.getPosition();
        this.downloadStatus = advertisementCard.getDownloadStatus();
        this.downloadProgress = advertisementCard.getDownloadProgress();
        this.deeplinkUrl = advertisementCard.getDeeplinkUrl();
        // mHybridContent is copied along with hybridContentString, so the parsed and raw hybrid
        // content come from the same source card.
        this.mHybridContent = advertisementCard.mHybridContent;
        this.hybridContentString = advertisementCard.getHybridContentString();
        this.specialFreqCtrl = advertisementCard.getSpecialFreqCtrl();
        this.remainingViewNum = advertisementCard.getRemainingViewNum();
        // videoAutoPlay and videoDuration are inherited fields assigned directly, with no getter.
        this.videoAutoPlay = advertisementCard.videoAutoPlay;
        this.videoDuration = advertisementCard.videoDuration;
    }

    /**
     * Static synchronized, so concurrent calls lock on the JiLiAdCard class and run one at a time.
     * The result is null only when jsonObject is null. Any other input yields a card, possibly
     * only partly filled if a step below threw.
     */
    public static synchronized JiLiAdCard fromJSON(JSONObject jsonObject) {
        JiLiAdCard card = null;
        // Checked before the try block so a null input returns null instead of an empty card.
        if (jsonObject == null) {
            return null;
        }
        // Any exception from the steps below is logged and swallowed. The card built so far is
        // still returned, so callers cannot tell a complete parse from a partial one by the return
        // value.
        try {
            card = new JiLiAdCard();
            // Delegates the generic advertisement fields to the superclass parser and uses the
            // result only as a copy source.
            AdvertisementCard advertisementCard = AdvertisementCard.fromJSON(jsonObject);
            // fullCopy true is required; with false, the early return in copyContent would leave
            // every field declared in this class at its default.
            card.copyContent(advertisementCard, true);
            // reward_point is read from the top-level object, not from extraField, unlike the
            // other reward fields set in parseVar.
            card.setRewardPoint(getStringWithCheckNull(jsonObject, "reward_point"));
            // Runs after copyContent, so the values parseVar assigns are not overwritten by the
            // copy.
            parseVar(card, jsonObject);
        } catch (Exception e) {
            // Logged only; the partly filled card is still returned below.
            LogUtils.printStackTrace(e);
        }
        // Non-null for any non-null input, since the card is created before any step that could
        // throw.
        return card;
    }

    /**
     * 解析 extraField
     */
    public static void parseVar(JiLiAdCard card, JSONObject extraJson) {

        // Reads the nested extraField object. optJSONObject returns null when the key is missing
        // or holds something other than an object.
        JSONObject varsObj = extraJson.optJSONObject("extraField");
        // Without extraField every field below keeps its current value. For a card from fromJSON
        // that means pattern, rewardType, taskType, taskFinish, extraReward and displayPosition
        // stay 0, and animationEffect stays 1.
        if (varsObj == null) {
            return;
        }
        // Each value is read as a string with optString and converted by getExtraIntField. The
        // second argument differs per key: 1 for pattern, task_type, display_position and
        // animation_effect, and -1 for reward_type, task_finish and extra_reward.
        card.setPattern(getExtraIntField(varsObj.optString("pattern"), 1));
        card.setRewardType(getExtraIntField(varsObj.optString("reward_type"), -1));
        // app_name and toast are read with getStringWithCheckNull from extraField, the same helper
        // fromJSON uses on the top-level object.
        card.setAppName(getStringWithCheckNull(varsObj, "app_name"));
        card.setTaskType(getExtraIntField(varsObj.optString("task_type"), 1));
        //toast提示
        card.setToast(getStringWithCheckNull(varsObj, "toast"));
        // The same toast string is parsed again into timed entries, so toast and toastEntities
        // describe the same text after this call.
        parseToastList(card, getStringWithCheckNull(varsObj, ("toast")));
        card.setTaskFinish(getExtraIntField(varsObj.optString("task_finish"), -1));
        card.setExtraReward(getExtraIntField(varsObj.optString("extra_reward"), -1));
        // displayPosition and animationEffect are assigned directly rather than through setters;
        // there is no setter for animationEffect.
        card.displayPosition = getExtraIntField(varsObj.optString("display_position"), 1);
        card.animationEffect = getExtraIntField(varsObj.optString("animation_effect"), 1);
    }

    /**
     * One timed message parsed from the toast string: time is the integer taken from the
     * even-indexed token, message the token that follows it. It implements Serializable so the
     * card's toastEntities list can be serialized with the card.
     */
    public static class ToastEntity implements Serializable {
        public int time;
        public String message;
    }

    /**
     * 格式："时间|文案 时间|文案"
     */
    public static void parseToastList(JiLiAdCard jiLiAdCard, String toast) {
        // A null card or an empty toast returns before the clear below, so any entries from an
        // earlier parse stay in the list.
        if (jiLiAdCard == null || TextUtils.isEmpty(toast)) {
            return;
        }
        // Clearing first makes a re-parse replace the list rather than append to it.
        jiLiAdCard.toastEntities.clear();
        // A parse failure is caught and logged. Entries added before the failing pair stay in the
        // list, and the pairs after it are dropped.
        try {
            // Turning "|" into a space makes both separators the same, so one split yields
            // alternating time and message tokens.
            toast = toast.replace("|", " ");
            // For "3|Hello 8|Done" the string becomes "3 Hello 8 Done" and splits into
            // ["3","Hello","8","Done"]. A message containing a space shifts the pairing. For
            // example, "3|Hi there 8|Done" yields (3,"Hi") and then fails on parseInt("there").
            String[] strings = toast.split(" ");
            // Integer division drops a trailing unpaired token. For 5 tokens the loop runs i = 0
            // and 1 and ignores the fifth.
            for (int i = 0; i < strings.length / 2; i++) {
                ToastEntity toastEntity = new ToastEntity();
                // parseInt throws NumberFormatException for a non-numeric token, including the
                // empty token produced by two separators in a row.
                toastEntity.time = Integer.parseInt(strings[i * 2]);
                // Only the single token after the time is taken as the message.
                toastEntity.message = strings[i * 2 + 1];
                jiLiAdCard.toastEntities.add(toastEntity);
            }
        } catch (Exception e) {
            // Logged only; the method returns normally with whatever entries were added before the
            // failure.
            LogUtils.printStackTrace(e);
        }
    }
}
