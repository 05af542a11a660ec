/*
 * Event carrying a theme update for one screen: a content card, its JSON, a type, and whether the
 * top channel navigation should refresh.
 */
package com.wellatro.news.event.channel;

import android.content.Context;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.event.IBaseEvent;

import org.json.JSONObject;

public class InsightThemeEvent implements IBaseEvent {

    /**
     * activity的hashcode
     */
    public int activityHashCode;

    public int type;
    public ContentCard card;

    public JSONObject json;

    public boolean needTopChannel;

    public InsightThemeEvent(Context context, JSONObject object, ContentCard contentCard, boolean refreshTopNav, int type) {
        // Only the context's hash code is stored, so the event keeps no reference to the context;
        // context must not be null.
        this.activityHashCode = context.hashCode();

        this.type = type;

        this.card = contentCard;

        this.json = object;

        // The constructor's refreshTopNav argument is stored as needTopChannel.
        this.needTopChannel = refreshTopNav;

    }
}
