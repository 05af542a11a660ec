package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Request task for one comment's replies. handleResponse either replaces the comment with a fresh
 * parse or, when loadingMore is set, merges the new replies into the comment already held.
 */
public class CommentRepliesPage extends ApiRequestTask {
    public boolean loadingMore;
    public Comment comment;
    public String commentId;
    public News news;
    public int replyCount; // 总的回复数
    public String lastReplyId; // 当前需要加载的最早的回复id

    public boolean showGifEmotion;

    public CommentRepliesPage(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        apiRequest = new RequestBuilder("contents/comment-replies");
        apiName = "comment-replies";
    }

    @Override
    public void handleResponse(JSONObject jResponse) {
        if (jResponse == null) {
            return;
        }

        if (loadingMore) {
            // The load-more branch needs comment to be set already by setupComment. replyCount and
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

        // Runs after both branches, so the cache gets either the merged comment or the freshly
        // parsed one.
        CommentCache.update(comment);
    }

    public Card getNews() {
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
    public ArrayList<Comment> getNewReplies() {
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

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setupComment(Comment comment, int count, String lastReplyId, String position) {
        if (comment == null) {
            return;
        }
        this.comment = comment;
        commentId = comment.id;
        this.lastReplyId = lastReplyId;
        apiRequest.putString("comment_id", commentId);
        apiRequest.putInt("count", count);
        // Only a non-empty lastReplyId turns on load-more. Otherwise loadingMore keeps its earlier
        // value.
        if (!TextUtils.isEmpty(lastReplyId)) {
            apiRequest.putString("last_reply_id", lastReplyId);
            loadingMore = true;
        }

        if (!TextUtils.isEmpty(position)) {
            apiRequest.putString("position", position);
        }
    }

    public void setupCommentId(String commentId, int count, String position) {
        this.commentId = commentId;
        apiRequest.putString("comment_id", commentId);
        apiRequest.putInt("count", count);
        if (!TextUtils.isEmpty(position)) {
            apiRequest.putString("position", position);
        }
        // This setup always does a full first load.
        loadingMore = false;
    }

    public void setShowGifEmotion(boolean showGifEmotion) {
        this.showGifEmotion = showGifEmotion;
    }
}
