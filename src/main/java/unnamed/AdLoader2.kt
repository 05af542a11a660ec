/*
 * Builds and starts one ad request, either of the unified native kind or the express kind, and
 * keeps the latest ad object in a field. Results reach the caller only through the listener it
 * passes in. Both paths do nothing when the ad manager's enableInit check fails. Both use the
 * constructor that takes appId only when appId is non-empty.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.wellatro.ad.thirdad.tencentsdk.config.TencentAdManager
import com.wellatro.news.util.LogUtils

class AdLoader2 {
    var expressAd: NativeExpressAD? = null

    var unifiedAd: NativeUnifiedAD? = null

    fun loadUnifiedAd(context: Context, posId: String?, listener: NativeADUnifiedListener?, appId: String?) {
        if (!TencentAdManager.tencentAdManager.enableInit()) return
        unifiedAd = if (!TextUtils.isEmpty(appId)) NativeUnifiedAD(context, posId, listener, appId) else NativeUnifiedAD(context, posId, listener)
        // Video ads are limited to durations from 5 to 60, and then loadData(1) asks for one ad.
        unifiedAd?.setMinVideoDuration(5)
        unifiedAd?.setMaxVideoDuration(60)
        unifiedAd?.loadData(1)

    }

    fun loadExpressAd(context: Context, posId: String?, listener: NativeExpressAD.NativeExpressADListener?, width: Int, height: Int, appId: String?, isAutoPlay: Boolean) {
        if (!TencentAdManager.tencentAdManager.enableInit()) return
        LogUtils.d("devuser", width.toString() + "--------")
        expressAd = if (!TextUtils.isEmpty(appId))
            // The caller fixes the width, and the height is left to ADSize.AUTO_HEIGHT.
            NativeExpressAD(context, ADSize(width, ADSize.AUTO_HEIGHT), posId, listener, appId)
        else
            NativeExpressAD(context, ADSize(width, ADSize.AUTO_HEIGHT), posId, listener)
        // The autoplay policy is 0 when isAutoPlay is true and 2 otherwise, and audio starts
        // muted.
        expressAd?.setVideoOption(VideoOption.Builder()
                .setAutoPlayPolicy(if (isAutoPlay) 0 else 2)
                .setAutoPlayMuted(true)
                .build())
        expressAd?.loadAD(1)

    }

    companion object
}
