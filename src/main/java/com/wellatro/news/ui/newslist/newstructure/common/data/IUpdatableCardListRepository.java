package com.wellatro.news.ui.newslist.newstructure.common.data;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.repository.IUpdatableListRepository;

import java.util.List;

/**
 * Card list repository interface
 */
public interface IUpdatableCardListRepository extends IUpdatableListRepository<Card> {
    /**
     * Update recyclerview list card with remote card data.
     *
     * @param card      : the remote version of the card data.
     * @param operation operation to perform on the card.
     * @return: the updated local card, could be null.
     */
    Card updateListCard(Card card, @BaseCardRepository.DOC_OPERATION int operation);

    /**
     * Update a sub item of the local card, such as its hot comment, from object. Returns the local
     * card, or null when the card, the item or the operation does not match.
     */
    Card updateListCardSubInfo(Card card,
                               Object object,
                               @BaseCardRepository.DOC_OPERATION int operation);

    /**
     * Find the local version of the target card in the list.
     *
     * @param card: the remote version of card object
     * @return the local card, could be null.
     */
    Card fetchCardContent(Card card);

    /**
     * Get position of the target card in the list.
     */
    int getCardPosInList(Card card);

    /**
     * Delete a card from list.
     *
     * @return true if the card has been removed
     */
    boolean deleteCard(Card target);

    /**
     * Delete a list of cards from list.
     *
     * @return the updated list card
     */
    List<Card> deleteCards(List<String> docIDs);

    /**
     * Insert card array after target card.
     *
     * @param target:null or the target card to insert the cards after.
     * @param cardsToBeInsert: array of the cards to be inserted.
     * @return true if cards have been insert successfully.
     */
    boolean insertCards(Card target, Card... cardsToBeInsert);

    /**
     * Source has changed, should update the list content
     */
    void notifyListHasUpdate();
}
