/*
 * Builds and starts one-ad requests against the ad SDK in two formats: an express ad sized to the
 * caller's width with automatic height, and a unified native ad limited to videos of 5 to 60
 * seconds. Both methods first ask TencentAdManager whether initialisation is allowed and return
 * silently otherwise. Each call replaces the stored ad object, so the fields hold only the latest
 * request. Results reach the caller only through the listener passed in.
 */
package com.wellatro.ad.thirdad.tencentsdk.loader

import android.content.Context
import android.text.TextUtils
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.wellatro.ad.thirdad.tencentsdk.config.TencentAdManager
import com.wellatro.news.util.LogUtils

class TencentAdLoader {
    var nativeExpressAD: NativeExpressAD? = null;
    var nativeUnifiedAD: NativeUnifiedAD? = null;

    fun loadThirdAd(context: Context, adCodeId: String?, onExpressCallback: NativeExpressAD.NativeExpressADListener?, viewWidth: Int, viewHeight: Int, token: String?, autoPlay: Boolean) {
        if (!TencentAdManager.tencentAdManager.enableInit()) {
            return;
        }

        //正常逻辑，使用业务自己传入的宽度
        LogUtils.d("wangyajun", "$viewWidth--------");
        // A non-empty token selects the constructor that takes it, while a null or empty token
        // falls back to the plain constructor; the same choice is made for the unified ad.
        if (!TextUtils.isEmpty(token)) {
            nativeExpressAD = NativeExpressAD(context, ADSize(viewWidth, ADSize.AUTO_HEIGHT), adCodeId, onExpressCallback, token);
        } else {
            nativeExpressAD = NativeExpressAD(context, ADSize(viewWidth, ADSize.AUTO_HEIGHT), adCodeId, onExpressCallback);
        }
        // 0：WIFI 环境下自动播放，2：不自动播放
        var videoPolicy = if (autoPlay) 0 else 2;
        nativeExpressAD?.setVideoOption(VideoOption.Builder()
                .setAutoPlayPolicy(videoPolicy)
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        // Requests a single ad, and the outcome arrives asynchronously on onExpressCallback.
        nativeExpressAD?.loadAD(1);
    }

    fun loadNativeUnifiedAd(context: Context, posId: String?, onExpressCallback: NativeADUnifiedListener?, token: String?) {
        if (!TencentAdManager.tencentAdManager.enableInit()) {
            return;
        }

        if (!TextUtils.isEmpty(token)) {
            nativeUnifiedAD = NativeUnifiedAD(context, posId, onExpressCallback, token);
        } else {
            nativeUnifiedAD = NativeUnifiedAD(context, posId, onExpressCallback);
        }
        nativeUnifiedAD?.setMinVideoDuration(5);
        nativeUnifiedAD?.setMaxVideoDuration(60);
        // Requests a single ad, and unlike the express path no VideoOption is applied here.
        nativeUnifiedAD?.loadData(1);
    }

    companion object
}
