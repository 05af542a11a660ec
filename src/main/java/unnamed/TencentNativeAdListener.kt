/*
 * Bridges a native ad's media and download-confirm callbacks to reporting for one
 * AdvertisementCard. setAdCard must be called before any method that reads adCard, because it is
 * lateinit and reading it earlier throws UninitializedPropertyAccessException. Video start,
 * loading, pause, resume, completion and error are each reported as a named video event, while
 * init, loaded, ready, click and stop are only logged. reportClick, reportExposure and reportNoAd
 * are not interface overrides, so callers invoke them directly.
 */
package unnamed

import android.app.Activity
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError
import com.wellatro.ad.data.AdvertisementCard
import com.wellatro.news.util.CustomizedToastUtil
import com.wellatro.news.util.DeviceInfoUtil
import com.wellatro.news.util.LogUtils
import com.wellatro.ad.util.AdvertisementUtil

internal class TencentNativeAdListener : NativeADMediaListener,
    DownloadConfirmListener {
    /**
     * Set through setAdCard and read by every call that reports.
     */
    private lateinit var adCard: AdvertisementCard

    fun reportClick() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onADClicked: ${adCard.id}")
        AdvertisementUtil.reportClickEvent(adCard, true, DeviceInfoUtil.getDeviceId(), true, null, null)
    }

    fun reportExposure() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onADExposed: ${adCard.id}")
        AdvertisementUtil.reportThirdAdViewEvent(adCard)
    }

    fun reportNoAd(error: AdError?) {
        LogUtils.d("TencentNativeUnifiedAdReport", "onNoAD: ")
    }

    /**
     * Returns this so the card can be set inline, e.g. TencentNativeAdListener().setAdCard(card).
     */
    fun setAdCard(advertisementCard: AdvertisementCard): TencentNativeAdListener {
        adCard = advertisementCard
        return this
    }

    override fun onDownloadConfirm(
        activity: Activity?,
        downloadType: Int,
        downloadTipsUrl: String?,
        callBack: DownloadConfirmCallBack?
    ) {
        // Confirms immediately through the callback, when one is given, without waiting on the
        // user; the prompt and the start-download report run even when callBack is null.
        callBack?.onConfirm()
        CustomizedToastUtil.showPrompt("开始下载", true)
        AdvertisementUtil.reportAppStartDownload(adCard, 1)
        LogUtils.d("TencentNativeUnifiedAdReport", "onDownloadConfirm: ")
    }

    /**
     * Clicks on the video are only logged here; click reporting goes through reportClick.
     */
    override fun onVideoClicked() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoClicked")
    }

    override fun onVideoCompleted() {
        AdvertisementUtil.reportVideoEvent(adCard, "video_end", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoCompleted: ")
    }

    override fun onVideoError(error: AdError?) {
        AdvertisementUtil.reportVideoEvent(adCard, "video_fail", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoError: ")
    }

    override fun onVideoInit() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoInit: ")
    }

    override fun onVideoLoaded(duration: Int) {
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoLoaded: ")
    }

    override fun onVideoLoading() {
        AdvertisementUtil.reportVideoEvent(adCard, "video_loading", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoLoading: ")
    }

    override fun onVideoPause() {
        AdvertisementUtil.reportVideoEvent(adCard, "video_pause", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoPause: ")
    }

    override fun onVideoReady() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoReady ")
    }

    override fun onVideoResume() {
        AdvertisementUtil.reportVideoEvent(adCard, "video_resume", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoResume: ")
    }

    override fun onVideoStart() {
        AdvertisementUtil.reportVideoEvent(adCard, "video_start", null)
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoStart: ")
    }

    override fun onVideoStop() {
        LogUtils.d("TencentNativeUnifiedAdReport", "onVideoStop")
    }

    companion object {
        private const val TAG = "TencentNativeUnifiedAdReport"
    }
}
