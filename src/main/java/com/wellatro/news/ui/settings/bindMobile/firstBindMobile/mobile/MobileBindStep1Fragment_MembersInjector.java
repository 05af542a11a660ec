/*
 * Fills the two public presenter fields of MobileBindStep1Fragment from Dagger providers. Each
 * injectMembers call takes one new value from each provider, image captcha first and mobile
 * captcha second, and assigns it. The static inject methods each assign one field, which requires
 * those fields to be public.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBindStep1Fragment_MembersInjector implements MembersInjector<MobileBindStep1Fragment> {
  private final Provider<ImageCaptchaContract.IImageCaptchaPresenter> getImageCaptchaPresenterProvider;

  private final Provider<MobileCaptChaContract.IMobileCaptchaPresenter> getMobileCaptchaPresenterProvider;

  public MobileBindStep1Fragment_MembersInjector(Provider<ImageCaptchaContract.IImageCaptchaPresenter> getImageCaptchaPresenterProvider,
      Provider<MobileCaptChaContract.IMobileCaptchaPresenter> getMobileCaptchaPresenterProvider) {
    this.getImageCaptchaPresenterProvider = getImageCaptchaPresenterProvider;
    this.getMobileCaptchaPresenterProvider = getMobileCaptchaPresenterProvider;
  }

  @Override
  public void injectMembers(MobileBindStep1Fragment instance) {
    injectGetImageCaptchaPresenter(instance, getImageCaptchaPresenterProvider.get());
    injectGetMobileCaptchaPresenter(instance, getMobileCaptchaPresenterProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so a provider returning null leaves the
   * fragment's null guards to handle it.
   */
  public static void injectGetImageCaptchaPresenter(MobileBindStep1Fragment instance,
      ImageCaptchaContract.IImageCaptchaPresenter getImageCaptchaPresenter) {
    instance.getImageCaptchaPresenter = getImageCaptchaPresenter;
  }

  public static void injectGetMobileCaptchaPresenter(MobileBindStep1Fragment instance,
      MobileCaptChaContract.IMobileCaptchaPresenter getMobileCaptchaPresenter) {
    instance.getMobileCaptchaPresenter = getMobileCaptchaPresenter;
  }
}
