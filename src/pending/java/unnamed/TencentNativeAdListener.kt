package unnamed

import android.app.Activity
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError
import com.wellatro.ad.data.AdvertisementCard
import com.wellatro.news.common.util.ToastUtils

internal class com.wellatro.ad.thirdad.tencentsdk.config.TencentNativeAdListener : NativeADMediaListener,
    DownloadConfirmListener {
    /**
     * setAdCard must run before any report or callback, or the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adCard: AdvertisementCard

    fun reportClick() {
        Logger3.debug("TencentNativeUnifiedAdReport", "onADClicked: ${adCard.id}")
        AdEventReporter.reportClickEvent(adCard, true, DeviceIdProvider3.getDeviceId(), true, null, null)
    }

    fun reportExposure() {
        Logger3.debug("TencentNativeUnifiedAdReport", "onADExposed: ${adCard.id}")
        AdEventReporter.reportView(adCard)
    }

    /**
     * Only logs. The error is not reported.
     */
    fun reportNoAd(error: AdError?) {
        Logger3.debug("TencentNativeUnifiedAdReport", "onNoAD: ")
    }

    fun setAdCard(advertisementCard: AdvertisementCard): com.wellatro.ad.thirdad.tencentsdk.config.TencentNativeAdListener {
        adCard = advertisementCard
        return this
    }

    /**
     * Shows a toast and reports a download start for adCard as soon as confirmation is requested.
     */
    override fun onDownloadConfirm(
        activity: Activity?,
        downloadType: Int,
        downloadTipsUrl: String?,
        callBack: DownloadConfirmCallBack?
    ) {
        ToastUtils.showToast("开始下载", true)
        AdEventReporter.reportStartDownload(adCard, 1)
        Logger3.debug("TencentNativeUnifiedAdReport", "onDownloadConfirm: ")
    }

    /**
     * Clicked, init, loaded, ready and stop only log. Loading, start, pause, resume, completion
     * and error also send a video event.
     */
    override fun onVideoClicked() {
        Logger3.debug("TencentNativeUnifiedAdReport", "onVideoClicked")
    }

    override fun onVideoCompleted() {
        AdEventReporter.reportVideoEvent(adCard, "video_end", null)
        Logger3.debug("TencentNativeUnifiedAdReport", "onVideoCompleted: ")
    }

    override fun onVideoError(error: AdError?) {
        AdEventReporter.reportVideoEvent(adCard, "video_fail", null)
        Logger3.debug("TencentNativeUnifiedAdReport", "onVideoError: ")
    }

    override fun onVideoInit() {
        Logger3.debug("TencentNativeUnifiedAdReport", "onVideoInit: ")
    }

    override fun onVideoLoaded(duration: Int) {
        Logger3.debug("TencentNativeUnifiedAdReport", "onVideoLoaded: ")
    }

    override fun onVideoLoading() {
        AdEventReporter.reportVideoEvent(adCard, "video_loading", null)
        Logger3.debug("TencentNativeUnifiedAdReport", "onVideoLoading: ")
    }

    override fun onVideoPause() {
        AdEventReporter.reportVideoEvent(adCard, "video_pause", null)
        Logger3.debug("TencentNativeUnifiedAdReport", "onVideoPause: ")
    }

    override fun onVideoReady() {
        Logger3.debug("TencentNativeUnifiedAdReport", "onVideoReady ")
    }

    override fun onVideoResume() {
        AdEventReporter.reportVideoEvent(adCard, "video_resume", null)
        Logger3.debug("TencentNativeUnifiedAdReport", "onVideoResume: ")
    }

    override fun onVideoStart() {
        AdEventReporter.reportVideoEvent(adCard, "video_start", null)
        Logger3.debug("TencentNativeUnifiedAdReport", "onVideoStart: ")
    }

    override fun onVideoStop() {
        Logger3.debug("TencentNativeUnifiedAdReport", "onVideoStop")
    }

    companion object {
        private const val TAG = "TencentNativeUnifiedAdReport"
    }
}
