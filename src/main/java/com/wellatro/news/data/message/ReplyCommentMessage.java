/*
 * Holds one reply-to-comment notification parsed from a flat JSON object after the base class has
 * parsed its own fields. The constructor's topic flag picks the variant: it makes both commentId
 * and docid read answer_id, and getMessageType return 9 instead of 1.
 */
package com.wellatro.news.data.message;

import org.json.JSONObject;

public class ReplyCommentMessage extends BaseMessage {
    private static final long serialVersionUID = -3197816139646819157L;
    public String utk;
    public String mediaAccountName; // 自媒体账号名
    public String commentId;
    public String comment;
    public String replyId;
    public String reply;
    public String docid;
    public int plusV;
    private boolean isTopic;

    public ReplyCommentMessage() {
        super();
    }

    public ReplyCommentMessage(final boolean isTopic) {
        super();
        this.isTopic = isTopic;
    }

    @Override
    public void parseFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        super.parseFromJson(jsonObject);

        JSONObject payload = jsonObject;
        utk = payload.optString("utk");
        mediaAccountName = payload.optString("media_name");
        // In topic mode commentId and docid end up with the same value.
        commentId = isTopic ? payload.optString("answer_id") : payload.optString("comment_id");
        comment = payload.optString("comment");
        replyId = payload.optString("reply_id");
        reply = payload.optString("reply");
        docid = isTopic ? payload.optString("answer_id") : payload.optString("docid");
        // Defaults to 0 when plus_v is absent.
        plusV = payload.optInt("plus_v", 0);
    }

    @Override
    public int getMessageType() {
        return isTopic ? 9 : 1;
    }
}
