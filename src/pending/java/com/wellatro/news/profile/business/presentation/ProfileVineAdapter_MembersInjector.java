package com.wellatro.news.profile.business.presentation;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.MembersInjector;

public final class ProfileVineAdapter_MembersInjector implements MembersInjector<ProfileVineAdapter> {
  public static void injectSetPresenter(ProfileVineAdapter instance,
      IRefreshPagePresenter<Card> presenter) {
    instance.setPresenter(presenter);
  }
}
