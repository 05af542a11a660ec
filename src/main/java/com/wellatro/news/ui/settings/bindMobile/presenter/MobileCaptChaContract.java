package com.wellatro.news.ui.settings.bindMobile.presenter;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.news.ui.settings.bindMobile.Bean.MobileCaptchaResponse;

/**
 * Contract between the view and the presenter of this screen.
 */
public interface MobileCaptChaContract {

    interface IMobileCaptchaPresenter extends BasePresenter {
        void getMobileCaptcha(String mobileNumberWithoutPrefix, String imageCaptchaId, String imageCaptcha, boolean isForceUnbind);
        /**
         * Overload without a mobile number; the other parameters match the first form.
         */
        void getMobileCaptcha(String imageCaptchaId, String imageCaptcha, boolean isForceUnbind);
    }

    interface MobileCaptchaView {
        void getMobileCaptchaStart();

        void getMobileCaptchaFinish(MobileCaptchaResponse response);

        /**
         * A separate outcome from getMobileCaptchaFinish, also given a MobileCaptchaResponse.
         */
        void getMobileCaptchaBindOtherAccount(MobileCaptchaResponse response);

        void getMobileCaptchaInvalidInput(String msg);
    }
}
