// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// outcome and progress of a LiveCloudHttp request.
package com.qihoo.livecloud.network;

public interface HttpCallBack {
    void onSuccess(String response);

    void onFailed(int code, String message);

    void onProgressAdd(int bytes);
}
