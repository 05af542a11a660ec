package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;

/**
 * List-level card edits layered on DataRepository2. deleteCards takes card ids and returns a list
 * of cards.
 */
public interface CardListOperations extends DataRepository2<Card> {
    Card updateListCard(Card currentCard, int positionInList);

    boolean insertCards(Card basedOnCard, Card...card);

    boolean deleteCard(Card currentCard);

    List<Card> deleteCards(List<String> idsToRemove);

    Card updateListCardSubInfo(Card currentCard,  Object modifiedSubContent, int positionInList);

    int getCardPosInList(Card versatileCard);

    void notifyListHasUpdate();

    Card fetchCardContent(Card versatileCard);
}
