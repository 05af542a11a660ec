package com.wellatro.news.ui.settings.bindMobile.presenter;

import com.wellatro.infrastructure.presentation.BasePresenter;

public interface MobileCaptChaContract$IMobileCaptchaPresenter extends BasePresenter {
    void getMobileCaptcha(String mobileNumberWithoutPrefix, String imageCaptchaId, String imageCaptcha, boolean isForceUnbind);
    /**
     * Overload without a mobile number; the other parameters match the first form.
     */
    void getMobileCaptcha(String imageCaptchaId, String imageCaptcha, boolean isForceUnbind);
}
