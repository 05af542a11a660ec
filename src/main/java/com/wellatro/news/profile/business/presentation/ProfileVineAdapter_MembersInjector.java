/*
 * Supplies the presenter for ProfileVineAdapter's @Inject setter. injectMembers takes one
 * IRefreshPagePresenter<Card> from its Provider and passes it to setPresenter. The static
 * injectSetPresenter is also what ProfileVineAdapter_Factory calls right after constructing an
 * adapter.
 */
package com.wellatro.news.profile.business.presentation;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileVineAdapter_MembersInjector implements MembersInjector<ProfileVineAdapter> {
  private final Provider<IRefreshPagePresenter<Card>> presenterProvider;

  public ProfileVineAdapter_MembersInjector(Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileVineAdapter> create(
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    return new ProfileVineAdapter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileVineAdapter instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(ProfileVineAdapter instance,
      IRefreshPagePresenter<Card> presenter) {
    // This goes through setPresenter rather than the field, because the injection point is the
    // setter method.
    instance.setPresenter(presenter);
  }
}
