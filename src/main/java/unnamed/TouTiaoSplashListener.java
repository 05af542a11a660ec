/*
 * Receives the load, cache, show, click, close and app-download callbacks for one CSJSplashAd and
 * logs each through LogUtils.d under tag wf1. onSuccess keeps the loaded TouTiaoSplashAdData;
 * onCache then registers this object on that ad as its splash listener and, for interaction type
 * 4, as its download listener, so the show, click, close and download callbacks come only after
 * that step. Apart from storing the ad and registering itself, every callback only logs.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoSplashAdData;
import com.wellatro.news.util.LogUtils;

public class TouTiaoSplashListener implements ResultListener2<TouTiaoSplashAdData>, CSJSplashAd.SplashAdListener,TTAppDownloadListener {
    public static final String TAG = "wf1";
    public TouTiaoSplashAdData splashAd;
    public int position;

    public TouTiaoSplashListener(int position){
        this.position = position;
    }
    @Override
    public void onSuccess(TouTiaoSplashAdData touTiaoSplashAdData) {
        // Kept so onCache can attach listeners; a null load result replaces any
        // earlier ad.
        splashAd = touTiaoSplashAdData;
        LogUtils.d(TAG, "onTouTiaoSplashAdLoad :" + (touTiaoSplashAdData == null ? "null" : touTiaoSplashAdData.toString()));
    }

    @Override
    public void onError(int code, String message) {
        // A failed load only logs; any splashAd stored by an earlier onSuccess stays in place.
        LogUtils.d(TAG, "onTouTiaoSplashAdLoad onError code =" + code + "message =" + message);
    }


    @Override
    public void onCache(TouTiaoSplashAdData touTiaoSplashAdData) {
        LogUtils.d(TAG, "onTouTiaoSplashRenderSuccess :" + (touTiaoSplashAdData == null ? "null" : touTiaoSplashAdData.toString()));
        // Listeners go onto the ad stored by onSuccess, not onto the argument passed here, so
        // nothing is attached if the load callback has not run first.
        if (splashAd != null && splashAd.getSplashAd() != null) {
            splashAd.getSplashAd().setSplashAdListener(this);
            // download-type interaction
            if(splashAd.getSplashAd().getInteractionType() == 4) {
                splashAd.getSplashAd().setDownloadListener(this);
            }
        }

    }



    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        LogUtils.d(TAG, "onTouTiaoSplashAdClick:" + (csjSplashAd == null ? "null" : csjSplashAd.toString()));
    }

    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        LogUtils.d(TAG, "onTouTiaoonSplashAdClose :" + (csjSplashAd == null ? "null" : csjSplashAd.toString()));
    }

    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        LogUtils.d(TAG, "onTouTiaoSplashAdShow :" + (csjSplashAd == null ? "null" : csjSplashAd.toString()));
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        // Byte counts are not logged by any download callback; only file and app names are
        // written.
        LogUtils.d(TAG,"onTouTiaoonSplashonDownloadActive: s:" + fileName +",s1:"+appName );
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        LogUtils.d(TAG,"onTouTiaoonSplashonDownloadFailed: s:" + fileName +",s1:"+appName );
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        LogUtils.d(TAG,"onTouTiaoonSplashonDownloadPaused: s:" + fileName +",s1:"+appName );
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.d(TAG,"onTouTiaoonSplashonDownloadFinished: s:" + fileName +",s1:"+appName );
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.d(TAG,"onTouTiaoonSplashonInstalled: s:" + fileName +",s1:"+appName );
    }

    @Override
    public void onIdle() {
        LogUtils.d(TAG,"onTouTiaoonSplashonIdle" );
    }
}
