/*
 * A Dagger MembersInjector that fills the fragment's two public presenter fields from providers.
 * injectMembers asks each provider for an instance at call time and assigns the captcha presenter
 * first, then the bind presenter. The static helpers each set one field and can be called on their
 * own.
 */
package com.wellatro.news.ui.settings.bindMobile.changeBindMobile;

import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileCaptChaContract;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChangeBindMobileStep2Fragment_MembersInjector implements MembersInjector<ChangeBindMobileStep2Fragment> {
    /**
     * Providers are stored instead of instances, so each injectMembers call uses whatever its
     * provider supplies at that moment.
     */
    private final Provider<MobileCaptChaContract.IMobileCaptchaPresenter> getMobileCaptchaPresenterProvider;
    private final Provider<MobileBindVerifyContract.IMobileBindVerifyPresenter> mobileBindPresenterProvider;

    public ChangeBindMobileStep2Fragment_MembersInjector(
            Provider<MobileCaptChaContract.IMobileCaptchaPresenter> getMobileCaptchaPresenterProvider,
            Provider<MobileBindVerifyContract.IMobileBindVerifyPresenter> mobileBindPresenterProvider) {
        this.getMobileCaptchaPresenterProvider = getMobileCaptchaPresenterProvider;
        this.mobileBindPresenterProvider = mobileBindPresenterProvider;
    }

    @Override
    public void injectMembers(ChangeBindMobileStep2Fragment instance) {
        injectGetMobileCaptchaPresenter(instance, getMobileCaptchaPresenterProvider.get());
        injectMobileBindPresenter(instance, mobileBindPresenterProvider.get());
    }

    /**
     * Writes the field directly, so the fragment's field has to stay public.
     */
    public static void injectGetMobileCaptchaPresenter(
            ChangeBindMobileStep2Fragment instance, MobileCaptChaContract.IMobileCaptchaPresenter getMobileCaptchaPresenter) {
        instance.getMobileCaptchaPresenter = getMobileCaptchaPresenter;
    }

    public static void injectMobileBindPresenter(ChangeBindMobileStep2Fragment instance, MobileBindVerifyContract.IMobileBindVerifyPresenter mobileBindPresenter) {
        instance.mobileBindPresenter = mobileBindPresenter;
    }
}
