/*
 * Parses a picture gallery card for a profile feed and attaches the author's ProfileInfo from the
 * shared parser.
 */
package com.wellatro.news.ui.profile.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(createBy = "CardFactoryForPictureGallery", contentType = "picture_gallery")
public class ProfilePictureGalleryCard extends PictureGalleryCard implements IProfileInfo {
    public ProfileInfo profileInfo;

    public static ProfilePictureGalleryCard fromJson(JSONObject json) {
        ProfilePictureGalleryCard card = new ProfilePictureGalleryCard();
        PictureGalleryCard.parseCardFields(json, card);
        // A gallery with no items yields null instead of a card, and the author info is then never
        // parsed. createFrom passes that null on to its caller.
        if (card.gallery_items == null || card.gallery_items.length < 1) return null;

        card.profileInfo = ProfileInfoParser.fromJson(card, json);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

    @Override
    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }
}
