/*
 * Injects the presenter into an existing NewRecyclerViewAdapter by calling its setPresenter method
 * with a value from the provider. injectMembers does this for a given instance, and the static
 * injectSetPresenter lets the factory do the same step right after construction.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRecyclerViewAdapter_MembersInjector
    implements MembersInjector<NewRecyclerViewAdapter> {
  private final Provider<IRefreshPagePresenter<Card>> presenterProvider;

  public NewRecyclerViewAdapter_MembersInjector(
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewRecyclerViewAdapter> create(
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    return new NewRecyclerViewAdapter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewRecyclerViewAdapter instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }


  public static void injectSetPresenter(
      NewRecyclerViewAdapter instance, IRefreshPagePresenter<Card> presenter) {
    // Goes through the setter rather than the field, so any logic inside setPresenter runs.
    instance.setPresenter(presenter);
  }
}
