/*
 * Groups several likes on the user's own content, parsing each info entry as a
 * FavoriteContentMessage and reporting type NESTED_FAVORITE_UGC.
 */
package com.wellatro.news.data.message;

import org.json.JSONObject;

public class NestedFavoriteUgcMessage extends NestedMessage<FavoriteContentMessage> {

    private static final long serialVersionUID = 1L;

    @Override
    public FavoriteContentMessage parseItem(JSONObject infoObject) {
        FavoriteContentMessage message = new FavoriteContentMessage();
        message.parseFromJson(infoObject);
        return message;
    }

    @Override
    public int getMessageType() {
        return NESTED_FAVORITE_UGC;
    }
}
