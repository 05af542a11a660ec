/*
 * Registers the factory for profile_comment feed items; both the static fromJson and the
 * createFrom interface method hand the JSON to NewProfileComment's parser and return its card.
 */
package com.wellatro.news.ui.profile.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.ICardFactory;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "profile_comment")
public class CardFactoryForProfileComment implements ICardFactory {

    public static Card fromJson(JSONObject object) {
        return NewProfileComment.fromJson(object);
    }

    @Override
    public Card createFrom(@NonNull JSONObject object) {
        return fromJson(object);
    }
}
