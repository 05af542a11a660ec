package com.wellatro.news.ui.settings.bindMobile.presenter;

import android.content.Context;

import com.wellatro.news.ui.settings.bindMobile.Bean.MobileBindVerifyResponse;

/**
 * 绑定手机View
 */
public interface MobileBindVerifyContract$MobileBindVerifyView {
    Context context();
    void bindMobileVerifyStart();
    void bindMobileVerifyFinish(MobileBindVerifyResponse response);
    /**
     * Called only when a token-based bind fails with error code 246.
     */
    void bindMobileVerify246Error(MobileBindVerifyResponse response);
    void bindMobileInvalidInput(String msg);
}
