/*
 * Static deleteCard forwards the card to the repository held by the CardRepositoryHolder singleton
 * and returns its result.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

public class CardDeletionRepository extends LifecycleUseCase<Object, Object> {

    public static boolean deleteCard(Card card) {
        return CardRepositoryHolder.getInstance().getRepository().deleteCard(card);
    }

    protected CardDeletionRepository() {
        // The base class receives null for both of its constructor arguments.
        super(null, null);
    }
}
