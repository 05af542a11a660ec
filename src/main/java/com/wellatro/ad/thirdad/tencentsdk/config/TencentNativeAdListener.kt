/*
 * Turns the SDK's express native ad callbacks into the app's reporting calls for one ad card:
 * exposure, click, download start, and video loading, start, resume, pause, end and failure. The
 * card must be attached through setAdCard, which returns the listener so it can be chained, before
 * any callback that reports fires. Download requests are confirmed at once, without asking the
 * user. Callbacks with empty bodies report nothing, and the video callbacks read playback position
 * from the ad's bound data to tell a first start from a resume.
 */
package com.wellatro.ad.thirdad.tencentsdk.config

import android.app.Activity
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.pi.AdData
import com.qq.e.comm.util.AdError
import com.wellatro.ad.data.AdvertisementCard
import com.wellatro.ad.util.AdvertisementUtil
import com.wellatro.news.util.CustomizedToastUtil
import com.wellatro.news.util.DeviceInfoUtil
import com.wellatro.news.util.LogUtils

class TencentNativeAdListener : NativeExpressMediaListener, NativeExpressAD.NativeExpressADListener, DownloadConfirmListener {
    /**
     * lateinit: any reporting callback that fires before setAdCard throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adCard: AdvertisementCard

    override fun onDownloadConfirm(
        activity: Activity?,
        type: Int,
        url: String?,
        callback: DownloadConfirmCallBack?
    ) {
        // The SDK callback is confirmed at once with no dialog; a null callback is skipped, but
        // the toast and report still go out.
        callback?.onConfirm()
        CustomizedToastUtil.showPrompt("开始下载", true)
        AdvertisementUtil.reportAppStartDownload(adCard, 1)
        LogUtils.d("TencentSdkReport", "reportAppStartDownload")
    }

    /**
     * Returns this so the listener can be set up and handed to the SDK in one expression.
     */
    fun setAdCard(advertisementCard: AdvertisementCard): TencentNativeAdListener {
        adCard = advertisementCard
        return this
    }


    override fun onADClosed(adView: NativeExpressADView?) {
    }

    override fun onADLoaded(adList: MutableList<NativeExpressADView>?) {
    }

    override fun onRenderFail(adView: NativeExpressADView?) {
    }

    override fun onNoAD(adError: AdError?) {
    }

    override fun onADLeftApplication(adView: NativeExpressADView?) {
    }

    override fun onADExposure(adView: NativeExpressADView?) {
        AdvertisementUtil.reportThirdAdViewEvent(adCard)
        LogUtils.d("TencentSdkReport", "reportThirdAdViewEvent")
    }

    override fun onADClicked(adView: NativeExpressADView?) {
        AdvertisementUtil.reportClickEvent(
            adCard,
            true,
            DeviceInfoUtil.getYdUUID(),
            true,
            null,
            null
        )
        LogUtils.d("TencentSdkReport", "reportClickEvent")
    }

    override fun onVideoInit(adView: NativeExpressADView?) {
    }

    override fun onVideoLoading(adView: NativeExpressADView?) {
        AdvertisementUtil.reportVideoEvent(adCard, "video_loading", null)
        LogUtils.d("TencentSdkReport", "onVideoLoading")
    }

    override fun onVideoReady(adView: NativeExpressADView?, duration: Long) {
    }

    /**
     * The SDK sends the same callback for a first start and a resume, so the player position picks
     * the event: position 0 reports video_start, while 5000 or a missing player reports
     * video_resume. A null adView reports nothing.
     */
    override fun onVideoStart(adView: NativeExpressADView?) {
        adView?.let {
            val videoPlayer = getVideoPlayer(it)
            if (videoPlayer != null && videoPlayer.currentPosition == 0) {
                AdvertisementUtil.reportVideoEvent(adCard, "video_start", null)
                LogUtils.d("TencentSdkReport", "reportVideoEvent:EVENT_VIDEO_START")
            } else {
                AdvertisementUtil.reportVideoEvent(adCard, "video_resume", null)
                LogUtils.d("TencentSdkReport", "reportVideoEvent:EVENT_VIDEO_RESUME")
            }
        }
    }

    override fun onVideoPause(adView: NativeExpressADView?) {
        AdvertisementUtil.reportVideoEvent(adCard, "video_pause", null)
        LogUtils.d("TencentSdkReport", "reportVideoEvent:EVENT_VIDEO_PAUSE")
    }

    override fun onVideoComplete(adView: NativeExpressADView?) {
        AdvertisementUtil.reportVideoEvent(adCard, "video_end", null)
        LogUtils.d("TencentSdkReport", "reportVideoEvent:EVENT_VIDEO_END")
    }

    override fun onVideoError(adView: NativeExpressADView?, adError: AdError?) {
        AdvertisementUtil.reportVideoEvent(adCard, "video_fail", null)
        LogUtils.d("TencentSdkReport", "reportVideoEvent:EVENT_VIDEO_FAIL")
    }

    override fun onVideoPageOpen(adView: NativeExpressADView?) {
    }

    override fun onVideoPageClose(adView: NativeExpressADView?) {
    }

    override fun onVideoCached(adView: NativeExpressADView?) {
    }

    override fun onRenderSuccess(adView: NativeExpressADView?) {
    }

    /**
     * Reads the video player stored as a typed property on the view's bound data; it is null when
     * the data holds none, which onVideoStart treats as a resume.
     */
    fun getVideoPlayer(nativeExpressADView: NativeExpressADView): AdData.VideoPlayer? {
        val data = nativeExpressADView.boundData
        return data.getProperty(AdData.VideoPlayer::class.java)
    }

    companion object
}
