/*
 * Builds a refresh-scoped load-more use case for comic album lists from a
 * ComicComplexListRepository and IO and UI schedulers, and registers a ModifyResponseTransformer
 * on each instance.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.thor.domain.LoadMoreUseCase;

@RefreshScope
public class ComicComplexListPresenter extends LoadMoreUseCase<ComicComplexListAlbum, ListPageItem, ComicAlbumList> {

    @Inject
    public ComicComplexListPresenter(ComicComplexListRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        // The superclass constructor runs first, so addTransformer acts on a fully initialized use
        // case.
        super(repository, ioScheduler, uiScheduler);
        // Registered in the constructor so every injected instance carries this transformer from
        // the start.
        addTransformer(new ModifyResponseTransformer<>());
    }
}
