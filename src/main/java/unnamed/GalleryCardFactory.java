/*
 * Builds a gallery card from feed JSON, choosing the card class by the integer dtype field.
 * createFrom and the static createCard return the same result.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ICardFactory;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.GalleryCard;
import com.wellatro.news.ui.newslist.data.GalleryCard2;
import com.wellatro.news.ui.newslist.data.WorldCupGalleryCard;
import com.wellatro.news.ui.newslist.data.YoGalleryCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "gallery")
public class GalleryCardFactory implements ICardFactory {
    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return createCard(json);
    }

    public static Card createCard(JSONObject object) {
        // optInt gives 0 when dtype is missing or not numeric, which falls to the plain
        // GalleryCard branch. For example, dtype 91 builds a YoGalleryCard and dtype 5 builds a
        // GalleryCard.
        int dtype = object.optInt("dtype");
        if (dtype == 90) {
            return GalleryCard2.fromJSON(object);
        } else if (dtype == 91) {
            return YoGalleryCard.fromJson(object);
        } else if (dtype == 1018) {
            return WorldCupGalleryCard.fromJson(object);
        } else {
            return GalleryCard.fromJSON(object);
        }
    }
}
