/*
 * Event carrying raw channel JSON plus an isBook flag that tells which operation was performed on
 * it.
 */
package com.wellatro.news.event.channel;

import org.json.JSONObject;

public class ChannelOpEvent {

    public JSONObject data;
    public boolean isBook;

    public ChannelOpEvent(JSONObject data, boolean isBook) {
        this.isBook = isBook;
        this.data = data;
    }

    public boolean isBook() {
        return isBook;
    }

    public JSONObject getData() {
        return data;
    }
}
