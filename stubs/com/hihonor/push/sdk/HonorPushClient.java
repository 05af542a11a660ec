// Stand-in for the Honor push SDK (not served by any registry): a push that registers nothing.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        // No Honor push service is present.
        return false;
    }

    public void init(Context context, boolean autoInit) {
    }
}
