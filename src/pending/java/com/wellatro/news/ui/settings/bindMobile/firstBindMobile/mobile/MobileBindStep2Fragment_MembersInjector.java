package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

import dagger.MembersInjector;

/**
 * Assigns the two fields directly, which needs them to be non-private. This is why the fragment
 * declares them public.
 */
public final class MobileBindStep2Fragment_MembersInjector implements MembersInjector<MobileBindStep2Fragment> {
  public static void injectGetMobileCaptchaPresenter(
      MobileBindStep2Fragment instance,
      MobileCaptChaContract.IMobileCaptchaPresenter getMobileCaptchaPresenter) {
    // Overwrites any presenter already set; there is no null check.
    instance.getMobileCaptchaPresenter = getMobileCaptchaPresenter;
  }

  public static void injectMobileBindPresenter(
      MobileBindStep2Fragment instance,
      MobileBindVerifyContract.IMobileBindVerifyPresenter mobileBindPresenter) {
    instance.mobileBindPresenter = mobileBindPresenter;
  }
}
