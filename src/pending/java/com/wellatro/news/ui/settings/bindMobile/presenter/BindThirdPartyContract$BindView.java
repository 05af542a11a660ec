package com.wellatro.news.ui.settings.bindMobile.presenter;

import android.content.Context;

import com.wellatro.news.data.HipuAccount;

/**
 * Callbacks from BindThirdPresenter during a WeChat bind.
 */
public interface BindThirdPartyContract$BindView {
    Context context();
    void bindStart();
    void bindSuccess();
    void bindFailed(int errorCode, String msg);
    /**
     * Called instead of bindFailed when the error code equals ERROR_BIND_EXIST_SAME, and receives
     * the token that was sent.
     */
    void bind1314Error(int errorCode, String msg, HipuAccount.ThirdPartyToken token);
    void showProgress(boolean show);
}
