package com.wellatro.news.ui.settings.bindMobile.presenter;

import com.wellatro.news.ui.settings.bindMobile.Bean.ImageCaptchaResponse;

/**
 * Finish receives both success responses (errcode 0) and failure responses.
 */
public interface ImageCaptchaContract$ImageCaptchaView {
    void refreshImageCaptchaStart();
    void refreshImageCaptchaFinish(ImageCaptchaResponse response);
}
