/*
 * Card factory registered under content type profile_comment in the Core category. createFrom
 * hands the JSON to the static createCard, which builds a NewProfileComment from it and returns it
 * as a plain Card.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.profile.data.NewProfileComment;
import com.wellatro.news.ui.newslist.data.ICardFactory;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "profile_comment")
public class ProfileCommentCardFactory implements ICardFactory {
    public static Card createCard(JSONObject json) {
        NewProfileComment card =  NewProfileComment.fromJson(json);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return createCard(json);
    }
}
