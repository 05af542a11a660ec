/*
 * Parses a like on a comment, or on a topic answer when built with isTopic true. The flag chooses
 * both the reported message type and which JSON keys fill docid and commentId.
 */
package com.wellatro.news.data.message;

import org.json.JSONObject;

public class FavoriteCommentMessage extends BaseMessage {

    private static final long serialVersionUID = 4472635854391324419L;
    public String comment;
    public String commentId;
    public String docid;
    public String mediaAccountName;
    public int plusV;
    public int titleSN;
    public String utk;
    private boolean isTopic;

    public FavoriteCommentMessage(boolean isTopic) {
        this.isTopic = isTopic;
    }

    /**
     * Leaves isTopic false, which gives a plain comment favorite; NestedFavoriteCommentMessage
     * builds its items this way.
     */
    public FavoriteCommentMessage() {
    }

    @Override
    public int getMessageType() {
        return isTopic ? FAVORITE_COMMENT_TOPIC : FAVORITE_COMMENT;
    }

    @Override
    public void parseFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        super.parseFromJson(jsonObject);
        utk = jsonObject.optString("utk");
        mediaAccountName = jsonObject.optString("media_name");
        // For topics, both docid and commentId come from answer_id, so the two are equal.
        docid = isTopic ? jsonObject.optString("answer_id") : jsonObject.optString("docid");
        comment = jsonObject.optString("comment");
        commentId = isTopic ? jsonObject.optString("answer_id") : jsonObject.optString("comment_id");
        plusV = jsonObject.optInt("plus_v", 0);
        titleSN = jsonObject.optInt("title_sn");
    }
}
