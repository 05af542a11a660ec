/*
 * Card factory registered through the CardFactory annotation for the template_card content type.
 * Both parseCard and createFrom pass the JSON to HotpointLargeCard.fromJSON and return its card.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.HotpointLargeCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "template_card")
public class HotpointLargeCardFactory implements JsonCardFactory {

    public static Card parseCard(@NonNull JSONObject json) {
        return HotpointLargeCard.fromJSON(json);
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return parseCard(json);
    }
}
