package com.wellatro.news.profile.business.presentation;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

/** The presenter of a media account's profile feed, a list of cards. */
public interface IBProfileFeedPresenter extends IRefreshPagePresenter<Card> {
}
