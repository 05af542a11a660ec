package com.wellatro.news.ui.settings.bindMobile.presenter;

import androidx.annotation.NonNull;

import com.wellatro.infrastructure.presentation.BasePresenter;

public interface MobileBindVerifyContract$IMobileBindVerifyPresenter extends BasePresenter {
    void bindMobileVerify(String mobileNumWithoutPrefix, String mobileVerifyPin, String deviceId);

    /**
     * Also sends a password, which must be non-empty and at least six characters long.
     */
    void bindMobileVerify(String mobileNumWithoutPrefix, String mobileVerifyPin, @NonNull String password, String deviceId);

    void JGBindMobileVerify(String token, boolean isForceUnbind);
}
