/*
 * Supplies the second-step bind-mobile and change-mobile fragments with a mobile-captcha presenter
 * and a bind-verify presenter, each made from a module set on the builder. The flow is builder(),
 * then both module setters, then build(), then one inject overload per fragment. Each overload
 * delegates to a helper that fills the two presenter fields through the fragment's members
 * injector. Presenters are made anew on every inject call and are not shared between fragments or
 * calls.
 */
package com.wellatro.news.ui.settings.bindMobile.module;

import com.wellatro.news.ui.settings.bindMobile.changeBindMobile.ChangeBindMobileStep2Fragment;
import com.wellatro.news.ui.settings.bindMobile.changeBindMobile.ChangeBindMobileStep2Fragment_MembersInjector;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindStep2Fragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindStep2Fragment_MembersInjector;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindStep2Fragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindStep2Fragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMobileCaptchaAndBindComponent implements MobileCaptchaAndBindComponent {
   /**
    * Copied from the builder at construction and never reassigned by this class; both are non-null
    * after a successful build().
    */
   public MobileBindVertifyModule mobileBindVertifyModule;
   public MobileCaptchaModule mobileCaptchaModule;

   /**
    * Reachable only through Builder.build(), after both module checks have passed.
    */
   private DaggerMobileCaptchaAndBindComponent(DaggerMobileCaptchaAndBindComponent.Builder builder) {
      this.initialize(builder);
   }

   public static DaggerMobileCaptchaAndBindComponent.Builder builder() {
      return new DaggerMobileCaptchaAndBindComponent.Builder();
   }

   /**
    * Assigns the mobile-captcha module before the bind-verify module; the order does not matter,
    * since neither assignment reads the other field.
    */
   public final void initialize(final DaggerMobileCaptchaAndBindComponent.Builder builder) {
      this.mobileCaptchaModule = builder.mobileCaptchaModule;
      this.mobileBindVertifyModule = builder.mobileBindVertifyModule;
   }

   /**
    * Injects the mobile-captcha presenter and then the bind presenter, each from its own
    * createPresenter call, so the two presenters share only what the modules pass them.
    */
   public final ChangeBindMobileStep2Fragment injectChangeBindMobileStep2Fragment(ChangeBindMobileStep2Fragment instance) {
      ChangeBindMobileStep2Fragment_MembersInjector.injectGetMobileCaptchaPresenter(instance, MobileCaptchaModule_CreatePresenterFactory.proxyCreatePresenter(this.mobileCaptchaModule));
      ChangeBindMobileStep2Fragment_MembersInjector.injectMobileBindPresenter(instance, MobileBindVertifyModule_CreatePresenterFactory.proxyCreatePresenter(this.mobileBindVertifyModule));
      return instance;
   }

   /**
    * Same order as the change-mobile helper, but through the light fragment's injector, whose
    * captcha setter is injectMobileCaptchaPresenter.
    */
   public final LightMobileBindStep2Fragment injectLightMobileBindStep2Fragment(LightMobileBindStep2Fragment instance) {
      LightMobileBindStep2Fragment_MembersInjector.injectMobileCaptchaPresenter(instance, MobileCaptchaModule_CreatePresenterFactory.proxyCreatePresenter(this.mobileCaptchaModule));
      LightMobileBindStep2Fragment_MembersInjector.injectMobileBindPresenter(instance, MobileBindVertifyModule_CreatePresenterFactory.proxyCreatePresenter(this.mobileBindVertifyModule));
      return instance;
   }

   public final MobileBindStep2Fragment injectMobileBindStep2Fragment(MobileBindStep2Fragment instance) {
      MobileBindStep2Fragment_MembersInjector.injectGetMobileCaptchaPresenter(instance, MobileCaptchaModule_CreatePresenterFactory.proxyCreatePresenter(this.mobileCaptchaModule));
      MobileBindStep2Fragment_MembersInjector.injectMobileBindPresenter(instance, MobileBindVertifyModule_CreatePresenterFactory.proxyCreatePresenter(this.mobileBindVertifyModule));
      return instance;
   }

   /**
    * The helper's return value is ignored, because injection mutates the fragment passed in.
    */
   @Override
   public void inject(ChangeBindMobileStep2Fragment fragment) {
      this.injectChangeBindMobileStep2Fragment(fragment);
   }

   @Override
   public void inject(LightMobileBindStep2Fragment fragment) {
      this.injectLightMobileBindStep2Fragment(fragment);
   }

   @Override
   public void inject(MobileBindStep2Fragment fragment) {
      this.injectMobileBindStep2Fragment(fragment);
   }

   /**
    * Both fields must hold a module before build(); the setters refuse null, but the fields are
    * public and can still be left or set null.
    */
   public static final class Builder {
      public MobileBindVertifyModule mobileBindVertifyModule;
      public MobileCaptchaModule mobileCaptchaModule;

      private Builder() {
      }

      /**
       * Checks the mobile-captcha module first, the reverse of the field order, so with both
       * missing the error names MobileCaptchaModule; otherwise the failure message gives the
       * canonical name of whichever module is absent.
       */
      public MobileCaptchaAndBindComponent build() {
         if (this.mobileCaptchaModule == null) {
            throw new IllegalStateException(MobileCaptchaModule.class.getCanonicalName() + " must be set");
         } else if (this.mobileBindVertifyModule == null) {
            throw new IllegalStateException(MobileBindVertifyModule.class.getCanonicalName() + " must be set");
         } else {
            return new DaggerMobileCaptchaAndBindComponent(this);
         }
      }

      /**
       * Preconditions.checkNotNull throws a NullPointerException on null, so an invalid module
       * fails when it is set; returns this builder so calls can be chained.
       */
      public DaggerMobileCaptchaAndBindComponent.Builder mobileBindVertifyModule(MobileBindVertifyModule mobileBindVertifyModule) {
         this.mobileBindVertifyModule = Preconditions.checkNotNull(mobileBindVertifyModule);
         return this;
      }

      public DaggerMobileCaptchaAndBindComponent.Builder mobileCaptchaModule(MobileCaptchaModule mobileCaptchaModule) {
         this.mobileCaptchaModule = Preconditions.checkNotNull(mobileCaptchaModule);
         return this;
      }
   }
}
