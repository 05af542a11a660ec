/*
 * Stores a mobile-captcha view and a request-position string, and builds a new
 * MobileCaptchaPresenter from both on every createPresenter call. Each fragment injected through a
 * component therefore gets a distinct presenter.
 */
package com.wellatro.news.ui.settings.bindMobile.module;

import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptchaPresenter;

import dagger.Provides;

@dagger.Module
public class MobileCaptchaModule {
   /**
    * Passed to the presenter without any check; null is not rejected here.
    */
   public final String requestPosition;
   public final MobileCaptChaContract.MobileCaptchaView mobileBindView;

   public MobileCaptchaModule(MobileCaptChaContract.MobileCaptchaView mobileBindView, String requestPosition) {
      this.mobileBindView = mobileBindView;
      this.requestPosition = requestPosition;
   }

   @Provides
   public MobileCaptChaContract.IMobileCaptchaPresenter createPresenter() {
      return new MobileCaptchaPresenter(this.mobileBindView, this.requestPosition);
   }
}
