package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Channel entry parsed from JSON, with optional fields for its first attached document.
 */
public class ChannelData2 implements AiPlayItem {

    public String id;
    public String fromId;
    public String name;
    public String image;
    public String bookCount;
    public String type;
    public String summary;
    public boolean sticky;
    public int disableOp;
    public String docId;
    public String docTitle;
    /**
     * Stays -1 only when there is no docs array; if docs exist, optInt sets 0 for a missing dtype.
     */
    public int docDType = -1;
    public int docMType;
    public boolean subscribed;

    @Nullable
    public static ChannelData2 parse(JSONObject json) {
        if (json == null) {
            return null;
        }

        ChannelData2 cd = new ChannelData2();
        cd.id = json.optString("id");
        // Null when absent, unlike the other strings which default to empty; toChannel then falls
        // back to id.
        cd.fromId = json.optString("fromId", null);
        cd.name = json.optString("name");
        cd.image = json.optString("image");
        cd.bookCount = json.optString("bookcount");
        cd.type = json.optString("type");
        cd.summary = json.optString("summary");
        cd.sticky = json.optBoolean("sticky");
        cd.disableOp = json.optInt("disable_op", 0);

        JSONArray docs = json.optJSONArray("docs");
        if (docs != null) {
            // Only the first document is used; if docs exist but the first entry is not an object,
            // the whole parse returns null.
            JSONObject doc = docs.optJSONObject(0);
            if (doc == null) {
                return null;
            }
            cd.docId = doc.optString("docid");
            cd.docTitle = doc.optString("title");
            cd.docDType = doc.optInt("dtype");
            cd.docMType = doc.optInt("mtype");
        }

        return cd;
    }

    public Channel toChannel() {
        Channel channel = new Channel();
        channel.id = this.id;
        channel.name = this.name;
        channel.image = this.image;
        channel.bookedInfo = bookCount;
        channel.type = type;
        channel.summary = summary;
        channel.disableSubscribe = disableOp;
        // An empty or missing fromId falls back to the channel id.
        channel.fromId = TextUtils.isEmpty(fromId) ? id : fromId;
        return channel;
    }
}
