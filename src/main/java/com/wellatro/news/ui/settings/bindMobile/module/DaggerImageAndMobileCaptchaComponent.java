/*
 * Supplies the first-step bind-mobile and change-mobile fragments with an image-captcha presenter
 * and a mobile-captcha presenter, each built from a module that the caller hands to the builder.
 * Callers get a builder, set both modules, call build, and then pass a fragment to one of the
 * inject overloads. Each overload forwards to a matching helper that sets both presenters through
 * that fragment's members injector. No presenter is cached: every inject call asks each module for
 * a new presenter, so injecting the same fragment twice replaces its presenters with new objects.
 */
package com.wellatro.news.ui.settings.bindMobile.module;

import com.wellatro.news.ui.settings.bindMobile.changeBindMobile.ChangeBindMobileStep1Fragment;
import com.wellatro.news.ui.settings.bindMobile.changeBindMobile.ChangeBindMobileStep1Fragment_MembersInjector;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindStep1Fragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindStep1Fragment_MembersInjector;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindStep1Fragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindStep1Fragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerImageAndMobileCaptchaComponent implements ImageAndMobileCaptchaComponent {
   /**
    * Module references taken from the builder; build() has already rejected a missing module, so
    * the presenter calls below never get a null module from a built component.
    */
   public ImageCaptchaModule imageCaptchaModule;
   public MobileCaptchaModule mobileCaptchaModule;

   /**
    * Private, so the only way to get an instance is Builder.build(), which checks both modules
    * before calling this.
    */
   private DaggerImageAndMobileCaptchaComponent(DaggerImageAndMobileCaptchaComponent.Builder builder) {
      this.initialize(builder);
   }

   public static DaggerImageAndMobileCaptchaComponent.Builder builder() {
      return new DaggerImageAndMobileCaptchaComponent.Builder();
   }

   /**
    * Only the references are copied, so setting another module on the builder after build() leaves
    * this component unchanged.
    */
   public final void initialize(final DaggerImageAndMobileCaptchaComponent.Builder builder) {
      this.imageCaptchaModule = builder.imageCaptchaModule;
      this.mobileCaptchaModule = builder.mobileCaptchaModule;
   }

   /**
    * Sets the image-captcha presenter first and then the mobile-captcha presenter, each from a
    * fresh createPresenter call on the held module, and returns the same instance it was given.
    */
   public final ChangeBindMobileStep1Fragment injectChangeBindMobileStep1Fragment(ChangeBindMobileStep1Fragment instance) {
      ChangeBindMobileStep1Fragment_MembersInjector.injectImageCaptchaPresenter(instance, ImageCaptchaModule_CreatePresenterFactory.proxyCreatePresenter(this.imageCaptchaModule));
      ChangeBindMobileStep1Fragment_MembersInjector.injectGetMobileCaptchaPresenter(instance, MobileCaptchaModule_CreatePresenterFactory.proxyCreatePresenter(this.mobileCaptchaModule));
      return instance;
   }

   /**
    * Same two-step wiring as above, but the light fragment's injector names its mobile setter
    * injectMobileCaptchaPresenter instead of injectGetMobileCaptchaPresenter.
    */
   public final LightMobileBindStep1Fragment injectLightMobileBindStep1Fragment(LightMobileBindStep1Fragment instance) {
      LightMobileBindStep1Fragment_MembersInjector.injectImageCaptchaPresenter(instance, ImageCaptchaModule_CreatePresenterFactory.proxyCreatePresenter(this.imageCaptchaModule));
      LightMobileBindStep1Fragment_MembersInjector.injectMobileCaptchaPresenter(instance, MobileCaptchaModule_CreatePresenterFactory.proxyCreatePresenter(this.mobileCaptchaModule));
      return instance;
   }

   public final MobileBindStep1Fragment injectMobileBindStep1Fragment(MobileBindStep1Fragment instance) {
      MobileBindStep1Fragment_MembersInjector.injectGetImageCaptchaPresenter(instance, ImageCaptchaModule_CreatePresenterFactory.proxyCreatePresenter(this.imageCaptchaModule));
      MobileBindStep1Fragment_MembersInjector.injectGetMobileCaptchaPresenter(instance, MobileCaptchaModule_CreatePresenterFactory.proxyCreatePresenter(this.mobileCaptchaModule));
      return instance;
   }

   /**
    * The inject overloads drop the returned fragment, because the presenters are set in place on
    * the object passed in.
    */
   @Override
   public void inject(ChangeBindMobileStep1Fragment fragment) {
      this.injectChangeBindMobileStep1Fragment(fragment);
   }

   @Override
   public void inject(LightMobileBindStep1Fragment fragment) {
      this.injectLightMobileBindStep1Fragment(fragment);
   }

   @Override
   public void inject(MobileBindStep1Fragment fragment) {
      this.injectMobileBindStep1Fragment(fragment);
   }

   /**
    * Collects both modules: the setters reject null at once, and build() rejects any module that
    * is still unset.
    */
   public static final class Builder {
      public ImageCaptchaModule imageCaptchaModule;
      public MobileCaptchaModule mobileCaptchaModule;

      private Builder() {
      }

      /**
       * Checks the image module before the mobile one, so with neither set the
       * IllegalStateException names only ImageCaptchaModule; these checks also catch a null
       * written straight into the public fields, which skips the setters.
       */
      public ImageAndMobileCaptchaComponent build() {
         if (this.imageCaptchaModule == null) {
            throw new IllegalStateException(ImageCaptchaModule.class.getCanonicalName() + " must be set");
         } else if (this.mobileCaptchaModule == null) {
            throw new IllegalStateException(MobileCaptchaModule.class.getCanonicalName() + " must be set");
         } else {
            return new DaggerImageAndMobileCaptchaComponent(this);
         }
      }

      /**
       * Preconditions.checkNotNull throws a NullPointerException on null, so a bad argument fails
       * here rather than at build(); returns this builder so calls can be chained.
       */
      public DaggerImageAndMobileCaptchaComponent.Builder imageCaptchaModule(ImageCaptchaModule imageCaptchaModule) {
         this.imageCaptchaModule = Preconditions.checkNotNull(imageCaptchaModule);
         return this;
      }

      public DaggerImageAndMobileCaptchaComponent.Builder mobileCaptchaModule(MobileCaptchaModule mobileCaptchaModule) {
         this.mobileCaptchaModule = Preconditions.checkNotNull(mobileCaptchaModule);
         return this;
      }
   }
}
