/*
 * Answers questions about a feed card in the "wemedia" display scope: its channel category,
 * whether its channel has both a name and an image, and whether it can be booked. The three
 * channel checks each require the card to be a WeMediaHeader whose displayScope is "wemedia", read
 * the channel through IWeMediaInfo, and otherwise fall back to an empty string or false.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaHeader;

public class WeMediaCardUtils {
    /**
     * Returns "" both when the card does not qualify and when the channel's category is null, so
     * callers never receive null.
     */
    public static String getWeMediaCategory(Card card) {
        String weMediaCategory = "";
        if (card instanceof WeMediaHeader &&
                "wemedia".equals(card.displayScope)) {
            // Assumes every WeMediaHeader card also implements IWeMediaInfo, otherwise the cast
            // throws.
            Channel channel = ((IWeMediaInfo) card).getWeMediaChannel();
            weMediaCategory = channel.category;
        }
        return weMediaCategory == null ? "" : weMediaCategory;
    }

    /**
     * A null card gives false; unlike the other checks, any Card type passes as long as its
     * displayScope is "wemedia".
     */
    public static boolean isWeMedia(Card card) {
        return card != null && "wemedia".equals(card.displayScope);
    }

    /**
     * Both name and image must be non-empty; TextUtils.isEmpty treats null and "" alike, so a
     * channel missing either one gives false.
     */
    public static boolean hasWeMediaInfo(Card card) {
        boolean hasName = false;
        if (card instanceof WeMediaHeader &&
                "wemedia".equals(card.displayScope)) {
            Channel channel = ((IWeMediaInfo) card).getWeMediaChannel();
            hasName = !TextUtils.isEmpty(channel.name) &&
                    !TextUtils.isEmpty(channel.image);
        }
        return hasName;
    }

    /**
     * Bookable needs both the header's own book-button flag and a non-empty channel fromId; either
     * one failing gives false.
     */
    public static boolean isWeMediaBookable(Card card) {
        boolean isBookable = false;
        if (card instanceof WeMediaHeader &&
                "wemedia".equals(card.displayScope)) {
            Channel wemediaChannel = ((IWeMediaInfo) card).getWeMediaChannel();
            isBookable = ((WeMediaHeader) card).showBookButtuon() &&
                    !TextUtils.isEmpty(wemediaChannel.fromId);
        }
        return isBookable;
    }
}
