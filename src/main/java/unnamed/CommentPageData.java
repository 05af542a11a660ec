/*
 * Holds one page of comments as a refresh response: a count, whether more pages follow, whether
 * the list is the hot list, the regular and hot comment lists, and a hot-comment event. Callers
 * get a Builder from newBuilder, set fields with its chained setters, then call build. The
 * constructor copies each field through the Builder's static accessors. Fields never set keep Java
 * defaults (zero, false or null).
 */
package unnamed;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HotCommentEvent;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class CommentPageData extends RefreshResponse<Object> {

    public int count;
    public boolean hasMore;
    public boolean isHot;
    public List<Comment> comments;
    public List<Comment> hotComments;
    public HotCommentEvent hotEvent;


    public static Builder newBuilder() {
        return new Builder();
    }

    public CommentPageData(Builder builder) {
        // The parent constructor gets null and false, so all comment content lives in the fields
        // below rather than in the parent.
        super(null, false);
        this.count = Builder.getCount(builder);
        this.isHot = Builder.isHotOf(builder);
        this.hasMore = Builder.hasMoreOf(builder);
        // Lists are stored by reference, so later changes to a list handed to the builder also
        // appear in the built object.
        this.comments = Builder.getComments(builder);
        this.hotComments = Builder.getHotComments(builder);
        this.hotEvent = Builder.getHotEvent(builder);
    }

    public static final class Builder {

        public int count;
        public boolean hasMore;
        public boolean isHot;
        public List<Comment> comments;
        public List<Comment> hotComments;
        public HotCommentEvent hotEvent;

        public Builder() {
        }

        public Builder setComments(List<Comment> comments) {
            this.comments = comments;
            return this;
        }

        public Builder setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        public Builder setHotEvent(HotCommentEvent hotEvent) {
            this.hotEvent = hotEvent;
            return this;
        }

        public Builder setHotComments(List<Comment> hotComments) {
            this.hotComments = hotComments;
            return this;
        }

        public Builder setHot(boolean hot) {
            isHot = hot;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Static read accessors used by the CommentPageData constructor. Each returns the
         * builder's field unchanged.
         */
        public static int getCount(Builder builder) {
            return builder.count;
        }

        public static boolean hasMoreOf(Builder builder) {
            return builder.hasMore;
        }

        public static boolean isHotOf(Builder builder) {
            return builder.isHot;
        }

        public static List<Comment> getComments(Builder builder) {
            return builder.comments;
        }

        public static List<Comment> getHotComments(Builder builder) {
            return builder.hotComments;
        }

        public static HotCommentEvent getHotEvent(Builder builder) {
            return builder.hotEvent;
        }

        /**
         * Each call makes a new instance, but all instances built from one builder share the same
         * list objects.
         */
        public CommentPageData build() {
            return new CommentPageData(this);
        }
    }

}
