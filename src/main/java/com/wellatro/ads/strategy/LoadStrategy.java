/*
 * Base for strategies that load banner, splash, reward-video and native express ads through a
 * YDAdImpl. The shared helper logs a failure and delivers it to the listener's onError on the UI
 * thread.
 */
package com.wellatro.ads.strategy;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.BaseAdListener;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDAdImpl;
import com.wellatro.ads.helper.LogUtils;
import com.wellatro.ads.utils.ThreadUtils;

import java.util.Locale;

public abstract class LoadStrategy {
    
    protected void errorCallback(String sdkType, final BaseAdListener listener, final int code, final String msg){
        if(listener != null){
            LogUtils.e(String.format(Locale.CHINA, "%s %d %s", sdkType, code, msg));
            // Posting to the UI thread means onError runs there, whatever thread the load failed
            // on. A null listener makes the helper do nothing, not even log.
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    listener.onError(code, msg);
                }
            });

        }

    }
    public abstract void loadBannerAd(YDAdImpl ydAd, AdParams params, YDAd.BannerAdLoadListener listener);

    public abstract void loadSplashAd(YDAdImpl ydAd, AdParams params, YDAd.SplashAdLoadListener listener);

    public abstract void loadRewardVideoAd(YDAdImpl ydAd, AdParams params, YDAd.RewardVideoAdLoadListener listener);

    public abstract void loadNativeExpressAd(YDAdImpl ydAd, AdParams params,
                                             YDAd.NativeExpressAdLoadListener listener);
    public abstract void loadNativeExpressAd2(YDAdImpl ydAd, AdParams params,
                                                 YDAd.NativeExpressAdLoadListener2 listener);
}
