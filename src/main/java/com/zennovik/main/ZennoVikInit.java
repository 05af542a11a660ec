package com.zennovik.main;

import android.content.Context;
import android.util.Log;

import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.start.XhMobiLogUtil;
import com.zennovik.start.XhMobiSDK;

/**
 * Process-wide singleton. Holder defers creation until the first getInstance call, and class
 * initialization makes that creation thread-safe.
 */
public class ZennoVikInit {
    private static final String TAG = "ZennoVikInit";

    public static ZennoVikInit getInstance() {
        return Holder.INSTANCE;

    }


    public static class Holder {
        public static final ZennoVikInit INSTANCE = new ZennoVikInit();

        private Holder() {
        }
    }

    /**
     *  设置开启log日志
     * @param show
     */
    public void setENABLE_LOGCAT(boolean show) {
        // Logging is a global switch held by XhMobiLogUtil, not a per-instance setting.
        XhMobiLogUtil.setENABLE_LOGCAT(show);
    }

    /**
     * 初始化sdk
     *
     * @param context
     * @param appid
     * @param callBack
     */
    public void initSDK(Context context, String appid, ZennoVikMobiNative.ZennoVikInitCallBack callBack) {

    }

    /**
     * 初始化sdk
     *
     * @param context
     * @param appkey   接入应用key
     * @param userid   接入方用户id
     * @param isOutApp
     * @param callBack 初始化sdk回调
     */
    public void initSDK(Context context, String appkey, String userid, boolean isOutApp, ZennoVikMobiNative.ZennoVikInitCallBack callBack) {
        Log.d(TAG, "initSDK: " + "start init");
        // All init work is delegated. The log line only marks the start.
        XhMobiSDK.init(context, appkey, userid, isOutApp, callBack);
    }

    /**
     * 是否允许获取android id
     *
     * @param canUseAndroidId
     */
    public void setCanUseAndroidId(boolean canUseAndroidId) {
        // These setters only store a flag on the shared ZennoVikGlobal instance. Nothing is applied
        // or re-read here.
        ZennoVikGlobal.getInstance().isCanUseAndroidId = canUseAndroidId;
    }

    /**
     *
     * 是否允许获取oaid
     *
     * @param canUseOaid
     */
    public void setCanUseOaid(boolean canUseOaid) {
        ZennoVikGlobal.getInstance().isCanUseOaid = canUseOaid;

    }

    /**
     *
     * 是否允许获取应用列表信息
     *
     * @param canUseApplist
     */
    public void setCanUseApplist(boolean canUseApplist) {
        ZennoVikGlobal.getInstance().isCanUseApplist = canUseApplist;
    }

    /**
     * 是否允许获取地理位置信息
     *
     * @param canUseLocation
     */
    public void setCanUseLocation(boolean canUseLocation) {
        ZennoVikGlobal.getInstance().isCanUseLocation = canUseLocation;
    }

    /**
     *
     * 是否允许支持个性化展示服务
     *
     * @param canUsePersonalization
     */
    public void setCanUsePersonalization(boolean canUsePersonalization) {
        ZennoVikGlobal.getInstance().isCanUsePersonalization = canUsePersonalization;

    }

    /**
     * 是否允许使用设备运动相关参数
     *
     * @param canUseSensor
     */
    public void setCanUseSensor(boolean canUseSensor) {
        ZennoVikGlobal.getInstance().isCanUseSensor = canUseSensor;


    }

    /**
     * 获取sdk版本号
     *
     * @return 返回sdk版本号
     */
    public String getSDKVersion() {
        // Returned as a literal, so it must be changed here by hand when the version changes.
        return "2.6.0";

    }


}
