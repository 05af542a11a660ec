/*
 * Paged Ximalaya favorites list use case, injected once per refresh scope with a data source and
 * the IO and UI schedulers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.thor.domain.LoadMoreUseCase;

/**
 * 喜马拉雅的收藏列表
 *
 * @see XiMaFavoritePage
 */
@RefreshScope
public class XiMaFavoriteRepository extends LoadMoreUseCase<
        XiMaFavoriteBean, ConfigRequest, XiMaFavoritePage> {

    @Inject
    public XiMaFavoriteRepository(ComicChapterSource source, @IO Scheduler io, @UI Scheduler main) {
        super(source, io, main);
        // The response transformer is attached once, when the repository is constructed.
        addTransformer(new ModifyResponseTransformer<>());
    }
}
