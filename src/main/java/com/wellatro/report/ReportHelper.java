/*
 * Supplies the common fields of every log record from one process-wide instance. After init stores
 * an ILogMetaInfoProvider, buildBaseAction and buildOnlineLogWithBaseOnlineLog copy app, device,
 * user and network values from it into new protobuf messages. Without a provider they still return
 * objects, only lacking those fields. getCurrentLogId hands out a per-process sequence of ids that
 * buildBaseAction puts in each action's rawLogId.
 */
package com.wellatro.report;

import android.os.Build;

import androidx.annotation.NonNull;

import com.wellatro.news.report.protoc.ActionNetwork;
import com.wellatro.news.report.protoc.AppMeta;
import com.wellatro.news.report.protoc.UID;
import com.wellatro.news.report.protoc.UserAction;
import com.wellatro.news.util.LogUtils;

import wellatro.data.rawlog.online.nano.OnlineAppMeta;
import wellatro.data.rawlog.online.nano.OnlineLog;
import wellatro.data.rawlog.online.nano.OnlineNetwork;

/**
 * 初始化公共信息
 */
public final class ReportHelper {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ReportHelper mInstance;
    /**
     * Values below 1 mean the sequence is not yet seeded; read and changed only under the class
     * lock in getCurrentLogId.
     */
    public static Long currentLogId = 0L;
    /**
     * Set by init and null until then; each builder method checks it before reading values.
     */
    public ILogMetaInfoProvider mMetaInfoProvider;
    /**
     * Read by Report to decide whether to fill the readable action name.
     */
    public boolean mbIsDebug = false;

