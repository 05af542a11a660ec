/*
 * Sets the two presenter fields of MobileBindStep2Fragment from providers given at construction.
 * injectMembers calls get on each provider once per injection, captcha presenter first and bind
 * presenter second, and passes the results to the static setters, which can also be called on
 * their own to set a single field.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBindStep2Fragment_MembersInjector implements MembersInjector<MobileBindStep2Fragment> {
  private final Provider<MobileCaptChaContract.IMobileCaptchaPresenter> getMobileCaptchaPresenterProvider;

  private final Provider<MobileBindVerifyContract.IMobileBindVerifyPresenter> mobileBindPresenterProvider;

  public MobileBindStep2Fragment_MembersInjector(Provider<MobileCaptChaContract.IMobileCaptchaPresenter> getMobileCaptchaPresenterProvider,
      Provider<MobileBindVerifyContract.IMobileBindVerifyPresenter> mobileBindPresenterProvider) {
    this.getMobileCaptchaPresenterProvider = getMobileCaptchaPresenterProvider;
    this.mobileBindPresenterProvider = mobileBindPresenterProvider;
  }

  @Override
  public void injectMembers(MobileBindStep2Fragment instance) {
    // Each injection takes values from the providers again; whether they are new instances depends
    // on how the providers supply them.
    injectGetMobileCaptchaPresenter(instance, getMobileCaptchaPresenterProvider.get());
    injectMobileBindPresenter(instance, mobileBindPresenterProvider.get());
  }

  public static void injectGetMobileCaptchaPresenter(
      MobileBindStep2Fragment instance,
      MobileCaptChaContract.IMobileCaptchaPresenter getMobileCaptchaPresenter) {
    instance.getMobileCaptchaPresenter = getMobileCaptchaPresenter;
  }

  public static void injectMobileBindPresenter(
      MobileBindStep2Fragment instance,
      MobileBindVerifyContract.IMobileBindVerifyPresenter mobileBindPresenter) {
    instance.mobileBindPresenter = mobileBindPresenter;
  }
}
