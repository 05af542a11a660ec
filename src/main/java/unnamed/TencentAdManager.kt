/*
 * Wraps one-time setup of the Tencent ad SDK behind a shared instance. initSdk runs only if setup
 * has not happened yet, the experiment config enables Tencent with a non-empty app id, and
 * permission is granted. It then sets the privacy switches before calling init. getBuyerId and
 * getSdkInfo attempt setup first and return null if it still has not happened.
 */
package unnamed

import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.wellatro.news.util.ContextUtil
import com.wellatro.news.util.LogUtils
import java.util.HashMap
import com.wellatro.ad.util.AdExperimentConfig
import com.wellatro.news.preference.GlobalConfig

class TencentAdManager private constructor() {

    private var initialized = false

    /**
     * 确保 SDK 已初始化
     */
    fun ensureInitialized() {
        if (!initialized) {
            initSdk()
        }
    }

    fun canInitialize(): Boolean {
        // Refreshes the Tencent config before the enabled flag and app id are read.
        AdExperimentConfig.getInstance().checkTencentConfig()
        val enabled = AdExperimentConfig.getInstance().isTencentEnable
        return enabled && AdExperimentConfig.getInstance().tencentAppId.isNotEmpty() && GlobalConfig.getInstance().allowGxbPermission
    }


    fun getBuyerId(): String? {
        var buyerId: String? = null
        ensureInitialized()
        if (initialized) {
            buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(null)
            LogUtils.e("TencentAD", "buyId:$buyerId")
        }
        return buyerId
    }

    fun getSdkInfo(oaid: String?): String? {
        var sdkInfo: String? = null
        ensureInitialized()
        if (initialized) {
            sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(oaid)
            LogUtils.e("TencentAD", "sdkInfo:$sdkInfo")
        }
        return sdkInfo
    }

    fun isInitialized() = initialized

    fun initSdk() {
        if (initialized || !canInitialize()) {
            return
        }
        initialized = true
        // The privacy switches are applied before GDTAdSdk.init so they are in place when the SDK
        // starts.
        GlobalSetting.setAgreePrivacyStrategy(GlobalConfig.getInstance().allowGxbPermission)

        // 是否允许获取设备信息/传输
        GlobalSetting.setAgreeReadAndroidId(false)
        GlobalSetting.setAgreeReadDeviceId(false)

        // Only mac_address is listed, and it is denied.
        val agreeReadPrivacyInfo = HashMap<String, Boolean>()
        //是否允许获取mac地址
        agreeReadPrivacyInfo["mac_address"] = false

        GlobalSetting.setAgreeReadPrivacyInfo(agreeReadPrivacyInfo)
        GlobalSetting.setEnableCollectAppInstallStatus(false)

        GDTAdSdk.init(ContextUtil.getApplicationContext(), AdExperimentConfig.getInstance().tencentAppId)
    }

    companion object {

        @JvmStatic
        val instance: TencentAdManager = TencentAdManager()
    }
}
