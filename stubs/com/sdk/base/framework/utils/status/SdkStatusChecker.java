// Stand-in for the carrier one-tap login SDK (com.sdk.base), which no registry serves: reports
// whether the SDK has been initialised with an app key. No carrier service runs here.
package com.sdk.base.framework.utils.status;

import com.sdk.base.module.manager.SdkBootstrap;

public final class SdkStatusChecker {

    private SdkStatusChecker() {
    }

    public static boolean isReady() {
        return SdkBootstrap.isInitialized();
    }
}
