package com.synovan.sdkutils;

import com.synovan.interfaces.IhttpCallBack;

/**
 * Sends a signed body by POST on the shared pool; AppHttpClient$1 does the request and answers
 * the callback.
 */
public final class AppHttpClient {

    private AppHttpClient() {
    }

    public static void sendPost(String url, String signParams, IhttpCallBack ihttpCallBack) {
        if (url == null || signParams == null || ihttpCallBack == null) {
            return;
        }
        // The holder's instance creates the shared pool on first use.
        ThreadPoolUtils utils = ThreadPoolUtils.ThreadPoolUtilsHolder.threadPoolUtils;
        utils.threadPool.execute(new AppHttpClient$1(url, signParams, ihttpCallBack));
    }
}
