/*
 * Dagger-style factory that produces an ImageCaptchaPresenter by calling provideImpl on the given
 * ProviderModule on every get(), failing with a NullPointerException carrying the given message if
 * that method returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.news.ui.settings.bindMobile.presenter.ImageCaptchaPresenter;

public final class NonNullProvidesFactory implements Factory<ImageCaptchaPresenter> {
  public final ProviderModule module;

  public NonNullProvidesFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public ImageCaptchaPresenter get() {
    return provideNonNull(module);
  }

  public static ImageCaptchaPresenter provideNonNull(ProviderModule module) {
    return Preconditions.checkNotNull(
        module.provideImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
