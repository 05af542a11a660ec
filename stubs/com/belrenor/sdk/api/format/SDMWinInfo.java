// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import com.belrenor.sdk.api.SDMAdConst;

public class SDMWinInfo {
    private final double secondPrice;
    private final SDMAdConst.CURRENCY currency;

    public SDMWinInfo(double secondPrice, SDMAdConst.CURRENCY currency) {
        this.secondPrice = secondPrice;
        this.currency = currency;
    }

    public double getSecondPrice() {
        return secondPrice;
    }

    public SDMAdConst.CURRENCY getCurrency() {
        return currency;
    }
}
