package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile;

import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

import dagger.MembersInjector;

/**
 * Assigns the presenter fields directly, so they must stay public and non-final. The component's
 * inject(...) calls these during onCreateView.
 */
public final class MobileBindStep1Fragment_MembersInjector implements MembersInjector<MobileBindStep1Fragment> {
  public static void injectGetImageCaptchaPresenter(MobileBindStep1Fragment instance,
      ImageCaptchaContract.IImageCaptchaPresenter getImageCaptchaPresenter) {
    instance.getImageCaptchaPresenter = getImageCaptchaPresenter;
  }

  public static void injectGetMobileCaptchaPresenter(MobileBindStep1Fragment instance,
      MobileCaptChaContract.IMobileCaptchaPresenter getMobileCaptchaPresenter) {
    instance.getMobileCaptchaPresenter = getMobileCaptchaPresenter;
  }
}
