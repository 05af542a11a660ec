package com.wellatro.news.ui.settings.bindMobile.presenter;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.news.ui.settings.bindMobile.Bean.ImageCaptchaResponse;

/**
 * Contract between the view and the presenter of this screen.
 */
public interface ImageCaptchaContract {

    /**
     * Presenter that fetches a fresh image captcha.
     */
    interface IImageCaptchaPresenter extends BasePresenter {
        void OnRefreshImageCaptcha();
    }

    /**
     * Finish receives both success responses (errcode 0) and failure responses.
     */
    interface ImageCaptchaView {
        void refreshImageCaptchaStart();
        void refreshImageCaptchaFinish(ImageCaptchaResponse response);
    }
}
