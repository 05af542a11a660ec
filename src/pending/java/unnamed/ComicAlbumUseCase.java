/*
 * Builds a refresh-scoped use case for comic album lists by handing ComicListLoader and the IO and
 * UI schedulers to LoadMoreUseCase, then registering a ModifyResponseTransformer.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.thor.domain.LoadMoreUseCase;

/**
 * Use case for {@link ComicAlbum} list.
 */
@RefreshScope
public class ComicAlbumUseCase extends LoadMoreUseCase<ComicAlbum, ComicListRequest, ComicListResult> {

    @Inject
    public ComicAlbumUseCase(ComicListLoader loader, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(loader, ioScheduler, uiScheduler);
        addTransformer(new ModifyResponseTransformer<>());
    }
}
