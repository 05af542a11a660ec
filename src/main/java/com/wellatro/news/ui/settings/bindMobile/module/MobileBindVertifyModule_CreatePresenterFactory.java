/*
 * Wraps MobileBindVertifyModule.createPresenter as a Factory whose get() delegates to the static
 * proxy with the module stored at construction.
 */
package com.wellatro.news.ui.settings.bindMobile.module;

import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileBindVertifyModule_CreatePresenterFactory implements Factory<MobileBindVerifyContract.IMobileBindVerifyPresenter> {
   public final MobileBindVertifyModule module;

   public MobileBindVertifyModule_CreatePresenterFactory(MobileBindVertifyModule module) {
      this.module = module;
   }

   @Override
   public MobileBindVerifyContract.IMobileBindVerifyPresenter get() {
      return proxyCreatePresenter(module);
   }

   /**
    * Calls createPresenter on every invocation with no caching; a null result raises a
    * NullPointerException with the message shown, and a null instance fails on the call itself.
    */
   public static MobileBindVerifyContract.IMobileBindVerifyPresenter proxyCreatePresenter(MobileBindVertifyModule instance) {
      return Preconditions.checkNotNull(instance.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
