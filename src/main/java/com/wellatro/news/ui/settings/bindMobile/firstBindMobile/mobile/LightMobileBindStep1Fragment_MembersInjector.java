/*
 * Fills the two presenter fields of LightMobileBindStep1Fragment from a pair of Dagger providers.
 * injectMembers fetches one presenter from each provider and assigns the fields directly, so those
 * fields must stay non-private for the assignments to compile.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LightMobileBindStep1Fragment_MembersInjector implements MembersInjector<LightMobileBindStep1Fragment> {
  private final Provider<ImageCaptchaContract.IImageCaptchaPresenter> imageCaptchaPresenterProvider;

  private final Provider<MobileCaptChaContract.IMobileCaptchaPresenter> mobileCaptchaPresenterProvider;

  public LightMobileBindStep1Fragment_MembersInjector(
      Provider<ImageCaptchaContract.IImageCaptchaPresenter> imageCaptchaPresenterProvider,
      Provider<MobileCaptChaContract.IMobileCaptchaPresenter> mobileCaptchaPresenterProvider) {
    this.imageCaptchaPresenterProvider = imageCaptchaPresenterProvider;
    this.mobileCaptchaPresenterProvider = mobileCaptchaPresenterProvider;
  }

  @Override
  public void injectMembers(
      LightMobileBindStep1Fragment instance) {
    // Each call asks the providers again, so the returned presenters depend on each provider's
    // scoping.
    injectImageCaptchaPresenter(instance, imageCaptchaPresenterProvider.get());
    injectMobileCaptchaPresenter(instance, mobileCaptchaPresenterProvider.get());
  }

  /**
   * Static so a single field can be set from an already-built presenter without going through a
   * provider.
   */
  public static void injectImageCaptchaPresenter(
      LightMobileBindStep1Fragment instance,
      ImageCaptchaContract.IImageCaptchaPresenter imageCaptchaPresenter) {
    instance.imageCaptchaPresenter = imageCaptchaPresenter;
  }

  public static void injectMobileCaptchaPresenter(
      LightMobileBindStep1Fragment instance,
      MobileCaptChaContract.IMobileCaptchaPresenter mobileCaptchaPresenter) {
    instance.mobileCaptchaPresenter = mobileCaptchaPresenter;
  }
}
