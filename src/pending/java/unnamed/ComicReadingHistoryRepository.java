/*
 * Repository use case for the comic reading history list, injected once per refresh scope with a
 * loader and the IO and UI schedulers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class ComicReadingHistoryRepository extends RepositoryUseCase2<ComicReadingHistory,
        DefaultRefreshPresenter, ComicHistoryDataSource> {

    @Inject
    public ComicReadingHistoryRepository(ComicHistoryLoader loader,
                                          @IO Scheduler io, @UI Scheduler main) {
        super(loader, io, main);
    }

}
