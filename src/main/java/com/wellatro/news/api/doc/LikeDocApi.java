/*
 * Sends a like for a card and reads back the like count, an id returned as uid, the document id
 * and the user's tags. setParams fills the request from the card and its context. The constructor
 * turns on retry, so savePendingOperation stores the full request URL in the database for a later
 * resend. Parsing ends by handing the JSON to the parent class, including when it is null.
 */
package com.wellatro.news.api.doc;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.JsonObservableAPI;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.JokeCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LikeDocApi extends JsonObservableAPI {
    public int mLikeCount;
    public String mFavoriteId;
    public String mDocid;
    /**
     * The list is final and only appended to, so tags from repeated parses of one instance
     * accumulate.
     */
    public final List<Tag> mTagList = new ArrayList<>();

    public LikeDocApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("interact/like-news");
        mApiName = "like-news";
        mbNeedRetry = true;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public String getDocid() {
        return mDocid;
    }

    public List<Tag> getTags() {
        return mTagList;
    }

    public void setParams(@NonNull Card card, String channelid, int dataType, boolean inContent, String topicid, int title_sn, String pageId) {
        // The card id is sent twice, as docid and itemid, and is kept in mDocid until a response
        // overwrites it.
        mDocid = card.id;
        mApiRequest.addPara("docid", card.id);
        if (!TextUtils.isEmpty(channelid)) {
            mApiRequest.addPara("channel_id", channelid);
        }
        // Only joke cards send their display type.
        if (card instanceof JokeCard) {
            mApiRequest.addPara("dtype", ((JokeCard) card).displayType);
        }
        mApiRequest.addPara("type", "doc");
        mApiRequest.addPara("page_id", card.pageId);
        mApiRequest.addPara("data_type", dataType);
        mApiRequest.addPara("in_content", inContent);
        mApiRequest.addPara("title_sn", title_sn);
        if (!TextUtils.isEmpty(topicid)) {
            mApiRequest.addPara("topic_id", topicid);
        }
        if (!TextUtils.isEmpty(card.log_meta)) {
            mApiRequest.addPara("log_meta", card.log_meta);
        }
        if (!TextUtils.isEmpty(card.impId)) {
            mApiRequest.addPara("impid", card.impId);
        }
        mApiRequest.addPara("itemid", mDocid);
    }


    public String getFavoriteId() {
        return mFavoriteId;
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json != null) {
            int total = json.optInt("like", 0);
            mLikeCount = total;
            mFavoriteId = json.optString("uid");
            // Replaces the id set in setParams; optString yields an empty string when the reply
            // has no docid.
            mDocid = json.optString("docid");

            try {
                // A missing usertags key throws and is caught below, so no tags are added; a tag
                // object without tagname stops the loop, keeping the tags before it.
                JSONArray tags = json.getJSONArray("usertags");
                if (tags == null || tags.length() == 0) {
                } else {
                    for (int i = 0; i < tags.length(); i++) {
                        JSONObject tagJson = tags.getJSONObject(i);
                        String tagString = tagJson.getString("tagname");
                        if(!TextUtils.isEmpty(tagString)) {
                            mTagList.add(new Tag(tagString));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.parseResponseContent(json);
    }

    @Override
    public void savePendingOperation() {
        // The retry flag is set in the constructor, so this saves the request unless the flag is
        // cleared later; the endpoint path serves as the key.
        if (mbNeedRetry) {
            HipuDBUtil.savePendingOperation("interact/like-news", mApiRequest.getFullUrl(), null, false);
        }
    }
}
