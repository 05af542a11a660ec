/*
 * Use case that sends a comic like request through ComicFavoriteRepository, with the subscribe and
 * observe schedulers handed to BaseUseCase.
 */
package unnamed;

import com.wellatro.apidatasource.api.doc.reponse.LikeDocBean;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicRequest;

@RefreshScope
public class LikeDocUseCase extends BaseUseCase<LikeComicRequest, LikeDocBean> {

    public final ComicFavoriteRepository likeRepository;

    @Inject
    public LikeDocUseCase(ComicFavoriteRepository likeRepository,
                          Scheduler subscribeOnScheduler,
                          Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.likeRepository = likeRepository;
    }

    @Override
    public Observable<LikeDocBean> buildUserCaseObservable(LikeComicRequest params) {
        // The request goes to the repository unchanged and its observable is returned as is; this
        // method adds no mapping or error handling of its own.
        return likeRepository.likeComic(params);
    }
}
