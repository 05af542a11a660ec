package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.MembersInjector;

public final class NewRecyclerViewAdapter_MembersInjector
    implements MembersInjector<NewRecyclerViewAdapter> {

  public static void injectSetPresenter(
      NewRecyclerViewAdapter instance, IRefreshPagePresenter<Card> presenter) {
    instance.setPresenter(presenter);
  }
}
