// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** What every ad manager shares: extra info, price, bidding notices and the no-ad answer. */
public abstract class UBiXBaseAdManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Map<String, String> extraInfo = new HashMap<>();
    private long winPrice;
    private UBiXAdLossInfo lossInfo;

    public void setExtraInfo(Map<String, String> info) {
        extraInfo.clear();
        if (info != null) {
            extraInfo.putAll(info);
        }
    }

    /** No ad was loaded, so it has no price. */
    public long getPrice() {
        return 0L;
    }

    /** Nothing is ever loaded, so no ad is ready to show. */
    public boolean isValid() {
        return false;
    }

    public void winNotice(long price) {
        this.winPrice = price;
    }

    public void lossNotice(UBiXAdLossInfo info) {
        this.lossInfo = info;
    }

    /** Starts the request bound by the load call; the answer is always that no ad filled. */
    public void loadAd() {
        MAIN.post(this::onNoAd);
    }

    protected abstract void onNoAd();

    public void destroy() {
        extraInfo.clear();
    }
}
