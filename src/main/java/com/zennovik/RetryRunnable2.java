package com.zennovik;

import android.util.Log;

public final class RetryRunnable2 implements Runnable
{
    public final XhMobiInitServer server;

    public RetryRunnable2(XhMobiInitServer serverOuter)
    {
        server = serverOuter;
    }

    @Override
    public final void run()
    {
        // 重新请求广告配置
        String TAG = "XhMobiInitServer";
        Log.d(TAG, "onError: 正在执行第 " + this.server.retryCount + " 次重试...");
        this.server.requestAdConfig(this.server.context, this.server.appId, this.server.userId);
    }
}
