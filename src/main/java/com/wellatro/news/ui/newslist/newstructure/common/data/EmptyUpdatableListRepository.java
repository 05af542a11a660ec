/*
 * A do-nothing card list repository: every query returns null, false or -1 and notifyListHasUpdate
 * does nothing. It can stand in wherever an IUpdatableCardListRepository is injected but no card
 * list exists.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class EmptyUpdatableListRepository implements IUpdatableCardListRepository {

    @Inject
    public EmptyUpdatableListRepository() {

    }

    @Override
    public int getCardPosInList(Card card) {
        return -1;
    }

    @Override
    public boolean deleteCard(Card target) {
        return false;
    }

    @Override
    public List<Card> deleteCards(List<String> docIDs) {
        return null;
    }

    @Override
    public boolean insertCards(Card target, Card... cardsToBeInsert) {
        return false;
    }

    @Override
    public Card updateListCard(Card card, @BaseCardRepository.DOC_OPERATION int operation) {
        return null;
    }

    @Override
    public Card updateListCardSubInfo(Card card, Object object, int operation) {
        return null;
    }

    @Override
    public void notifyListHasUpdate() {
    }

    @Override
    public Card fetchCardContent(Card card) {
        return null;
    }

    @Override
    public Observable<UpdateResponse<Card>> fetchChangedItemList() {
        return null;
    }
}
