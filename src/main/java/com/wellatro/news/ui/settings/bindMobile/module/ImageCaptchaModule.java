/*
 * Holds the image-captcha view given at construction and wraps it in a new ImageCaptchaPresenter
 * each time createPresenter is called, so every injection gets its own presenter for the same
 * view.
 */
package com.wellatro.news.ui.settings.bindMobile.module;

import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaPresenter;

import dagger.Provides;

@dagger.Module
public class ImageCaptchaModule {
   public final ImageCaptchaContract.ImageCaptchaView imageCaptchaView;

   public ImageCaptchaModule(ImageCaptchaContract.ImageCaptchaView view) {
      this.imageCaptchaView = view;
   }

   @Provides
   public ImageCaptchaContract.IImageCaptchaPresenter createPresenter() {
      return new ImageCaptchaPresenter(this.imageCaptchaView);
   }
}
