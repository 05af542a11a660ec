/*
 * Chooses the author parser for a card's JSON: a wemedia_info object yields a WemediaProfileInfo
 * whose feedId is the card's id, otherwise ProfileInfo's own layout detection runs. A null card or
 * JSON gives null.
 */
package com.wellatro.news.ui.profile.data;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

public final class ProfileInfoParser {

    @Nullable
    @SuppressWarnings("WeakerAccess")
    public static
    ProfileInfo fromJson(Card card, JSONObject json) {
        if (card == null || json == null) {
            return null;
        }

        ProfileInfo profileInfo;
        if (json.optJSONObject("wemedia_info") != null) {
            profileInfo = WemediaProfileInfo.fromJSON(json);
            profileInfo.feedId = card.id;
        } else {
            profileInfo = ProfileInfo.fromJSON(json);
        }
        return profileInfo;
    }
}
