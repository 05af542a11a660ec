/*
 * Sends a dislike for a comic or news item by returning the Observable from
 * ComicFavoriteRepository.dislikeComic for the given request; the two injected schedulers are
 * passed to BaseUseCase.
 */
package unnamed;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicRequest;

/**
 * for dislike news/comic.
 */
@RefreshScope
public class DislikeNewsUseCase2 extends BaseUseCase<DislikeComicRequest, DislikeNewsBean> {
    public final ComicFavoriteRepository repository;

    @Inject
    public DislikeNewsUseCase2(ComicFavoriteRepository repository,
                               Scheduler subscribeScheduler,
                               Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    /**
     * A fresh Observable is obtained from the repository for each request.
     */
    @Override
    public Observable<DislikeNewsBean> buildUserCaseObservable(DislikeComicRequest para) {
        return repository.dislikeComic(para);
    }
}
