/*
 * Turns Tencent native express ad video callbacks and download confirmations into report events
 * for one AdvertisementCard, logging each one. setAdCard must be called before any reporting
 * callback, because adCard is lateinit and reading it earlier throws. Loading, pause, completion
 * and error map to fixed event names, and several callbacks are left empty. The click, view,
 * render, close and leave-app methods are not interface overrides, so they run only when called
 * directly.
 */
package unnamed

import android.app.Activity
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.pi.AdData
import com.qq.e.comm.util.AdError
import com.wellatro.ad.data.AdvertisementCard
import com.wellatro.ad.util.AdvertisementUtil
import com.wellatro.news.util.DeviceInfoUtil
import com.wellatro.news.util.LogUtils

class TencentAdReportListener : NativeExpressMediaListener, DownloadConfirmListener {
    private lateinit var adCard: AdvertisementCard

    /**
     * Returns this so the listener can be configured and handed on in one expression.
     */
    fun setAdCard(advertisementCard: AdvertisementCard): TencentAdReportListener {
        this.adCard = advertisementCard

        return this
    }

    /**
     * Reads the video player from the ad's bound data; the result is null when none is attached.
     */
    fun getVideoPlayer(nativeExpressADView: NativeExpressADView): AdData.VideoPlayer? {
        return nativeExpressADView.boundData.getProperty(AdData.VideoPlayer::class.java)
    }

    /**
     * Ready, page open, cached and init events are ignored; only loading, start or resume, pause,
     * completion and error are reported.
     */
    override fun onVideoReady(adView: NativeExpressADView?, videoDuration: Long) {

    }

    override fun onVideoPageOpen(adView: NativeExpressADView?) {

    }

    override fun onVideoLoading(adView: NativeExpressADView?) {
        AdvertisementUtil.reportVideoEvent(adCard, EVENT_VIDEO_LOADING, null)
        LogUtils.d("TencentSdkReport", "onVideoLoading")
    }

    override fun onVideoCached(adView: NativeExpressADView?) {

    }

    fun onRenderFail(adError: AdError?) {

    }

    override fun onVideoInit(adView: NativeExpressADView?) {

    }

    override fun onVideoError(view: NativeExpressADView?, adError: AdError?) {
        AdvertisementUtil.reportVideoEvent(adCard, EVENT_VIDEO_FAIL, null)
        LogUtils.d("TencentSdkReport", "reportVideoEvent:EVENT_VIDEO_FAIL")
    }

    override fun onVideoComplete(adView: NativeExpressADView?) {
        AdvertisementUtil.reportVideoEvent(adCard, EVENT_VIDEO_END, null)
        LogUtils.d("TencentSdkReport", "reportVideoEvent:EVENT_VIDEO_END")
    }

    /**
     * Position 0 reports video_start, while any other position or a missing player reports
     * video_resume; resuming at 5000 ms, for example, reports video_resume.
     */
    override fun onVideoStart(adView: NativeExpressADView?) {
        adView ?: return
        val videoPlayer = getVideoPlayer(adView)
        if (videoPlayer != null && videoPlayer.currentPosition == 0) {
            AdvertisementUtil.reportVideoEvent(adCard, EVENT_VIDEO_START, null)
            LogUtils.d("TencentSdkReport", "reportVideoEvent:EVENT_VIDEO_START")
        } else {
            AdvertisementUtil.reportVideoEvent(adCard, EVENT_VIDEO_RESUME, null)
            LogUtils.d("TencentSdkReport", "reportVideoEvent:EVENT_VIDEO_RESUME")
        }
    }

    fun onAdClosed(adView: NativeExpressADView?) {

    }

    fun onAdShow(adView: NativeExpressADView?) {

    }

    fun onRenderSuccess(adView: NativeExpressADView?) {

    }

    fun reportThirdAdViewEvent(adView: NativeExpressADView?) {
        AdvertisementUtil.reportThirdAdViewEvent(adCard)
        LogUtils.d("TencentSdkReport", "reportThirdAdViewEvent")
    }

    fun reportClickEvent(adView: NativeExpressADView?) {
        AdvertisementUtil.reportClickEvent(adCard, true, DeviceInfoUtil.getYdUUID(), true, null, null)
        LogUtils.d("TencentSdkReport", "reportClickEvent")
    }

    override fun onVideoPause(adView: NativeExpressADView?) {
        AdvertisementUtil.reportVideoEvent(adCard, EVENT_VIDEO_PAUSE, null)
        LogUtils.d("TencentSdkReport", "reportVideoEvent:EVENT_VIDEO_PAUSE")
    }

    override fun onVideoPageClose(adView: NativeExpressADView?) {

    }

    fun onAdLeaveApp(adView: NativeExpressADView?) {

    }

    /**
     * Confirms the download, shows a toast and reports the download start for adCard. The url
     * argument is not used here.
     */
    override fun onDownloadConfirm(activity: Activity?, type: Int, url: String?, callBack: DownloadConfirmCallBack?) {
        // No dialog is shown to the user before the download is confirmed.
        callBack?.onConfirm()
        ToastUtil.show("开始下载", true)
        AdvertisementUtil.reportAppStartDownload(adCard, 1)
        LogUtils.d("TencentSdkReport", "reportAppStartDownload")
    }

    /**
     * These strings are the event names passed to reportVideoEvent.
     */
    companion object {
        const val EVENT_VIDEO_LOADING: String = "video_loading"
        const val EVENT_VIDEO_PAUSE: String = "video_pause"
        const val EVENT_VIDEO_START: String = "video_start"
        const val EVENT_VIDEO_RESUME: String = "video_resume"
        const val EVENT_VIDEO_END: String = "video_end"
        const val EVENT_VIDEO_FAIL: String = "video_fail"
    }
}
