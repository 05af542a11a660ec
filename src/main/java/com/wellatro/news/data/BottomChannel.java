/*
 * Parses one bottom-bar channel entry from JSON, optionally with its first attached document, and
 * converts it into a Channel. fromJSON copies the channel fields and reads only element 0 of
 * "docs"; getChannel copies the channel part into a new Channel and drops the document fields.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;

import org.json.JSONArray;
import org.json.JSONObject;

public class BottomChannel implements IContentViewToolBarData {

    public String chnId;
    public String chnName;
    public String image;
    public String bookCount;
    public String type;
    public String summary;
    public boolean isBooked;
    public boolean isSticky;

    public String docId;
    public String docTitle;
    public String fromId;
    public int disableSubscribe;
    /**
     * -1 means no document was read, and it stays so when "docs" is absent.
     */
    public int displayType = -1;
    public int mediaType;

    @Nullable
    public static BottomChannel fromJSON(JSONObject container) {
        if (container == null) return null;
        BottomChannel bottomChannel = new BottomChannel();
        bottomChannel.chnId = container.optString("id");
        // The null fallback keeps a missing fromId null instead of an empty string.
        bottomChannel.fromId = container.optString("fromId", null);
        bottomChannel.chnName = container.optString("name");
        bottomChannel.image = container.optString("image");
        bottomChannel.bookCount = container.optString("bookcount");
        bottomChannel.type = container.optString("type");
        bottomChannel.summary = container.optString("summary");
        bottomChannel.isSticky = container.optBoolean("sticky");
        bottomChannel.disableSubscribe = container.optInt("disable_op", 0);
        JSONArray jsonArray = container.optJSONArray("docs");
        if (jsonArray != null) {
            JSONObject jDocument = jsonArray.optJSONObject(0);
            // A "docs" array whose first element is not an object makes the whole entry null,
            // while an absent array is accepted.
            if (jDocument == null) return null;
            bottomChannel.docId = jDocument.optString("docid");
            bottomChannel.docTitle = jDocument.optString("title");
            // optInt yields 0 for a missing "dtype", so an empty document object sets displayType
            // to 0 rather than leaving -1.
            bottomChannel.displayType = jDocument.optInt("dtype");
            bottomChannel.mediaType = jDocument.optInt("mtype");
        }
        return bottomChannel;
    }

    public Channel getChannel() {
        Channel channel = new Channel();
        channel.id = this.chnId;
        channel.name = this.chnName;
        channel.image = this.image;
        channel.bookedInfo = this.bookCount;
        channel.type = this.type;
        channel.summary = this.summary;
        channel.disableSubscribe = this.disableSubscribe;
        // Example: with fromId null or "" and chnId "c1", the channel's fromId becomes "c1".
        channel.fromId = TextUtils.isEmpty(this.fromId) ? this.chnId : this.fromId;
        return channel;
    }
}
