/*
 * Refresh-list source for content navigation items that keeps one shared items list. fetchItemList
 * requests items from NaviRepository by interest id and template, passes them through
 * NewsListTransformer2 built with that list, and emits the list itself. getItemList re-emits the
 * list without a repository call, and fetchNextPage completes with no items.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.IgnoreException;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
public class ContentNaviListSource extends ListUpdateTracker implements IRefreshListRepository<FullContentNaviItem, VerticalNavigationItem, RefreshResponse<FullContentNaviItem>> {
    public final NaviRepository repository;
    public final List<FullContentNaviItem> items;

    @Inject
    public ContentNaviListSource(NaviRepository repository) {
        this.repository = repository;
        this.items = new ArrayList<>();
    }

    @Override
    public Observable<RefreshResponse<FullContentNaviItem>> getItemList(VerticalNavigationItem param) {
        // When nothing is cached yet, callers get an IgnoreException error rather than an empty
        // response.
        if (items.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        }
        return Observable.just(new RefreshResponse<>(items, false));
    }

    @Override
    public Observable<RefreshResponse<FullContentNaviItem>> fetchItemList(VerticalNavigationItem param) {
        // The response wraps the shared items list, not newResults, so it shows whatever state
        // NewsListTransformer2 left in that list.
        return repository
                .fetchNaviItems(param.interestId, param.template)
                .compose(new NewsListTransformer2<>(items))
                .flatMap(
                        newResults -> Observable.just(new RefreshResponse<>(items, false))
                );
    }

    @Override
    public Observable<RefreshResponse<FullContentNaviItem>> fetchNextPage(VerticalNavigationItem param) {
        return Observable.empty();
    }
}
