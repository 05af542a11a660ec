// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import com.belrenor.sdk.api.SDMAdConst;

public class SDMAdEcpmInfo {
    private final double ecpmCent;

    public SDMAdEcpmInfo(double ecpmCent) {
        this.ecpmCent = ecpmCent;
    }

    public double getEcpm(SDMAdConst.CURRENCY currency) {
        if (currency == SDMAdConst.CURRENCY.RMB_YUAN) {
            return ecpmCent / 100d;
        }
        return ecpmCent;
    }
}
