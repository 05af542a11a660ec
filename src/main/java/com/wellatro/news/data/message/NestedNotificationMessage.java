/*
 * Groups several new-follower notices, parsing each info entry as a FansMessage and reporting type
 * NESTED_FANS.
 */
package com.wellatro.news.data.message;

import org.json.JSONObject;

public class NestedNotificationMessage extends NestedMessage<FansMessage> {

    private static final long serialVersionUID = -8692337378589867911L;

    @Override
    public FansMessage parseItem(JSONObject infoObject) {
        FansMessage message = new FansMessage();
        message.parseFromJson(infoObject);
        return message;
    }

    @Override
    public int getMessageType() {
        return NESTED_FANS;
    }
}
