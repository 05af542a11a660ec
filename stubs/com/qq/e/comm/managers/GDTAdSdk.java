// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): an ad that never fills.
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;

public final class GDTAdSdk {
    private static final GDTAdManger MANAGER = new GDTAdManger();
    private static String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartFailed(new IllegalStateException("the GDT ad SDK is not present"));
        }
    }

    public static GDTAdManger getGDTAdManger() {
        return MANAGER;
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static final class GDTAdManger {
        /** No SDK, so there is no buyer id to bid with. */
        public String getBuyerId(Map<String, Object> params) {
            return null;
        }

        public String getSDKInfo(String posId) {
            return null;
        }
    }
}
