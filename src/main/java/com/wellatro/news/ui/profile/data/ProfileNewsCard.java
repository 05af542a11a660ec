/*
 * Parses a news card for a profile feed with parseNewsFields and attaches the author's ProfileInfo
 * from the shared parser, exposing it through getProfileInfo.
 */
package com.wellatro.news.ui.profile.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(createBy = "CardFactoryForNormalNews", contentType = "news")
public class ProfileNewsCard extends News implements IProfileInfo {
    public ProfileInfo profileInfo;

    public static ProfileNewsCard fromJson(JSONObject object) {
        ProfileNewsCard card = new ProfileNewsCard();
        parseNewsFields(object, card);
        // Runs after the news fields are parsed, so that a wemedia author's feedId can take the
        // already parsed card id.
        card.profileInfo = ProfileInfoParser.fromJson(card, object);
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
