/*
 * Adapts MobileCaptchaModule.createPresenter to the Factory interface; get() forwards to the
 * static proxy, which the components also call directly.
 */
package com.wellatro.news.ui.settings.bindMobile.module;

import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileCaptchaModule_CreatePresenterFactory implements Factory<MobileCaptChaContract.IMobileCaptchaPresenter> {
   public final MobileCaptchaModule module;

   public MobileCaptchaModule_CreatePresenterFactory(MobileCaptchaModule module) {
      this.module = module;
   }

   @Override
   public MobileCaptChaContract.IMobileCaptchaPresenter get() {
      return proxyCreatePresenter(module);
   }

   /**
    * Makes a new presenter per call; a null from createPresenter raises a NullPointerException
    * with the message shown, and a null instance throws before that.
    */
   public static MobileCaptChaContract.IMobileCaptchaPresenter proxyCreatePresenter(MobileCaptchaModule instance) {
      return Preconditions.checkNotNull(instance.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
