// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import android.os.Handler;
import android.os.Looper;

/** What the full-screen formats share: load answers no ad, win and loss notices are kept. */
public abstract class SDMBaseAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String unitId;
    private SDMWinInfo winInfo;
    private SDMLossInfo lossInfo;

    protected SDMBaseAd(String unitId) {
        this.unitId = unitId;
    }

    public void load() {
        MAIN.post(this::onNoAd);
    }

    protected abstract void onNoAd();

    /** Nothing was loaded, so there is no ad and no price. */
    public SDMAd getSDMAd() {
        return null;
    }

    public boolean isAdReady() {
        return false;
    }

    public void notifyWin(SDMWinInfo info) {
        this.winInfo = info;
    }

    public void notifyLoss(SDMLossInfo info) {
        this.lossInfo = info;
    }

    public void destroy() {
    }

    public void onDestroy() {
        destroy();
    }
}
