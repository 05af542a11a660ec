package com.wellatro.news.ui.settings.bindMobile.module;

import com.wellatro.news.ui.settings.bindMobile.changeBindMobile.ChangeBindMobileStep1Fragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindStep1Fragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindStep1Fragment;

import dagger.Component;

@Component(modules = {ImageCaptchaModule.class, MobileCaptchaModule.class})
public interface ImageAndMobileCaptchaComponent {
   void inject(ChangeBindMobileStep1Fragment fragment);

   void inject(LightMobileBindStep1Fragment fragment);

   void inject(MobileBindStep1Fragment fragment);
}
