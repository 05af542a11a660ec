/*
 * Plain holder for one section's id, numeric type, name and list of cards.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.List;

public class CardSection {
    public String sectionId;
    public int sectionType;
    public String sectionName;
    public List<Card> cards;
}
