// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api;

public final class SDMAdConst {
    private SDMAdConst() {
    }

    public enum CURRENCY {
        RMB_CENT,
        RMB_YUAN,
        USD
    }
}