    public boolean isDebug() {
        return mbIsDebug;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static ReportHelper getInstance() {
        if (mInstance == null) {
            synchronized (ReportHelper.class) {
                if (mInstance == null) {
                    mInstance = new ReportHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null provider is still stored, only logged, so a later init with a valid provider replaces
     * it.
     */
    public void init(ILogMetaInfoProvider provider) {
        mMetaInfoProvider = provider;
        if (provider == null) {
            LogUtils.e("ReportHelper", "Initialization error. AppInfoProvider can't be null");
        }
    }

    public OnlineLog buildBaseOnlineLog() {
        OnlineLog onlineLog = new OnlineLog();
        return buildOnlineLogWithBaseOnlineLog(onlineLog);
    }

    /**
     * Fills the given log in place and returns the same object; with no provider it comes back
     * unchanged.
     */
    public OnlineLog buildOnlineLogWithBaseOnlineLog(OnlineLog onlineLog) {
        if (mMetaInfoProvider != null) {
            try {
                // A user id that does not parse as a long, e.g. empty or non-numeric, throws and
                // is ignored, leaving userId as it was.
                onlineLog.userId = Long.parseLong(mMetaInfoProvider.getUserID());
            } catch (Exception e) {

            }
            onlineLog.appMeta = getOnlineAppMeta();
            onlineLog.requestTimeMs = mMetaInfoProvider.getAdjustedLogTime();
            onlineLog.localRequestTimeMs = mMetaInfoProvider.getLocalTime();
            onlineLog.netType = mMetaInfoProvider.getNetworkType();
            onlineLog.senderIp = mMetaInfoProvider.getIp();
            // A new OnlineNetwork is built on each call from the provider's current network
            // values.
            OnlineNetwork network = new OnlineNetwork();
            network.netName = mMetaInfoProvider.getNetworkName();
            network.carrierName = mMetaInfoProvider.getNetCarrierName();
            onlineLog.netInfo = network;
        }

        return onlineLog;
    }

    /**
     * Never returns null; a missing provider is logged instead of thrown, and logVersion and
     * rawLogId are set in both cases.
     */
    @NonNull
    public UserAction buildBaseAction() {
        if (mMetaInfoProvider == null) {
            LogUtils.e("ReportHelper", "Initialization error. ReportHelper should call init first");
        }

        UserAction action = new UserAction();
        if (mMetaInfoProvider != null) {
            action.appMeta = getAppMeta();

            action.uid = new UID();
            action.uid.userId = mMetaInfoProvider.getUserID();
            action.uid.deviceId = mMetaInfoProvider.getMd5Imei();
            action.uid.bucketId = mMetaInfoProvider.getBucketId();
            action.uid.macId = mMetaInfoProvider.getMd5Mac();
            action.uid.type = 1;

            action.actionTimestampMs = mMetaInfoProvider.getAdjustedLogTime();
            action.network = new ActionNetwork();
            action.network.type = mMetaInfoProvider.getNetworkType();
            action.network.name = mMetaInfoProvider.getNetworkName();
            action.network.carrierName = mMetaInfoProvider.getNetCarrierName();
        }

        action.logVersion = 6;
        // Each call consumes one id, so every Builder gets a distinct rawLogId even if it is never
        // submitted.
        action.rawLogId = getCurrentLogId();

        return action;
    }


    /**
     * Returns null without a provider; buildBaseAction calls it only when a provider is set.
     */
    public final AppMeta getAppMeta() {
        if (mMetaInfoProvider == null) {
            return null;
        }

        AppMeta appMeta = new AppMeta();
        appMeta.appId = mMetaInfoProvider.getAppId();
        appMeta.distributionChannel = mMetaInfoProvider.getDistributionChannel();
        appMeta.apkMetaChannel = mMetaInfoProvider.getApkMetaChannel();
        appMeta.bundleVersion = mMetaInfoProvider.getBundleVersion();
        appMeta.buildNumber = mMetaInfoProvider.getBuildNumber();
        appMeta.platform = mMetaInfoProvider.getDevicePlatform();
        appMeta.udid = mMetaInfoProvider.getUDID();
        appMeta.androidId = mMetaInfoProvider.getAndroidID();
        appMeta.androidAdvertisingId = mMetaInfoProvider.getAdVertisingID();
        appMeta.wellatroUuid = mMetaInfoProvider.getYdUuid();
        appMeta.operatingSystem = mMetaInfoProvider.getOperationSystem();
        appMeta.brand = mMetaInfoProvider.getDeviceBrand();
        appMeta.deviceName = mMetaInfoProvider.getDeviceName();
        appMeta.market = mMetaInfoProvider.getMarket();
        appMeta.screenWidth = mMetaInfoProvider.getScreenWidth();
        appMeta.screentHeight = mMetaInfoProvider.getScreenHeight();
        appMeta.screenDensity = mMetaInfoProvider.getScreenDensity();
        appMeta.uniqueDeviceIdentifier = mMetaInfoProvider.getUdid();
        appMeta.openAnonymousDeviceIdentifier = mMetaInfoProvider.getOaid();
        appMeta.venderAnonymousDeviceIdentifier = mMetaInfoProvider.getVaid();
        appMeta.applicationAnonymousDeviceIdentifier = mMetaInfoProvider.getAaid();
        appMeta.ydDeviceId = mMetaInfoProvider.getYDDeviceFinger();

        return appMeta;
    }

    /**
     * Online variant of getAppMeta: the hashed IMEI fills both deviceId and imei, and
     * androidVersion comes from Build instead of the provider.
     */
    public final OnlineAppMeta getOnlineAppMeta() {
        if (mMetaInfoProvider == null) {
            return null;
        }

        OnlineAppMeta onlineAppMeta = new OnlineAppMeta();
        onlineAppMeta.appId = mMetaInfoProvider.getAppId();
        onlineAppMeta.distributionChannel = mMetaInfoProvider.getDistributionChannel();

        onlineAppMeta.bundleVersion = mMetaInfoProvider.getBundleVersion();
        onlineAppMeta.deviceId = mMetaInfoProvider.getMd5Imei();
        onlineAppMeta.platform = 1; // 1: for Android
        onlineAppMeta.clientType = 1; // 1: for Android
        onlineAppMeta.bucketId = mMetaInfoProvider.getBucketId();
        onlineAppMeta.wellatroUuid = mMetaInfoProvider.getYdUuid();
        onlineAppMeta.androidId = mMetaInfoProvider.getAndroidID();
        onlineAppMeta.androidAdvertisingId = mMetaInfoProvider.getAdVertisingID();

        onlineAppMeta.deviceName = mMetaInfoProvider.getDeviceName();
        onlineAppMeta.brand = mMetaInfoProvider.getDeviceBrand();
        onlineAppMeta.screenDensity = mMetaInfoProvider.getScreenDensity();
        onlineAppMeta.processorCount = mMetaInfoProvider.getProcessorCount();
        onlineAppMeta.screenWidth = mMetaInfoProvider.getScreenWidth();
        onlineAppMeta.screenHeight = mMetaInfoProvider.getScreenHeight();
        onlineAppMeta.operatingSystem = mMetaInfoProvider.getOperationSystem();
        onlineAppMeta.imei = mMetaInfoProvider.getMd5Imei();
        onlineAppMeta.macId = mMetaInfoProvider.getMd5Mac();
        onlineAppMeta.giuid = mMetaInfoProvider.getGiuid();
        onlineAppMeta.androidVersion = Build.VERSION.RELEASE;
        onlineAppMeta.ydDeviceId = mMetaInfoProvider.getYDDeviceFinger();

        onlineAppMeta.uniqueDeviceIdentifier = mMetaInfoProvider.getUdid();
        onlineAppMeta.openAnonymousDeviceIdentifier = mMetaInfoProvider.getOaid();
        onlineAppMeta.venderAnonymousDeviceIdentifier = mMetaInfoProvider.getVaid();
        onlineAppMeta.applicationAnonymousDeviceIdentifier = mMetaInfoProvider.getAaid();
        onlineAppMeta.homepageMode = mMetaInfoProvider.getNewsMode();

        return onlineAppMeta;
    }


    /**
     * Seeds from the clock on first use, then adds 1 per call; e.g. a first call at 1000 ms
     * returns 1000 and the next two return 1001 and 1002 whatever the clock says.
     */
    public static long getCurrentLogId() {
        // lock on the class, since currentLogId is replaced on every call
        synchronized (ReportHelper.class) {
            if (currentLogId < 1L) {
                // 从1970年到现在这一时刻的毫秒数
                currentLogId = System.currentTimeMillis();
            } else {
                ++currentLogId;
            }
            return currentLogId;
        }
    }
}
