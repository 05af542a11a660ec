/*
 * Fetches one comic chapter by id through the injected ComicApi and hands the IO and UI schedulers
 * to its LifecycleUseCase base, which receives each call's id through buildUserCaseObservable.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@ActivityScope
public class ComicChapterPresenter extends LifecycleUseCase<String, ComicChapter> {

    public ComicApi repository;

    @Inject
    public ComicChapterPresenter(ComicApi comicChapterSource, @IO Scheduler ioScheduler, @UI Scheduler mainScheduler) {
        super(ioScheduler, mainScheduler);
        this.repository = comicChapterSource;
    }

    @Override
    public Observable<ComicChapter> buildUserCaseObservable(String id) {
        // Returns the repository's Observable unchanged and adds no scheduling of its own.
        return repository.fetchChapter(id);
    }
}
