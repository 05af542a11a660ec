package com.wellatro.news.ui.settings.bindMobile.module;

import com.wellatro.news.ui.settings.bindMobile.changeBindMobile.ChangeBindMobileStep2Fragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindStep2Fragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindStep2Fragment;

import dagger.Component;

@Component(modules = {MobileCaptchaModule.class, MobileBindVertifyModule.class})
public interface MobileCaptchaAndBindComponent {
   void inject(ChangeBindMobileStep2Fragment fragment);

   void inject(LightMobileBindStep2Fragment fragment);

   void inject(MobileBindStep2Fragment fragment);
}
