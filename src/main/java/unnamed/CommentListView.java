/*
 * Lets a comment list redraw everything or take one newly added comment.
 */
package unnamed;

import com.wellatro.news.data.Comment;

public interface CommentListView {


    void notifyDataSetChanged();

    void addLatestComment(Comment comment);
}
