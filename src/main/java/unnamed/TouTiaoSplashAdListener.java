/*
 * Listens to a full-screen video ad through loading, playback and app download. The loader first
 * delivers the ad to onSuccess, which stores it in cutAd. onLoaded then attaches this object as
 * the ad's interaction listener, and also as its download listener for download-type ads. Every
 * other callback only logs, mostly printing the stored ad.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoCutAdData;
import com.wellatro.news.util.LogUtils;

public class TouTiaoSplashAdListener
        implements ResultListener<TouTiaoCutAdData>,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, TTAppDownloadListener {
    public static final String TAG = "if1";

    /**
     * Set by onSuccess and read by onRenderSuccess and the log lines; stays null until a load
     * succeeds.
     */
    public TouTiaoCutAdData cutAd;
    public int type;

    public TouTiaoCutAdData getCutAd() {
        return cutAd;
    }

    public TouTiaoSplashAdListener (int type) {
        this.type = type;
    }

    /**
     * Listeners are attached to the stored cutAd, not to data, which is only logged. If onLoaded
     * arrives before onSuccess, cutAd is null and nothing is attached.
     */
    public void onRenderSuccess(TouTiaoCutAdData data) {
        LogUtils.d(TAG,"onTouTiaoSplashRenderSuccess :" +
                (data == null ? "null":data.toString()));
        // Either the wrapper or its inner ad may be missing, and either case skips registration.
        if (cutAd != null && cutAd.getCutAd() != null) {
            cutAd.getCutAd().setFullScreenVideoAdInteractionListener(this);
            // 4: download-type interaction
            if (cutAd.getCutAd().getInteractionType() == 4) {
                cutAd.getCutAd().setDownloadListener(this);
            }
        }
    }

    public void setCutAd(TouTiaoCutAdData cutAd) {
        this.cutAd = cutAd;
        LogUtils.d(TAG,"onTouTiaoCutAdLoad :" +
                (cutAd == null ? "null" : cutAd.toString()));
    }

    @Override
    public void onAdClose() {
        LogUtils.d(TAG,"onTouTiaoonAdClose :" +
                (cutAd == null ? "null" : cutAd.toString()));
    }

    @Override
    public void onAdShow() {
        LogUtils.d(TAG,"onTouTiaoononAdShow :" +
                (cutAd == null ? "null" : cutAd.toString()));
    }

    @Override
    public void onAdVideoBarClick() {
        LogUtils.d(TAG,"onTouTiaoonAdVideoBarClick :" +
                (cutAd == null ? "null" : cutAd.toString()));
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String s, String s1) {
        LogUtils.d(TAG,"onTouTiaoonSplashonDownloadActive: s:" + s + ",s1:" + s1);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String s, String s1) {
        LogUtils.d(TAG,"onTouTiaoonSplashonDownloadFailed: s:" + s + ",s1:" + s1);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String s, String s1) {
        LogUtils.d(TAG,"onTouTiaoonSplashonDownloadFinished: s:" + s + ",s1:" + s1);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String s, String s1) {
        LogUtils.d(TAG,"onTouTiaoonSplashonDownloadPaused: s:" + s + ",s1:" + s1);
    }

    /**
     * The loader reports the loaded ad here first; it is kept for the render callback.
     */
    @Override
    public void onSuccess(TouTiaoCutAdData body) {
        // Only stores and logs; listeners are attached later, once onLoaded arrives.
        setCutAd(body);
    }

    /**
     * The loader reports the cached (ready to show) ad here.
     */
    @Override
    public void onLoaded(TouTiaoCutAdData body) {
        // The argument is passed on only for logging; registration uses the ad stored earlier.
        onRenderSuccess(body);
    }

    @Override
    public void onError(int code, String message) {
        // Errors are only logged; cutAd keeps whatever it held before.
        LogUtils.d(TAG,"onTouTiaoSplashAdLoad onError code =" + code + "message =" + message);
    }

    @Override
    public void onIdle() {
        LogUtils.d(TAG,"onTouTiaoonSplashonIdle");
    }

    @Override
    public void onInstalled(String s, String s1) {
        LogUtils.d(TAG,"onTouTiaoonSplashonInstalled: s:" + s + ",s1:" + s1);
    }

    @Override
    public void onSkippedVideo() {
        LogUtils.d(TAG,"onTouTiaoonSkippedVideo :" +
                (cutAd == null ? "null" : cutAd.toString()));
    }

    @Override
    public void onVideoComplete() {
        LogUtils.d(TAG,"onTouTiaoonVideoComplete :" +
                (cutAd == null ? "null" : cutAd.toString()));
    }
}
