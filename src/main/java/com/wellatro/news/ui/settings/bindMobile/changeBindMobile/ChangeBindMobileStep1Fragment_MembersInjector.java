/*
 * Fills the two presenter fields of ChangeBindMobileStep1Fragment from providers given at
 * construction. Each injectMembers call takes one fresh get() from each provider, image captcha
 * first. The static helpers assign the fragment's public fields directly, so they also work
 * without an injector instance.
 */
package com.wellatro.news.ui.settings.bindMobile.changeBindMobile;

import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeBindMobileStep1Fragment_MembersInjector implements MembersInjector<ChangeBindMobileStep1Fragment> {
  private final Provider<ImageCaptchaContract.IImageCaptchaPresenter> imageCaptchaPresenterProvider;

  private final Provider<MobileCaptChaContract.IMobileCaptchaPresenter> getMobileCaptchaPresenterProvider;

  public ChangeBindMobileStep1Fragment_MembersInjector(Provider<ImageCaptchaContract.IImageCaptchaPresenter> imageCaptchaPresenterProvider,
      Provider<MobileCaptChaContract.IMobileCaptchaPresenter> getMobileCaptchaPresenterProvider) {
    this.imageCaptchaPresenterProvider = imageCaptchaPresenterProvider;
    this.getMobileCaptchaPresenterProvider = getMobileCaptchaPresenterProvider;
  }

  @Override
  public void injectMembers(ChangeBindMobileStep1Fragment instance) {
    // Whether the fragment gets shared or new presenters depends entirely on what these providers
    // return.
    injectImageCaptchaPresenter(instance, imageCaptchaPresenterProvider.get());
    injectGetMobileCaptchaPresenter(instance, getMobileCaptchaPresenterProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null presenter is stored as given.
   */
  public static void injectImageCaptchaPresenter(ChangeBindMobileStep1Fragment instance,
      ImageCaptchaContract.IImageCaptchaPresenter imageCaptchaPresenter) {
    instance.imageCaptchaPresenter = imageCaptchaPresenter;
  }

  public static void injectGetMobileCaptchaPresenter(ChangeBindMobileStep1Fragment instance,
      MobileCaptChaContract.IMobileCaptchaPresenter getMobileCaptchaPresenter) {
    instance.getMobileCaptchaPresenter = getMobileCaptchaPresenter;
  }
}
