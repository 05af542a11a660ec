/*
 * Fills the two presenter fields of LightMobileBindStep2Fragment from providers, which is how the
 * component's inject call supplies the fragment. Each injectMembers call asks each provider once,
 * the captcha presenter first, and writes the results straight into the public fields. The static
 * helpers each do a single assignment and can be called on their own.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LightMobileBindStep2Fragment_MembersInjector implements MembersInjector<LightMobileBindStep2Fragment> {
  private final Provider<MobileCaptChaContract.IMobileCaptchaPresenter> mobileCaptchaPresenterProvider;

  private final Provider<MobileBindVerifyContract.IMobileBindVerifyPresenter> mobileBindPresenterProvider;

  /**
   * Keeps providers rather than instances, so each injection receives whatever each provider
   * returns at that moment.
   */
  public LightMobileBindStep2Fragment_MembersInjector(Provider<MobileCaptChaContract.IMobileCaptchaPresenter> mobileCaptchaPresenterProvider,
      Provider<MobileBindVerifyContract.IMobileBindVerifyPresenter> mobileBindPresenterProvider) {
    this.mobileCaptchaPresenterProvider = mobileCaptchaPresenterProvider;
    this.mobileBindPresenterProvider = mobileBindPresenterProvider;
  }

  @Override
  public void injectMembers(LightMobileBindStep2Fragment instance) {
    injectMobileCaptchaPresenter(instance, mobileCaptchaPresenterProvider.get());
    injectMobileBindPresenter(instance, mobileBindPresenterProvider.get());
  }

  public static void injectMobileCaptchaPresenter(
      LightMobileBindStep2Fragment instance,
      MobileCaptChaContract.IMobileCaptchaPresenter mobileCaptchaPresenter) {
    instance.mobileCaptchaPresenter = mobileCaptchaPresenter;
  }

  public static void injectMobileBindPresenter(
      LightMobileBindStep2Fragment instance,
      MobileBindVerifyContract.IMobileBindVerifyPresenter mobileBindPresenter) {
    instance.mobileBindPresenter = mobileBindPresenter;
  }
}
