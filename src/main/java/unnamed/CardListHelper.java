/*
 * Writes card and friend lists to a file path through SerializeUtil, each method first building a
 * new ArrayList holding what should be saved. Two of the methods also reset fetched content on the
 * cards they keep, so the saved cards carry no full JSON body. That reset changes the caller's
 * card objects themselves, because the new list holds the same references.
 */
package unnamed;

import com.wellatro.news.util.SerializeUtil;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.news.ui.newslist.data.DiscoveryGalleryPicCard;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;

import java.util.ArrayList;
import java.util.List;

public class CardListHelper {

    /**
     * Saves only DiscoveryGalleryPicCard and DiscoveryCard entries, in their original order; an
     * empty input saves an empty list.
     */
    public static void filterDiscoveryCards(List<Card> models, String path) {
        ArrayList<Card> newCard = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            Card card = models.get(i);
            if (card instanceof DiscoveryGalleryPicCard ||
                    card instanceof DiscoveryCard) {
                newCard.add(card);
            }
        }
        SerializeUtil.saveObjectToFile(newCard, path);
    }

    public static void submitUserFriends(List<UserFriend> models, String path) {
        // Copies the given list into a new ArrayList before saving it.
        ArrayList<UserFriend> newFriends = new ArrayList<>(models);
        SerializeUtil.saveObjectToFile(newFriends, path);
    }

    public static void trimContentCards(List<Card> models, String path) {
        // Caps the saved list at the first 40 entries: with 55 cards, indices 0 to 39 are saved
        // and the rest are dropped.
        int max = 40;
        ArrayList<Card> newCard = new ArrayList<>();
        for (int i = 0; i < max && i < models.size(); i++) {
            Card card = models.get(i);
            if (card instanceof ContentCard) {
                ContentCard contentCard = (ContentCard) card;
                // Only a fetched ContentCard with a non-empty fullJsonContent is reset to
                // unfetched with both content fields nulled; other cards are saved as they are.
                if (contentCard.isFetched() && !TextUtils.isEmpty(((ContentCard) card).fullJsonContent)) {
                    contentCard.content = null;
                    contentCard.fullJsonContent = null;
                    contentCard.setFetched(false);
                }
            }
            newCard.add(card);
        }
        SerializeUtil.saveObjectToFile(newCard, path);
    }

    public static void filterUgcJokeCards(List<Card> models, String path) {
        ArrayList<Card> cards = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            Card card = models.get(i);
            // Unlike trimContentCards, this keeps only UgcJokeCards and applies no 40-entry cap.
            if (card instanceof UgcJokeCard) {
                UgcJokeCard contentCard = (UgcJokeCard) card;
                if (contentCard.isFetched() && !TextUtils.isEmpty(((UgcJokeCard) card).fullJsonContent)) {
                    contentCard.content = null;
                    contentCard.fullJsonContent = null;
                    contentCard.setFetched(false);
                }
                cards.add(contentCard);
            }
        }
        SerializeUtil.saveObjectToFile(cards, path);
    }
}
