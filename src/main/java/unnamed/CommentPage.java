/*
 * Holds one page of comments, copied into a list the page owns, with a flag saying whether further
 * pages exist.
 */
package unnamed;

import com.wellatro.news.data.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentPage
{
    public List<Comment> comments;
    public boolean hasMore;

    public CommentPage(final List<Comment> list, final boolean hasMore) {
        (this.comments = new ArrayList<Comment>()).addAll(list);
        this.hasMore = hasMore;
    }

    public List<Comment> getComments() {
        return this.comments;
    }

    public boolean getHasMore() {
        return this.hasMore;
    }
}
