/*
 * Builds the refresh use case for the favorites list: the injected ComicChapterSource and the IO
 * and UI schedulers go to RepositoryUseCase2, and the constructor then registers three
 * transformers in the order written, namely response modification, refresh tip setting and the
 * favorite filter.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class XiMaFavoriteRefreshPresenter extends RepositoryUseCase2<XiMaFavoriteBean, ConfigRequest, XiMaFavoritePage> {

    @Inject
    public XiMaFavoriteRefreshPresenter(ComicChapterSource source,
                                        @IO Scheduler ioScheduler,
                                        @UI Scheduler uiScheduler) {
        super(source, ioScheduler, uiScheduler);
        addTransformer(new ModifyResponseTransformer<>());
        addTransformer(new RefreshTipSetter<>());
        addTransformer(new XiMaFavoriteFilter<>());
    }
}
