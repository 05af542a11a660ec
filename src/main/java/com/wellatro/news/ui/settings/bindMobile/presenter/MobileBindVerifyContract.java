package com.wellatro.news.ui.settings.bindMobile.presenter;

import androidx.annotation.NonNull;
import com.wellatro.infrastructure.presentation.BasePresenter;
import android.content.Context;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileBindVerifyResponse;

/**
 * Contract between the view and the presenter of this screen.
 */
public interface MobileBindVerifyContract {

    interface IMobileBindVerifyPresenter extends BasePresenter {
        void bindMobileVerify(String mobileNumWithoutPrefix, String mobileVerifyPin, String deviceId);

        /**
         * Also sends a password, which must be non-empty and at least six characters long.
         */
        void bindMobileVerify(String mobileNumWithoutPrefix, String mobileVerifyPin, @NonNull String password, String deviceId);

        void JGBindMobileVerify(String token, boolean isForceUnbind);
    }

    /**
     * 绑定手机View
     */
    interface MobileBindVerifyView {
        Context context();
        void bindMobileVerifyStart();
        void bindMobileVerifyFinish(MobileBindVerifyResponse response);
        /**
         * Called only when a token-based bind fails with error code 246.
         */
        void bindMobileVerify246Error(MobileBindVerifyResponse response);
        void bindMobileInvalidInput(String msg);
    }
}
