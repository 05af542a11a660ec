package com.wellatro.news.event.channel;

import android.content.Context;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.comment.data.CommentViewItem;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Asks the content toolbar of one activity to show the recommended channels of a document.
 */
public class BottomChannelInitEvent implements IBaseEvent {
    /**
     * activity的hashcode
     */
    public int activityHashCode;
    public JSONObject json;
    public ArrayList<CommentViewItem> displayList;
    public ContentCard card;
    public boolean needTopChannel;
    public int type;

    /**
     * Only the context's hashCode is kept, so the event holds no reference to the Activity.
     */
    public BottomChannelInitEvent(Context context, JSONObject json, ArrayList<CommentViewItem> displayList,
                                  ContentCard card, boolean needTopChannel, int type) {
        this.activityHashCode = context.hashCode();
        this.json = json;
        this.displayList = displayList;
        this.card = card;
        this.needTopChannel = needTopChannel;
        this.type = type;
    }
}
