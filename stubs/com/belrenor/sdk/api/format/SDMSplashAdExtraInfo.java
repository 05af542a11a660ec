// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

public class SDMSplashAdExtraInfo {
    private final int closeType;

    public SDMSplashAdExtraInfo(int closeType) {
        this.closeType = closeType;
    }

    public int getCloseType() {
        return closeType;
    }
}
