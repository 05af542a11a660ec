/*
 * Dagger factory whose get builds a new CommentListDataSource on every call.
 */
package unnamed;

import dagger.internal.Factory;

public final class CommentListDataSourceProvider implements Factory<CommentListDataSource> {

    /**
     * A single instance is shared, and create always returns it.
     */
    public static final CommentListDataSourceProvider INSTANCE = new CommentListDataSourceProvider();

    @Override
    public CommentListDataSource get() {
        return provideCommentListDataSource();
    }

    public static CommentListDataSourceProvider create() {
        return INSTANCE;
    }

    public static CommentListDataSource provideCommentListDataSource() {
        return new CommentListDataSource();
    }
}
