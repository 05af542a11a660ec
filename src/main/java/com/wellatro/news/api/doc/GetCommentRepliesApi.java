package com.wellatro.news.api.doc;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.CommentUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Request task for one comment's replies. parseResponseContent either replaces the comment with a fresh
 * parse or, when loadingMore is set, merges the new replies into the comment already held.
 */
public class GetCommentRepliesApi extends BaseAPITask {
    public boolean loadingMore;
    public Comment comment;
    public String commentId;
    public News news;
    public int replyCount; // 总的回复数
    public String lastReplyId; // 当前需要加载的最早的回复id

    public boolean showGifEmotion;

    public GetCommentRepliesApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("contents/comment-replies");
        mApiName = "comment-replies";
    }

    @Override
    public void parseResponseContent(JSONObject jResponse) {
        if (jResponse == null) {
            return;
        }

        if (loadingMore) {
            // The load-more branch needs comment to be set already by setQueryParameters. replyCount and
            // news are left as they were.
            comment.addReplies(jResponse.optJSONObject("comment"));
        } else {
            replyCount = jResponse.optInt("reply_n");
            comment = Comment.fromJSON(jResponse.optJSONObject("comment"));
            JSONObject doc = jResponse.optJSONObject("document");
            if (doc != null) {
                news = News.fromJSON(doc);
                news.showGifEmotion = showGifEmotion;
            }
        }

        // Runs after both branches, so either the merged comment or the freshly parsed one gets
        // the profile info.
        CommentUtil.replaceProfileInfo(comment);
    }

    public Card getCard() {
        return news;
    }

    public Comment getComment() {
        return comment;
    }

    /**
     * Walks the replies from the end back to lastReplyId and returns the ones after it, in their
     * original order. Example: replies [a,b,c,d] with lastReplyId b gives [c,d]. If the id is not
     * found, the whole list is returned. Null entries are kept.
     */
    public ArrayList<Comment> getReplyFromNextPage() {
        ArrayList<Comment> replies = new ArrayList<>();
        for (int i = comment.replies.size() - 1; i >= 0; i--) {
            Comment subJReply = comment.replies.get(i);
            if (subJReply != null && TextUtils.equals(subJReply.id, lastReplyId)) {
                break;
            }
            replies.add(0, subJReply);
        }

        return replies;
    }

    public boolean isFetchNextPage() {
        return loadingMore;
    }

    public void setQueryParameters(Comment comment, int count, String lastReplyId, String position) {
        if (comment == null) {
            return;
        }
        this.comment = comment;
        commentId = comment.id;
        this.lastReplyId = lastReplyId;
        mApiRequest.addPara("comment_id", commentId);
        mApiRequest.addPara("count", count);
        // Only a non-empty lastReplyId turns on load-more. Otherwise loadingMore keeps its earlier
        // value.
        if (!TextUtils.isEmpty(lastReplyId)) {
            mApiRequest.addPara("last_reply_id", lastReplyId);
            loadingMore = true;
        }

        if (!TextUtils.isEmpty(position)) {
            mApiRequest.addPara("position", position);
        }
    }

    public void setQueryParameters(String commentId, int count, String position) {
        this.commentId = commentId;
        mApiRequest.addPara("comment_id", commentId);
        mApiRequest.addPara("count", count);
        if (!TextUtils.isEmpty(position)) {
            mApiRequest.addPara("position", position);
        }
        // This setup always does a full first load.
        loadingMore = false;
    }

    public void setShowGifEmotion(boolean showGifEmotion) {
        this.showGifEmotion = showGifEmotion;
    }
}
