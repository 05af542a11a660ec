package unnamed;

import com.wellatro.news.ui.settings.bindMobile.changeBindMobile.ChangeBindMobileStep1Fragment;
import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaPresenter;

/**
 * Static helpers assign the fragment's fields directly, so those fields cannot be private.
 */
public final class ChangeBindMobileStep1FragmentMembersInjector
        implements MembersInjector<ChangeBindMobileStep1Fragment> {

    public static void injectMobileCaptchaPresenter(
            ChangeBindMobileStep1Fragment instance, MobileCaptchaView mobileCaptchaPresenter) {
        // The field getMobileCaptchaPresenter receives the MobileCaptchaView instance.
        instance.getMobileCaptchaPresenter = mobileCaptchaPresenter;
    }

    public static void injectImageCaptchaPresenter(
            ChangeBindMobileStep1Fragment instance, ImageCaptchaPresenter imageCaptchaPresenter) {
        instance.imageCaptchaPresenter = imageCaptchaPresenter;
    }
}
