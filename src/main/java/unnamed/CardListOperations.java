package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.repository.IUpdatableListRepository;

import java.util.List;

/**
 * List-level card edits layered on IUpdatableListRepository. deleteCards takes card ids and returns a list
 * of cards.
 */
public interface CardListOperations extends IUpdatableListRepository<Card> {
    Card updateListCard(Card currentCard, int positionInList);

    boolean insertCards(Card basedOnCard, Card...card);

    boolean deleteCard(Card currentCard);

    List<Card> deleteCards(List<String> idsToRemove);

    Card updateListCardSubInfo(Card currentCard,  Object modifiedSubContent, int positionInList);

    int getCardPosInList(Card versatileCard);

    void notifyListHasUpdate();

    Card fetchCardContent(Card versatileCard);
}
