/*
 * Static helpers that inject the two captcha presenters into a ChangeBindMobileStep1Fragment by
 * assigning its fields directly.
 */
package unnamed;

import com.wellatro.news.ui.settings.bindMobile.changeBindMobile.ChangeBindMobileStep1Fragment;
import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

public final class ChangeBindMobileStep1FragmentMembersInjector
        implements MembersInjector<ChangeBindMobileStep1Fragment> {

    /**
     * Stores the presenter in the fragment's getMobileCaptchaPresenter field. There is no null
     * check, so a null argument is stored as is.
     */
    public static void injectMobileCaptchaPresenter(
            ChangeBindMobileStep1Fragment instance,
            MobileCaptChaContract.IMobileCaptchaPresenter mobileCaptchaPresenter) {
        instance.getMobileCaptchaPresenter = mobileCaptchaPresenter;
    }

    public static void injectImageCaptchaPresenter(
            ChangeBindMobileStep1Fragment instance,
            ImageCaptchaContract.IImageCaptchaPresenter imageCaptchaPresenter) {
        instance.imageCaptchaPresenter = imageCaptchaPresenter;
    }
}
