/*
 * Fetches a page of comments for a document and parses hot comments, the total count and the
 * regular comments out of the reply. setQueryParameters must run before execution to build the
 * request. parseResponseContent appends to the lists, so reusing one instance accumulates results
 * across calls.
 */
package com.wellatro.news.api.doc;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Comment;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDocCommentListApi extends BaseAPITask {

    /**
     * Holds the regular comments; the initial capacity of 40 is only a sizing hint.
     */
    public ArrayList<Comment> mCommentList = new ArrayList(40);

    public ArrayList<Comment> getCommentList() {
        return mCommentList;
    }

    public String mDocId;

    public ArrayList<Comment> mHotCommentList = new ArrayList();
    public int mTotalCount = -1;

    public GetDocCommentListApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("contents/comments");
        mApiName = "get-comments";
    }

    public void setQueryParameters(String docId, String lastCommentId, int fetchCount) {
        mApiRequest.addPara("docid", docId);
        mApiRequest.addPara("count", fetchCount);
        mDocId = docId;
        // The cursor is sent only when given, so an empty or null id omits it.
        if (!TextUtils.isEmpty(lastCommentId)) {
            mApiRequest.addPara("last_comment_id", lastCommentId);
        }
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }
        // Each section has its own try, so a missing or malformed hot_comments array still lets
        // total and comments be read; a bad entry stops its loop but keeps the entries already
        // added.
        try {
            JSONArray comments = json.getJSONArray("hot_comments");
            for (int i = 0; i < comments.length(); i++) {
                Comment comment = Comment.fromJSON(comments.getJSONObject(i));
                CommentUtil.replaceProfileInfo(comment);
                if (comment != null)
                    mHotCommentList.add(comment);

            }
        } catch (JSONException e1) {
        }

        // Stays -1 when the reply has no usable total.
        mTotalCount = JsonUtil.readIntFromJson(json, "total", -1);

        try {
            JSONArray cmntList = json.getJSONArray("comments");
            for (int j = 0; j < cmntList.length(); j++) {

                Comment comment = Comment.fromJSON(cmntList.getJSONObject(j));
                CommentUtil.replaceProfileInfo(comment);
                if (comment != null)
                    mCommentList.add(comment);
            }
        } catch (JSONException e) {
        }
    }
}
