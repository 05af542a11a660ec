/*
 * Load-more use case for comic favorites with history: it hands the data source and the IO and UI
 * schedulers to LoadMoreUseCase and attaches one response transformer.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.news.ui.interestsplash.presenter.ContentPresenter;

@RefreshScope
public class ComicFavoriteWithHistoryPresenter extends LoadMoreUseCase<ComicFavoriteWithHistoryBean, ComicFavoriteWithHistoryParams, ComicFavoriteWithHistoryList> {

    /**
     * 下拉刷新上拉加载用例
     *
     * @param dataSource 数据仓库
     * @param ioThread   IO线程调度器
     * @param uiThread   UI线程调度器
     */
    @Inject
    public ComicFavoriteWithHistoryPresenter(ContentPresenter dataSource,
                                             @IO Scheduler ioThread,
                                             @UI Scheduler uiThread) {
        super(dataSource, ioThread, uiThread);
        // Registered in the constructor, so the ModifyResponseTransformer is in place on each
        // instance before any request can be issued through it.
        addTransformer(new ModifyResponseTransformer<>());
    }
}
