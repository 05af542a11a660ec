package com.wellatro.news.ui.settings.bindMobile.presenter;

import com.wellatro.infrastructure.presentation.BasePresenter;

/**
 * Presenter that fetches a fresh image captcha.
 */
public interface ImageCaptchaContract$IImageCaptchaPresenter extends BasePresenter {
    void OnRefreshImageCaptcha();
}
