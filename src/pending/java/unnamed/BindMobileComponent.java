/*
 * Dagger component built from ChannelModule2 and ServiceModule that fills injected fields of three
 * step-2 fragments for first-time, light and changed mobile binding; callers pick the method
 * matching the fragment type.
 */
package unnamed;

import com.wellatro.news.ui.settings.bindMobile.changeBindMobile.ChangeBindMobileStep2Fragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindStep2Fragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindStep2Fragment;

import dagger.Component;

@Component(modules = {ChannelModule2.class, ServiceModule.class})
public interface BindMobileComponent {

   void injectMobileBind(MobileBindStep2Fragment bindMobileFragment);

    void injectLightMobileBind(LightMobileBindStep2Fragment bindMobileFragment);

   void injectChangeBindMobile(ChangeBindMobileStep2Fragment changeBindMobileStep2Fragment);
}
