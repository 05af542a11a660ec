/*
 * Single-method callback that receives an updated Comment.
 */
package unnamed;

import com.wellatro.news.data.Comment;

public interface CommentUpdateListener {
    void onCommentUpdate(Comment comment);
}
