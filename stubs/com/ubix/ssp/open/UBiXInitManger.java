// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open;

import android.content.Context;

public class UBiXInitManger {
    private static UBiXInitManger instance;

    private String appId;
    private UBiXAdSetting setting;

    private UBiXInitManger() {
    }

    public static synchronized UBiXInitManger getInstance(Context context) {
        if (instance == null) {
            instance = new UBiXInitManger();
        }
        return instance;
    }

    /** Keeps the settings; with no SDK behind it every later ad request answers no ad. */
    public void launchSDK(String appId, UBiXAdSetting setting) {
        this.appId = appId;
        this.setting = setting;
    }
}
