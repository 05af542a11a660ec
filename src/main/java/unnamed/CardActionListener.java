package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;

/**
 * A callback for what the user does to a bound card: an action with its binding data (such as a
 * dislike with the reasons picked), and the deletion of the card.
 */
public interface CardActionListener<GenericCard extends Card> {

  void onCardAction(GenericCard card, BadFeedbackReason bindingData);

  void onCardDeleted(GenericCard card);
}
