package unnamed;

import com.wellatro.news.profile.ProfilePagePresenter;

/**
 * Every get() builds a new presenter; nothing is cached.
 */
public final class ProfilePagePresenterFactory implements Provider2<ProfilePagePresenter> {
  public static ProfilePagePresenter provideProfilePagePresenter() {
      return new ProfilePagePresenter();
  }

  @Override
  public ProfilePagePresenter get() {
      return provideProfilePagePresenter();
  }
}
