/*
 * Receives the outcome of a WeChat login: a token with its user, a failure message, or a cancel.
 */
package com.wellatro.share2.auth.wechat;

import androidx.annotation.NonNull;

public interface OnAuthListener {
    void onSuccess(@NonNull WechatAuthToken wechatAuthToken, @NonNull WechatUser wechatUser);

    void onFail(String errMsg);

    void onCancel();
}
