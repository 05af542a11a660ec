/*
 * Builds hot tracking cards by "dtype": 191 gives a standpoint card, 192 to 195 give a big picture
 * card, and 190 gives a timeline card. Each card fills itself through its own createFrom and is
 * then rejected, with null, if it lacks the content it displays. Any other dtype returns null.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"hot_tracking"})
public class CardFactoryForHotTracking implements ICardFactory {

    @Override
    @Nullable
    public Card createFrom(@NonNull JSONObject json) {
        // A missing dtype reads as 0 and so falls through to the final null.
        int dtype = json.optInt("dtype");
        if (dtype == 191) {
            final HotTrackingStandpointCard standpointCard = new HotTrackingStandpointCard();
            // The return value of createFrom is ignored; the card is judged afterwards by its
            // fields.
            standpointCard.createFrom(json);
            if (standpointCard.getStandpoints().isEmpty()) {
                return null;
            }
            return standpointCard;

        } else if (dtype == 192
                || dtype == 193
                || dtype == 194
                || dtype == 195) {
            final HotTrackingBigPicCard bigPicCard = new HotTrackingBigPicCard();
            bigPicCard.createFrom(json);
            // pure picture cards need no standpoints or doc images
            if (bigPicCard.displayType == 195) {
                return bigPicCard;
            }
            if (bigPicCard.getStandpoints().isEmpty()) {
                return null;
            }
            // Other big picture cards need doc info with a non-empty image and a non-empty
            // imageUrls list. The casts require getDocInfo to return an object that is both a Card
            // and a ContentCard.
            if (bigPicCard.getDocInfo() == null
                    || TextUtils.isEmpty(((Card) bigPicCard.getDocInfo()).image)
                    || ((ContentCard) bigPicCard.getDocInfo()).imageUrls == null
                    || ((ContentCard) bigPicCard.getDocInfo()).imageUrls.isEmpty()) {
                return null;
            }
            return bigPicCard;
        } else if (dtype == 190) {
            final HotTrackingTimelineCard timelineCard = new HotTrackingTimelineCard();
            timelineCard.createFrom(json);
            if (timelineCard.getTimelines().isEmpty()) {
                return null;
            }
            return timelineCard;
        }
        return null;
    }
}
