/*
 * Declares callbacks for login, favorite, share, comment and report actions on an item, plus one
 * that takes an advertisement card and whether it loaded.
 */
package unnamed;

import android.content.Context;

import com.wellatro.ad.data.AdvertisementCard;

public interface AdActionHandler {
    void handleLogin(Context context);

    void handleFavorite(String itemId, boolean isFavored);

    void handleShare(String itemId, boolean isFavored);

    void handleComment(String itemId, boolean isFavored);

    void handleReport(String itemId, boolean isFavored);

    void handleAdCard(AdvertisementCard card, boolean loaded);
}
