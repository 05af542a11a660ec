/*
 * Parses a message about a removed comment: the removed content, app id, comment id, appeal
 * status, failure reason and a follow-up action. MessageActionUtils.parseAction maps the action
 * text to an integer, while actionParam is kept as raw text.
 */
package com.wellatro.news.data.message;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public class DeleteCommentMessage extends BaseMessage {
    private static final long serialVersionUID = 617027458178650093L;
    public String content;
    public String appId;
    public String commentId;
    /**
     * Read straight from the status key; DeleteCommentStatusType names the known values, and a
     * missing key gives 0, which is not one of them.
     */
    public int status;
    public String failReason;
    public int action;
     public String actionParam;

    //状态 1 可以申诉 2申诉处理中4 申诉失败3申诉成功
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DeleteCommentStatusType.CAN_APPEAL, DeleteCommentStatusType.UNDER_APPEAL, DeleteCommentStatusType.APPEAL_FAIL,
            DeleteCommentStatusType.APPEAL_SUCCESS, DeleteCommentStatusType.UN_KNOW})
    public @interface DeleteCommentStatusType {
        //可以申诉
        int CAN_APPEAL = 1;
        //申诉中
        int UNDER_APPEAL = 2;
        //申诉失败
        int APPEAL_FAIL = 4;
        //申诉成功
        int APPEAL_SUCCESS = 3;
        int UN_KNOW = -1;
    }

    @Override
    public void parseFromJson(JSONObject jsonObject) {
        if (jsonObject == null) return;
        super.parseFromJson(jsonObject);
        content = jsonObject.optString("content");
        appId = jsonObject.optString("appid");
        commentId = jsonObject.optString("comment_id");
        status = jsonObject.optInt("status");
        failReason = jsonObject.optString("failed_reason");
        // Missing or unknown action text maps to 0, the DONOTHING value.
        action = MessageActionUtils.parseAction(jsonObject.optString("action"));
        actionParam = jsonObject.optString("actionParam");

    }

    /**
     * Matches on commentId only; a null argument, or one with an empty commentId, never matches,
     * even when it is this same object.
     */
    public boolean isEquals(DeleteCommentMessage deleteCommentMessage) {
        return deleteCommentMessage != null && !TextUtils.isEmpty(deleteCommentMessage.commentId)
                && deleteCommentMessage.commentId.equals(commentId);
    }

    @Override
    public int getMessageType() {
        return DELETE_COMMENT;
    }
}
