/*
 * Implements the HTTP callback by writing each success payload, or each error's content string, to
 * the debug log under one fixed tag.
 */
package com.zennovik;

import android.util.Log;

import com.zennovik.interfaces.IhttpCallBack;

public final class LogCallback implements IhttpCallBack {

    /**
     * 日志标记
     */
    final static String TAG = "AdWinRewardViewCacheAda";

    //请求成功

    @Override
    public final void onSuccess(final Object data, final int method, final Object[] args) {
        Log.d(TAG, "onSuccess: " + data);
    }

    //请求失败

    @Override
    public final void onError(final String data, final int method, final int errorCode, final Object[] args) {
        // The method id, error code and arguments do not appear in the message.
        Log.d(TAG, "onError: " + "content:" + data);
    }

}
