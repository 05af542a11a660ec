/*
 * A request task for liking a news item. fillRequestParams copies the card and its context into
 * the request, and the base class sends it. parseResponse reads back the like state, user id, doc
 * id and user tag names. When retries run out, the full request URL is saved as a pending
 * operation. The constructor turns useCache on, so that save happens unless a caller clears the
 * flag. docId is first set from the card and later overwritten by the response.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.ui.newslist.data.JokeCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LikeNewsTask extends ObservableJsonCard{
    public String userId;
    public String docId;
    public int likeState;
    /**
     * Tags are only appended, never cleared, so every parse adds to whatever earlier parses left
     * here.
     */
    public final List<Tag> userTags = new ArrayList<>();
    public LikeNewsTask(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        apiRequest = new RequestBuilder("interact/like-news");
        apiName = "like-news";
        useCache = true;
    }

    @Override
    public void parseResponse(JSONObject payload) {
        if (payload != null) {
            // A missing like field reads as 0.
            likeState = payload.optInt("like", 0);
            userId = payload.optString("uid");
            docId = payload.optString("docid");
            try {
                // getJSONArray throws when usertags is absent, and the catch just prints the
                // trace; tags parsed before a failing element stay in the list.
                JSONArray userTagArray = payload.getJSONArray("usertags");
                if (userTagArray != null && userTagArray.length() != 0) {
                    for (int i = 0; i < userTagArray.length(); i++) {
                        JSONObject channelData = userTagArray.getJSONObject(i);
                        String tagName = channelData.getString("tagname");
                        // Empty tag names are skipped.
                        if (!TextUtils.isEmpty(tagName)) {
                            Tag tag = new Tag(tagName);
                            userTags.add(tag);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The base parse runs after these fields are set, and it also runs when the payload is
        // null.
        super.parseResponse(payload);
    }

    @Override
    public void onRetriesExhausted() {
        if (useCache) {
            // Saves the full URL, with all added parameters, so the like can be replayed later.
            HipuDBUtil.savePendingOperation("interact/like-news", apiRequest.getFullUrl(), null, false);
        }
    }

    public String getDocId() {
        return docId;
    }

    public String getUserId() {
        return userId;
    }

    public int getLikeState() {
        return likeState;
    }

    public List<Tag> getUserTags() {
        return userTags;
    }

    public void fillRequestParams(@NonNull Card card, String entrance, int like, boolean inContent, String tag, int tagPosition, String meta) {
        docId = card.id;
        // The doc id goes out as docid here and again as itemid at the end.
        apiRequest.addPara("docid", docId);

        if (!TextUtils.isEmpty(entrance)) {
            apiRequest.addPara("channel_id", entrance);
        }

        // Only joke cards add a display type.
        if (card instanceof JokeCard) {
            apiRequest.addPara("dtype", ((JokeCard) card).displayType);
        }
        apiRequest.addPara("type", "doc");
        apiRequest.addPara("page_id", card.pageId);
        // The like value is sent as data_type and the tag position as title_sn.
        apiRequest.addPara("data_type", like);
        apiRequest.addPara("in_content", inContent);
        apiRequest.addPara("title_sn", tagPosition);

        if (!TextUtils.isEmpty(tag)) {
            apiRequest.addPara("topic_id", tag);
        }
        if (!TextUtils.isEmpty(card.log_meta)) {
            apiRequest.addPara("log_meta", card.log_meta);
        }
        if (!TextUtils.isEmpty(card.impId)) {
            apiRequest.addPara("impid", card.impId);
        }
        apiRequest.addPara("itemid", docId);
    }
}
