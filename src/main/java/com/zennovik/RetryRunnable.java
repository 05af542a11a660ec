/*
 * Re-runs an AdInfoServer request with its saved action and arguments, logging the current
 * retryCount first; nothing runs when lastArgs is null.
 */
package com.zennovik;

import android.util.Log;

public final class RetryRunnable implements Runnable {

    public final AdInfoServer server; // 持有外部类的引用

    public RetryRunnable(AdInfoServer server) {
        this.server = server;
    }

    @Override
    public final void run() {
        final int current = server.retryCount;
        Log.d("GetAdInfoServer", "onError: 正在执行第 " + current + " 次重试...");

        Object[] object = server.lastArgs;

        if (object != null) {
            //用上次的参数重新执行请求
            server.execute(server.requestAction, object);
        }
    }
}
