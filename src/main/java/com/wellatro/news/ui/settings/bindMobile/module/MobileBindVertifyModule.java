/*
 * Keeps a verify view and a request-position string, and passes both unchanged into a new
 * MobileBindVerifyPresenter on every createPresenter call. Every injection therefore gets its own
 * presenter tied to the same view and position.
 */
package com.wellatro.news.ui.settings.bindMobile.module;

import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.MobileBindVerifyPresenter;

import dagger.Provides;

@dagger.Module
public class MobileBindVertifyModule {
   /**
    * Passed to the presenter as is; this class neither checks it for null nor reads it.
    */
   public final String requestPosition;
   public final MobileBindVerifyContract.MobileBindVerifyView verifyView;

   public MobileBindVertifyModule(MobileBindVerifyContract.MobileBindVerifyView verifyView, String requestPosition) {
      this.verifyView = verifyView;
      this.requestPosition = requestPosition;
   }

   @Provides
   public MobileBindVerifyContract.IMobileBindVerifyPresenter createPresenter() {
      return new MobileBindVerifyPresenter(this.verifyView, this.requestPosition);
   }
}
