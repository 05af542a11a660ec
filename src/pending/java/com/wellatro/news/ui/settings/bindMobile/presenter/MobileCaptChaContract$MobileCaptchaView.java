package com.wellatro.news.ui.settings.bindMobile.presenter;

import com.wellatro.news.ui.settings.bindMobile.Bean.MobileCaptchaResponse;

public interface MobileCaptChaContract$MobileCaptchaView {
    void getMobileCaptchaStart();

    void getMobileCaptchaFinish(MobileCaptchaResponse response);

    /**
     * A separate outcome from getMobileCaptchaFinish, also given a MobileCaptchaResponse.
     */
    void getMobileCaptchaBindOtherAccount(MobileCaptchaResponse response);

    void getMobileCaptchaInvalidInput(String msg);
}
