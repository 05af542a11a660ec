/*
 * Supplies comment pages for load-more paging: each build returns the repository's
 * fetchCommentPage observable for the given params, while the base class receives the same
 * repository and both schedulers.
 */
package unnamed;

import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.thor.domain.LoadMoreUseCase;

@RefreshScope
public class ContentUseCase extends LoadMoreUseCase<Object, CommentFetchParams, CommentPageData> {

    public ContentRepository contentRepository;

    @Inject
    public ContentUseCase(ContentRepository contentRepository,
                           @IO Scheduler backgroundScheduler,
                           @UI Scheduler foregroundScheduler) {
        super(contentRepository, backgroundScheduler, foregroundScheduler);
        // The repository is also kept here because buildUserCaseObservable calls it directly.
        this.contentRepository = contentRepository;
    }

    /**
     * Each execution builds a fresh fetch from the repository. The schedulers are only passed to
     * the base class.
     */
    @Override
    public Observable<CommentPageData> buildUserCaseObservable(final CommentFetchParams commentFetchParams) {

        return contentRepository.fetchCommentPage(commentFetchParams);
    }
}
