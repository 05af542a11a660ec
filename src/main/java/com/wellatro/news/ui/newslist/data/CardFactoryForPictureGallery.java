/*
 * Routes picture gallery JSON, testing display_scope before dtype. "wemedia" and "theme_channel"
 * each pick their own card type, then dtype 350 or 357 picks ProfilePictureGalleryCard, and
 * everything else becomes PictureGalleryCard. A missing scope reads as empty and a missing dtype
 * as -1.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.profile.data.ProfilePictureGalleryCard;
import com.wellatro.news.ui.themechannel.data.ThemeChannelPictureGalleryCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaPictureGalleryCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"picture_gallery"})
public class CardFactoryForPictureGallery implements ICardFactory {

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

    public static Card fromJson(@NonNull JSONObject json) {
        String displayScope = json.optString("display_scope", "");
        int dtype = json.optInt("dtype", -1);
        Card result;
        if ("wemedia".equals(displayScope)) {
            result = WeMediaPictureGalleryCard.fromJSON(json);
        } else if ("theme_channel".equals(displayScope)) {
            result = ThemeChannelPictureGalleryCard.fromJSON(json);
        } else if (350 == dtype || 357 == dtype) {
            result = ProfilePictureGalleryCard.fromJson(json);
        } else {
            result = PictureGalleryCard.fromJSON(json);
        }
        return result;
    }
}
