package com.wellatro.news.ui.settings.bindMobile.changeBindMobile;

import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

import dagger.MembersInjector;

/**
 * This writes the injected presenters straight into the fragment's public fields. Making those
 * fields private or renaming them breaks this assignment.
 */
public final class ChangeBindMobileStep1Fragment_MembersInjector implements MembersInjector<ChangeBindMobileStep1Fragment> {
  public static void injectImageCaptchaPresenter(ChangeBindMobileStep1Fragment instance,
      ImageCaptchaContract.IImageCaptchaPresenter imageCaptchaPresenter) {
    instance.imageCaptchaPresenter = imageCaptchaPresenter;
  }

  public static void injectGetMobileCaptchaPresenter(ChangeBindMobileStep1Fragment instance,
      MobileCaptChaContract.IMobileCaptchaPresenter getMobileCaptchaPresenter) {
    instance.getMobileCaptchaPresenter = getMobileCaptchaPresenter;
  }
}
