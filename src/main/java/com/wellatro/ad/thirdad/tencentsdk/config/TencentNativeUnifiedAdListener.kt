/*
 * Turns the SDK's unified native ad callbacks into the app's reporting calls for one ad card, set
 * through setAdCard before the ad is shown. Exposure, click, download start and video loading,
 * start, pause, resume, end and failure are reported. The other callbacks only log. Unlike the
 * express listener, start and resume arrive as separate callbacks, so no player position is
 * checked. Download requests are confirmed at once, without asking the user.
 */
package com.wellatro.ad.thirdad.tencentsdk.config

import android.app.Activity
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError
import com.wellatro.ad.data.AdvertisementCard
import com.wellatro.ad.util.AdvertisementUtil
import com.wellatro.news.util.CustomizedToastUtil
import com.wellatro.news.util.DeviceInfoUtil
import com.wellatro.news.util.LogUtils

class TencentNativeUnifiedAdListener : NativeADMediaListener, NativeADUnifiedListener, NativeADEventListener, DownloadConfirmListener {
    /**
     * lateinit: exposure, click, download and reported video callbacks throw if they run before
     * setAdCard. The log-only callbacks never read it.
     */
    private lateinit var adCard: AdvertisementCard

    override fun onDownloadConfirm(
        activity: Activity?,
        type: Int,
        url: String?,
        callback: DownloadConfirmCallBack?
    ) {
        // Confirms without asking; with a null callback the toast and start-download report still
        // run.
        callback?.onConfirm()
        CustomizedToastUtil.showPrompt("开始下载", true)
        AdvertisementUtil.reportAppStartDownload(adCard, 1)
        LogUtils.d("TencentNativeUnifiedAdReport", "onDownloadConfirm: ")
    }

    /**
     * Returns this so the listener can be built and passed to the SDK in one expression.
     */
    fun setAdCard(advertisementCard: AdvertisementCard): TencentNativeUnifiedAdListener {
        adCard = advertisementCard
        return this
    }

    /**
     * Load results only log, so the card is not needed for them.
     */
    override fun onNoAD(adError: AdError?) {
        LogUtils.d("TencentNativeUnifiedAdReport", "onNoAD: ")
    }

    override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
        LogUtils.d("TencentNativeUnifiedAdReport", "onADLoaded: ")
    }

    override fun onADError(error: AdError?) {
        LogUtils.d("TencentNativeUnifiedAdReport", "onADError: ")
    }

    override fun onADStatusChanged() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onADStatusChanged: ")
    }

    override fun onADExposed() {
        // Reads adCard.id for the log before reporting, so even this line needs setAdCard done
        // first.
        LogUtils.d("TencentNativeUnifiedAdReport", "onADExposed: ${adCard.id}")
        AdvertisementUtil.reportThirdAdViewEvent(adCard)
    }

    override fun onADClicked() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onADClicked: ${adCard.id}")
        AdvertisementUtil.reportClickEvent(
            adCard,
            true,
            DeviceInfoUtil.getYdUUID(),
            true,
            null,
            null
        )
    }

    override fun onVideoInit() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoInit: ")
    }

    override fun onVideoLoading() {
        AdvertisementUtil.reportVideoEvent(adCard, "video_loading", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoLoading: ")
    }

    override fun onVideoReady() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoReady ")
    }

    override fun onVideoLoaded(videoDuration: Int) {
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoLoaded: ")
    }

    /**
     * Reported on every start callback, since resume has its own callback below.
     */
    override fun onVideoStart() {
        AdvertisementUtil.reportVideoEvent(adCard, "video_start", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoStart: ")

    }

    override fun onVideoPause() {
        AdvertisementUtil.reportVideoEvent(adCard, "video_pause", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoPause: ")

    }

    override fun onVideoResume() {
        AdvertisementUtil.reportVideoEvent(adCard, "video_resume", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoResume: ")

    }

    override fun onVideoCompleted() {
        AdvertisementUtil.reportVideoEvent(adCard, "video_end", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoCompleted: ")
    }

    override fun onVideoError(adError: AdError?) {
        AdvertisementUtil.reportVideoEvent(adCard, "video_fail", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoError: ")
    }

    /**
     * Stop and video click are logged only; neither sends any report for the card.
     */
    override fun onVideoStop() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoStop")
    }

    override fun onVideoClicked() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoClicked")
    }

    companion object
}
