/*
 * Sets the two presenter fields of a LightMobileBindStep2Fragment by direct field assignment, one
 * static method per field.
 */
package unnamed;

import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindStep2Fragment;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

public final class LightMobileBindStep2FragmentInjector implements MembersInjector<LightMobileBindStep2Fragment> {
  /**
   * Each method just overwrites its field, so a second call replaces the earlier presenter, and
   * the two methods may run in either order.
   */
  public static void injectMobileBindPresenter(LightMobileBindStep2Fragment instance,
      MobileBindVerifyContract.IMobileBindVerifyPresenter mobileBindPresenter) {
    instance.mobileBindPresenter = mobileBindPresenter;
  }

  public static void injectMobileCaptchaPresenter(LightMobileBindStep2Fragment instance,
      MobileCaptChaContract.IMobileCaptchaPresenter mobileCaptchaPresenter) {
    instance.mobileCaptchaPresenter = mobileCaptchaPresenter;
  }
}
