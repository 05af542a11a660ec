package unnamed;

import com.wellatro.news.data.card.Card;

/**
 * A callback notified when a card is bound or unbound.
 */
public interface CardBindListener<GenericCard extends Card> {

  /**
   * Invoked when the card has been bound.
   *
   * @param card the bound card.
   */
  public void onCardBound(GenericCard card);

  /**
   * Invoked when the card has been unbound.
   *
   * @param card the unbound card.
   */
  public void onCardUnbound(GenericCard card);
}
