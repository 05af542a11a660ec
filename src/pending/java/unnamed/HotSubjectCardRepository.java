/*
 * A paged card repository for a hot subject list. Each page comes from a HotSubjectTask that is
 * dispatched inside an Observable, which emits once when the task finishes. The result then passes
 * through consumers and transformers bound to the shared localList. The first fetch asks for
 * positions 0 to 30. Later pages start at nextOffset, which each response updates. Cache reads and
 * getItemList return localList as it stands, with no request.
 */
package unnamed;

import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@UserScope
public class HotSubjectCardRepository extends BaseCardRepository implements PagedListRepository<Card, HotListItem, CardJsonList>, CacheReader<Card> {
    /**
     * These are the only keys buildExtra copies from a task's extra JSON; all others are dropped.
     */
    public static String[] includeKeys = {"hot_subject"};

    /**
     * The start position for the next page request. It stays 0 until the first response sets it.
     */
    public int nextOffset;
    /**
     * An empty object created lazily and returned whenever no usable task extra exists. Every such
     * result shares the same instance.
     */
    public JSONObject cachedJson;

    @Inject
    public HotSubjectCardRepository(
        GenericCardRepositoryHelper genericCardRepositoryHelper) {
        super(genericCardRepositoryHelper);
    }

    @Override
    public Observable<CardJsonList> fetchItemList(final HotListItem dataSource) {
        // The first page always covers positions 0 to 30, whatever nextOffset holds.
        return requestCards(0, 30, dataSource)
            .doOnNext(new ApiResponseChecker<HotSubjectTask>())
            .doOnNext(new NewsListFilter<HotSubjectTask>())
            .doOnNext(new ChannelLogger<HotSubjectTask>(
                    dataSource.channelId,
                    dataSource.channelFromId,
                    dataSource.groupId,
                    dataSource.groupFromId
            )).doOnNext(new ListReplaceConsumer<>(localList))
            .flatMap(new Function<HotSubjectTask, ObservableSource<CardJsonList>>() {
                @Override
                public Observable<CardJsonList> apply(HotSubjectTask hotSubjectTask) {
                    updateNextOffset(hotSubjectTask);
                    return Observable.just(new CardJsonList(
                        localList, buildExtra(hotSubjectTask.getExtraJson()))
                    );
                }
            });
    }

    @Override
    public Observable<CardJsonList> fetchNextPage(final HotListItem dataSource) {
        // Requests a window of 30 starting at nextOffset. For example, nextOffset 30 sends cstart
        // 30 and cend 60.
        int start = nextOffset;
        return requestCards(start, start + 30, dataSource)
            .compose(new CardListTransformer2<>(localList))
            .doOnNext(new ChannelLogger<HotSubjectTask>(
                dataSource.channelId,
                dataSource.channelFromId,
                dataSource.groupId,
                dataSource.groupFromId
            )).flatMap(new Function<HotSubjectTask, ObservableSource<CardJsonList>>() {
                @Override
                public ObservableSource<CardJsonList> apply(HotSubjectTask hotSubjectTask) {
                    updateNextOffset(hotSubjectTask);
                    return Observable.just(new CardJsonList(
                        localList, buildExtra(hotSubjectTask.getExtraJson()))
                    );
                }
            });
    }

    public final JSONObject getCachedJson() {
        if (cachedJson == null) {
            cachedJson = new JSONObject();
        }
        return cachedJson;
    }

    @Override
    public Observable<CardJsonList> getItemList(HotListItem dataSource) {
        return Observable.just(new CardJsonList(localList, buildExtra(null)));
    }

    /**
     * Returns a new object holding only the includeKeys entries of the task extra. A null extra or
     * a JSONException falls back to the shared cached object.
     */
    public final JSONObject buildExtra(JSONObject taskExtra) {
        try {
            if (taskExtra == null) {
                return getCachedJson();
            } else {
                return new JSONObject(taskExtra, includeKeys);
            }
        } catch (JSONException e) {
            return getCachedJson();
        }
    }

    public final Observable<HotSubjectTask> requestCards(
        final int cStart, final int cEnd, final HotListItem dataSource) {
        // The task is built and dispatched on each subscription, so each subscriber triggers its
        // own request.
        return Observable.create(new ObservableOnSubscribe<HotSubjectTask>() {
            @Override
            public void subscribe(final ObservableEmitter<HotSubjectTask> emitter) {
                // Each subscription also starts a separate load through the feed ad factory, and
                // its outcome is not awaited here.
                final ReportRequest feedAdReportRequest = new ReportRequest(4);
                TouTiaoFeedAdFactory.createFeedAdSource(4).load(feedAdReportRequest);

                HotSubjectTask hotSubjectTask = new HotSubjectTask(
                    new TaskFinishListener() {
                        @Override
                        public void onAllFinish(BaseTask task) {
                            // The emitter gets one item and then completes. If the subscriber has
                            // already disposed, the finished task is dropped.
                            if (!emitter.isDisposed()) {
                                emitter.onNext((HotSubjectTask) task);
                                emitter.onComplete();
                            }
                        }
                    },
                    dataSource
                );
                hotSubjectTask.putParam("cstart", String.valueOf(cStart));
                hotSubjectTask.putParam("cend", String.valueOf(cEnd));
                hotSubjectTask.putParamValue("epidemic", dataSource.epidemic);
                hotSubjectTask.dispatch();
            }
        });
    }

    @Override
    public Observable<FlaggedListResponse<Card>> readCache(ReadCacheRequest dataSource) {
        // Returns localList with a false flag, without any request.
        return Observable.just(new FlaggedListResponse<Card>(localList, false));
    }

    public final void updateNextOffset(HotSubjectTask hotSubjectTask) {
        nextOffset = hotSubjectTask.getNextOffset();
        // A reported offset of -1 falls back to the current list size. For example, with 45 cards
        // loaded the next page starts at 45.
        if (nextOffset == -1) {
            nextOffset = localList.size();
        }
    }
}
