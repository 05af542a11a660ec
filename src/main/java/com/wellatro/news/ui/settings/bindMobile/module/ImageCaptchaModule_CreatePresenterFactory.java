/*
 * Lets ImageCaptchaModule.createPresenter be used as a Factory: get() calls the static proxy with
 * the stored module, and the proxy calls the module and rejects a null result.
 */
package com.wellatro.news.ui.settings.bindMobile.module;

import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCaptchaModule_CreatePresenterFactory implements Factory<ImageCaptchaContract.IImageCaptchaPresenter> {
   public final ImageCaptchaModule module;

   public ImageCaptchaModule_CreatePresenterFactory(ImageCaptchaModule module) {
      this.module = module;
   }

   @Override
   public ImageCaptchaContract.IImageCaptchaPresenter get() {
      return proxyCreatePresenter(module);
   }

   /**
    * Throws a NullPointerException with the given message when createPresenter returns null, and
    * also when instance is null, since the call is made on it; the result is not cached.
    */
   public static ImageCaptchaContract.IImageCaptchaPresenter proxyCreatePresenter(ImageCaptchaModule instance) {
      return Preconditions.checkNotNull(instance.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
