/*
 * Dagger factory with no dependencies that returns a brand-new ProfilePagePresenter on every
 * get().
 */
package unnamed;

import com.wellatro.news.profile.ProfilePagePresenter;
import dagger.internal.Factory;

public final class ProfilePagePresenterFactory implements Factory<ProfilePagePresenter> {
  public static ProfilePagePresenter provideProfilePagePresenter() {
      return new ProfilePagePresenter();
  }

  @Override
  public ProfilePagePresenter get() {
      return provideProfilePagePresenter();
  }
}
