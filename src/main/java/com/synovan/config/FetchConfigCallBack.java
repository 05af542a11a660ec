/*
 * Passes an AppClient HTTP result on to the config manager. A successful reply is unsigned with
 * AesUtils and parsed by parseConfig, after which FetchCallback.onSuccess runs. Network errors,
 * and any exception thrown while unsigning or parsing, go to FetchCallback.onFail instead. A null
 * FetchCallback is allowed and skipped.
 */
package com.synovan.config;

import android.util.Log;

import com.synovan.interfaces.IhttpCallBack;
import com.synovan.sdkutils.AesUtils;
import com.synovan.start.ZennovikGroupMobiLogUtil;

/**
 * 拉取配置接口回调：解密响应，交由 MediationConfigManager 解析，并回调 FetchCallback。
 */
final class FetchConfigCallBack implements IhttpCallBack {
    FetchConfigCallBack(MediationConfigManager manager, MediationConfigManager.FetchCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    final MediationConfigManager manager;
    final MediationConfigManager.FetchCallback callback;

    @Override
    public void onError(String err) {
        ZennovikGroupMobiLogUtil.d(TAG, "fetchConfig onError: " + err);
        if (callback != null) {
            callback.onFail(err);
        }
    }

    @Override
    public void onSuccess(String response) {
        try {
            ZennovikGroupMobiLogUtil.d(TAG, "fetchConfig onSuccess: " + response);
            // A null response makes toString throw, and the catch below then reports it through
            // onFail like a parse error.
            String jsonResponse = AesUtils.unSign(response.toString());
            ZennovikGroupMobiLogUtil.d(TAG, "fetchConfig 解密后: " + jsonResponse);
            manager.parseConfig(jsonResponse);
            if (callback != null) {
                // Only reached when parseConfig returned without throwing.
                callback.onSuccess();
            }
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(TAG, "fetchConfig 解析失败 " + Log.getStackTraceString(e));
            if (callback != null) {
                callback.onFail("解析配置失败: " + e.getMessage());
            }
        }
    }

    /**
     * Same tag as MediationConfigManager, so fetch and parse logs appear under one name.
     */
    private static final String TAG = "MediationConfigManager";
}
