/*
 * Dagger members-injection helpers that set the fragment's image-captcha and mobile-captcha
 * presenters by writing its fields directly. They do no null checks, and because the fragment is
 * in another package, the fields must be public.
 */
package unnamed;

import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindStep1Fragment;
import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaPresenter;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

public final class LightMobileBindStep1Fragment_MembersInjector implements MembersInjector<LightMobileBindStep1Fragment> {
    public static void injectImageCaptchaPresenter(LightMobileBindStep1Fragment instance,
        ImageCaptchaPresenter imageCaptchaPresenter) {
        instance.imageCaptchaPresenter = imageCaptchaPresenter;
    }

    public static void injectMobileCaptchaPresenter(LightMobileBindStep1Fragment instance,
        MobileCaptChaContract.IMobileCaptchaPresenter mobileCaptchaPresenter) {
        instance.mobileCaptchaPresenter = mobileCaptchaPresenter;
    }
}
