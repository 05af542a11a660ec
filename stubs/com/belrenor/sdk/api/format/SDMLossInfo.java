// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import com.belrenor.sdk.api.SDMAdConst;

public class SDMLossInfo {
    public enum LOSS_REASON {
        LOSS_TO_HIGHER_BID,
        LOSS_TO_AUCTION_FLOOR,
        OTHER
    }

    private final LOSS_REASON reason;
    private final double winPrice;
    private final SDMAdConst.CURRENCY currency;

    public SDMLossInfo(LOSS_REASON reason, double winPrice, SDMAdConst.CURRENCY currency) {
        this.reason = reason;
        this.winPrice = winPrice;
        this.currency = currency;
    }

    public LOSS_REASON getReason() {
        return reason;
    }

    public double getWinPrice() {
        return winPrice;
    }

    public SDMAdConst.CURRENCY getCurrency() {
        return currency;
    }
}
