package com.sdk.base.module.manager;

import android.content.Context;
import androidx.annotation.Keep;

import com.sdk.base.framework.utils.status.SdkStatusChecker;

/**
 * All state is static, so values apply to the whole process and the last init call wins.
 */
public abstract class SDKManager {

    protected static Context appContext;//上下文

    private static String userId;     //初始化获取到的 userID

    private static String appKey = "";// 贵公司appkey

    private static String sdkVersion = "";//sdk版本号

    private static boolean locationEnabled = true;//位置信息采集开关 true:开启 false:关闭

    private static boolean logEnabled = true;//默认打开日志 true:开启 false:关闭

    /**
     * On until setDebug turns it off.
     */
    private static boolean debugEnabled = true;



    /**
     * 获取 sdk 版本号
     *
     * @return String sdk版本号
     */
    public static String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * 是否打开日志
     *
     * @param logEnabled 是否打开日志
     */
    public static void setLogEnabled(boolean logEnabled) {
        SDKManager.logEnabled = logEnabled;
    }

    /**
     * 获取贵公司appkey
     *
     * @return String appkey
     */
    public static String getAppKey() {
        return appKey;
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 是否位置信息采集
     *
     * @return 是否位置信息采集
     */
    public static boolean isLocationEnabled() {
        return locationEnabled;
    }

    /**
     * 是否打开日志
     *
     * @return 是否打开日志
     */
    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * 获取 id
     *
     * @return String id
     */
    public static String getUserId() {
        return userId;
    }

    /**
     * 是否打开 debug
     *
     * @return 是否打开 debug
     */
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    //sdk初始化
    @Keep
    public static void init(Context context, String appKey) {
        // This overload passes a null user id to the bootstrap. The result of isReady is ignored.
        appContext = context;
        SDKManager.appKey = appKey;
        SdkBootstrap bootstrap = SdkBootstrap.getInstance(context);
        SdkStatusChecker.isReady();
        bootstrap.initSdk(null, appKey);
    }

    //sdk初始化
    @Keep
    public static void init(Context context, String userid, String appKey) {
        // Same as the two-argument init, but keeps and forwards the user id.
        appContext = context;
        SDKManager.appKey = appKey;
        userId = userid;
        SdkBootstrap bootstrap = SdkBootstrap.getInstance(context);
        SdkStatusChecker.isReady();
        bootstrap.initSdk(userid, appKey);
    }

    /**
     * 设置调试模式
     *
     * @param debug 是否调试模式
     */
    @Keep
    public static void setDebug(boolean debug) {
        DebugConfig.isDebug = debug;
        debugEnabled = debug;
    }

}
