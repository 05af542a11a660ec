/*
 * Dagger module that supplies ImageCaptchaPresenter as a new CaptchaPresenter built around the
 * wrapper given at construction.
 */
package unnamed;

import dagger.Provides;
import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaPresenter;

@dagger.Module
public class ProviderModule {

    public final CaptchaWrapper wrapper;

    public ProviderModule(CaptchaWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Provides
    public ImageCaptchaPresenter provideImpl() {
        return new CaptchaPresenter(wrapper);
    }
}
