/*
 * Groups several comment likes into one message, parsing each info entry as a non-topic
 * FavoriteCommentMessage and reporting type NESTED_FAVORITE.
 */
package com.wellatro.news.data.message;

import org.json.JSONObject;

public class NestedFavoriteCommentMessage extends NestedMessage<FavoriteCommentMessage> {

    private static final long serialVersionUID = -3022346055974986102L;

    @Override
    public FavoriteCommentMessage parseItem(JSONObject infoObject) {
        FavoriteCommentMessage message = new FavoriteCommentMessage();
        message.parseFromJson(infoObject);
        return message;
    }

    @Override
    public int getMessageType() {
        return NESTED_FAVORITE;
    }
}
