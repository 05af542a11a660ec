/*
 * Loads list pages through TaskObservableFactory3 tasks and wraps the results in ItemPage objects.
 * load forces a reload and fails with an ApiException when a task's results are missing or
 * unsuccessful. fetchItemList and fetchNextPage pass tasks through transformers that share the
 * items list, then record the reported following count. getItemList returns the cached items,
 * lastTimestamp and count without making a request.
 */
package unnamed;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.IgnoreException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
public class FollowingListLoader extends ListUpdateTracker implements CardLoader, IRefreshListRepository<Item, ItemRequest, ItemPage> {

    public TaskObservableFactory3 repository;
    /**
     * The same list instance is passed to both transformers and to every ItemPage constructed
     * here.
     */
    public List<Item> items;

    /**
     * Only updateTimestamp writes lastTimestamp and only onCountChanged writes count; getItemList
     * reports both.
     */
    public long lastTimestamp;
    public int count;

    @Inject
    public FollowingListLoader(TaskObservableFactory3 repository) {
        this.repository = repository;
        this.items = new ArrayList<>();
    }

    @Override
    public Observable<ItemPage> load(ItemRequest parameters) {

        return repository.loadTaskForced(parameters.timestamp)
                .doOnNext(new Consumer<TimeLineFeedLoader>() {
                    @Override
                    public void accept(TimeLineFeedLoader task) throws Exception {
                        // A task counts as failed if its network result or its parsed result is
                        // null or unsuccessful.
                        if (task.getNetResult() == null || !task.getNetResult().isSuccessful()
                                || task.getResult2() == null || !task.getResult2().isSuccessful()) {
                            // The parsed result's code comes first. When that gives 8, either as
                            // its own code or because the result is null, the network result's
                            // code is used instead, and 8 is thrown again if that result is null
                            // as well.
                            int errorCode = parseErrorCode(task);
                            if (errorCode == 8) {
                                errorCode = parseFallbackErrorCode(task);
                            }
                            throw new ApiException(errorCode);
                        }
                    }
                })
                .flatMap(new Function<TimeLineFeedLoader, ObservableSource<ItemPage>>() {
                    @Override
                    public ObservableSource<ItemPage> apply(TimeLineFeedLoader timeLineFeedLoader) {
                        // This local shadows the count field and holds the size of the cached
                        // friends list, or 0 when that list is null.
                        int count = DataCacheManager.getInstance().friends == null ? 0 : DataCacheManager.getInstance().friends.size();
                        return Observable.just(new ItemPage(timeLineFeedLoader.getUpdateNum(), count));
                    }
                });
    }

    public final int parseErrorCode(ApiRequestTask task) {
        return task.getResult2()!=null ? task.getResult2().getCode() : 8;
    }

    public final int parseFallbackErrorCode(ApiRequestTask task) {
        return task.getNetResult() !=null ? task.getNetResult().getCode() : 8;
    }

    /**
     * The field is always updated. Then, if the force-refresh check says no refresh is due and the
     * cached friends size differs from the new count, the stored refresh time for
     * REFRESH_USER_FOLLOWING is reset.
     */
    public final void onCountChanged(int count) {
        this.count = count;
        boolean isForceRefresh = RefreshControlUtil.shouldRefreshForOperation(RefreshControlUtil.OPERATION.REFRESH_USER_FOLLOWING, true);
        if (!isForceRefresh) {
            if (DataCacheManager.getInstance().friends != null && DataCacheManager.getInstance().friends.size() != count) {
                RefreshControlUtil.resetRefreshTime(RefreshControlUtil.OPERATION.REFRESH_USER_FOLLOWING);
            }
        }
    }

    @Override
    public Observable<ItemPage> fetchItemList(final ItemRequest request) {
            return repository.loadTask(request.timestamp)
                    .compose(new NewsListTransformer<TimeLineFeedLoader>(items))
                    .flatMap(new Function<TimeLineFeedLoader, ObservableSource<ItemPage>>() {
                        @Override
                        public ObservableSource<ItemPage> apply(final TimeLineFeedLoader task) {

                            // Only a first-page fetch records the request timestamp; fetchNextPage
                            // leaves lastTimestamp unchanged.
                            updateTimestamp(request.timestamp);
                            onCountChanged(task.getFollowingCount());

                            return Observable.just(new ItemPage(items, task.hasMore(), task.getLastTs(), task.getFollowingCount()));
                        }
                    });
    }

    @Override
    public Observable<ItemPage> fetchNextPage(ItemRequest request) {
        return repository.loadTask(request.timestamp)
                .compose(new PageTransformer<TimeLineFeedLoader>(items))
                .flatMap(new Function<TimeLineFeedLoader, ObservableSource<ItemPage>>() {
                    @Override
                    public ObservableSource<ItemPage> apply(TimeLineFeedLoader task) {

                        onCountChanged(task.getFollowingCount());
                        return Observable.just(new ItemPage(items, task.hasMore(), task.getLastTs(), task.getFollowingCount()));
                    }
                });
    }

    @Override
    public Observable<ItemPage> getItemList(ItemRequest request) {
        // An empty cache is signalled with IgnoreException instead of an empty page; a non-empty
        // cache is reported with hasMore set to true.
        if (items.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        }

        return Observable.just(new ItemPage(items, true, lastTimestamp, count));
    }

    /**
     * Also passes the timestamp to AudioPlaybackState as its last update time.
     */
    public final void updateTimestamp(long timestamp) {
            AudioPlaybackState.setLastUpdateTime(timestamp);
            lastTimestamp = timestamp;
    }
}
