// Stand-in for the Ximalaya open SDK (not served by any registry): sign-in is not available.
package com.ximalaya.ting.android.opensdk.auth.model;

import android.content.Context;

public class XmlyAuthInfo {
    private final String appKey;
    private final String redirectUrl;
    private final String packageId;

    public XmlyAuthInfo(Context context, String appKey, String redirectUrl, String packageId) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.packageId = packageId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getPackageId() {
        return packageId;
    }
}
