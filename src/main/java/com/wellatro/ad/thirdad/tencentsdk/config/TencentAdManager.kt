/*
 * Starts the Tencent ad SDK once per instance, and only when the experiment config turns it on,
 * gives a non-empty app id and the user has allowed the permission flag. The SDK's privacy
 * settings are set first, then the SDK is started with the application context. Buyer id and SDK
 * info reads call checkInit first and return null while the SDK is still not started. The
 * companion holds one shared instance.
 */
package com.wellatro.ad.thirdad.tencentsdk.config

import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.wellatro.ad.util.AdExperimentConfig
import com.wellatro.news.preference.GlobalConfig
import com.wellatro.news.util.ContextUtil
import com.wellatro.news.util.LogUtils

/**
 * 腾讯自建广告ADN初始化管理类
 */
class TencentAdManager {

    /**
     * Set by init only; once true it never goes back to false for this instance.
     */
    var init = false
        private set

    fun init() {
        if (init || !enableInit()) {
            return
        }

        // The flag is set before any SDK call, so later calls return at once whatever those calls
        // do.
        init = true

        // Every setting is applied before GDTAdSdk.init so it is already in place when the SDK
        // starts.
        GlobalSetting.setAgreePrivacyStrategy(GlobalConfig.getInstance().allowGxbPermission)
        GlobalSetting.setAgreeReadAndroidId(false)
        GlobalSetting.setAgreeReadDeviceId(false)
        val map = HashMap<String, Boolean>()
        map["mac_address"] = false
        GlobalSetting.setAgreeReadPrivacyInfo(map)
        GlobalSetting.setEnableCollectAppInstallStatus(false)

        GDTAdSdk.init(
            ContextUtil.getApplicationContext(),
            AdExperimentConfig.getInstance().tencentAppId
        )
    }

    /**
     * Example: with the Tencent switch off, checkInit leaves init false and this returns null
     * without touching the SDK.
     */
    fun getBuyerId(): String? {
        checkInit()
        return if (init) {
            return GDTAdSdk.getGDTAdManger().getBuyerId(null).also {
                LogUtils.e("TencentAD", "buyId:$it")
            }
        } else {
            null
        }
    }

    fun getSDKInfo(posId: String?): String? {
        checkInit()
        return if (init) {
            return GDTAdSdk.getGDTAdManger().getSDKInfo(posId).also {
                LogUtils.e("TencentAD", "sdkInfo:$it")
            }
        } else {
            null
        }
    }

    fun checkInit() {
        if (!init) {
            init()
        }
    }

    /**
     * All three must hold: enabled true with an empty app id gives false, and so does
     * allowGxbPermission false.
     */
    fun enableInit(): Boolean {
        // Called ahead of the three reads below, each of which fetches the config instance again.
        AdExperimentConfig.getInstance().checkTencentConfig()
        return AdExperimentConfig.getInstance().isTencentEnable && AdExperimentConfig.getInstance().tencentAppId.isNotEmpty()
                && GlobalConfig.getInstance().allowGxbPermission
    }

    companion object {
        val tencentAdManager: TencentAdManager

        init {
            tencentAdManager = TencentAdManager()
        }
    }

}
