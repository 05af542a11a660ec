// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SDMSDK {
    private static final SDMSDK INSTANCE = new SDMSDK();
    private SDMInitConfig config;

    private SDMSDK() {
    }

    public static SDMSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SDMInitConfig config) {
        this.config = config;
    }

    /** The SDK is not present, so start always fails. */
    public void start(InitCallBack callBack) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.fail("the SDM ad SDK is not present"));
        }
    }

    public interface InitCallBack {
        void success();

        void fail(String message);
    }
}
