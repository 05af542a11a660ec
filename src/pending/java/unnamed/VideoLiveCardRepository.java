/*
 * Supplies cards for an immersive video list as RxJava observables, using the inherited localList
 * as one growing store. fetchItemList fills it either from a single doc-id lookup or from cards
 * carried by the request, after mergeAndFilterCards keeps only VideoLiveCard items. fetchNextPage
 * then appends either a channel page, whose start is kept in nextCursor, or a video list, and
 * getItemList re-emits what is held. requestVideoList and requestChannelList turn a task's
 * onAllFinish callback into an Observable. readCache yields nothing, so the list fills only by
 * fetching.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ComplexCardParseHelper;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

/**
 * Holds all cards in localList. Each result wraps that same list, so later fetches modify lists
 * already emitted.
 */
@RefreshScope
public class VideoLiveCardRepository extends BaseCardRepository implements IRefreshListRepository<Card, VineDataSource, RefreshResponse<Card>>, CacheReader<Card> {

    /**
     * Start offset of the next channel page. It begins at 0 and is changed only by updateCursor,
     * and no method here resets it, so a new first fetch does not rewind it.
     */
    public int nextCursor = 0;

    /**
     * Scoped to the refresh scope, so one instance, and so one localList, is shared by everything
     * resolved in that scope.
     */
    @Inject
    public VideoLiveCardRepository(GenericCardRepositoryHelper cardsRepositoryHelper) {
        super(cardsRepositoryHelper);
    }

    /**
     * No cache: always completes empty.
     */
    @Override
    public Observable<FlaggedListResponse<Card>> readCache(ReadCacheRequest cacheRequest) {
        return Observable.empty();
    }

    /**
     * Picks its source by isDocIdQuery. On success either path emits one response wrapping
     * localList with hasMore true. On failure it emits NullDataException rather than completing
     * empty.
     */
    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(VineDataSource requestValue) {
        // Doc-id path: emits the first parsed card whose docid equals the request's. It is
        // appended to localList.
        if (requestValue.isDocIdQuery) {
            Map<String, String> params = new HashMap<>();
            params.put("docid", requestValue.docId);
            // The flatMap below takes a JSONObject, so jsonResponse must turn the reply into one.
            // The doc id is the only query parameter.
            return ServiceCache.getService(NewsApi.class).fetchContent(params)
                    .compose(ResponseTransformers.jsonResponse())
                    .flatMap(new Function<JSONObject, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public ObservableSource<RefreshResponse<Card>> apply(JSONObject jsonObject) throws Exception {
                            try {
                                // getJSONArray throws JSONException when "documents" is absent or
                                // is not an array, which goes to the catch below.
                                JSONArray jsonArray = jsonObject.getJSONArray("documents");
                                if (jsonArray != null && jsonArray.length() >= 1) {
                                    Card card;
                                    JSONObject json;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        json = jsonArray.getJSONObject(i);
                                        // Entries for which createFrom returns null are skipped
                                        // and the scan continues. Example: documents with docids a
                                        // then b, request b: a is skipped, b is appended and
                                        // emitted, and nothing after it is parsed.
                                        card = ComplexCardParseHelper.createFrom(json);
                                        if (card != null) {
                                            // TextUtils.equals treats two nulls as equal, so a
                                            // null request docId matches the first parsed card
                                            // whose docid is null.
                                            if (TextUtils.equals(card.docid, requestValue.docId)) {
                                                // Added with no duplicate check, so repeating the
                                                // same doc-id request adds the card again.
                                                localList.add(card);
                                                return Observable.just(new RefreshResponse<>(localList, true));
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                Logger3.logError(e);
                            }
                            // Reached on no match or a JSON error. The JSON error is only logged.
                            return Observable.error(new NullDataException("Can't get card list !"));
                        }
                    });
        }

        // removeAll drops cards already in localList, compared with equals, so repeated requests
        // do not duplicate them.
        List<Card> tempList = mergeAndFilterCards(requestValue);
        // tempList is the request's own newCards or cachedCards list, so removeAll also shrinks
        // that list inside the request. Example: localList [A, B] and tempList [B, C] leave
        // tempList [C] and localList [A, B, C].
        if (tempList != null && !tempList.isEmpty()) {
            tempList.removeAll(localList);
            localList.addAll(tempList);
            return Observable.just(new RefreshResponse<Card>(localList, true));
        } else {
            // A null or empty result is an error, not an empty completion, so subscribers must
            // handle NullDataException.
            return Observable.error(new NullDataException("Can't get card list !"));
        }
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(VineDataSource nextPageValue) {
        // A null request completes without emitting and without an error.
        if (nextPageValue == null) {
            return Observable.empty();
        }
        // Channel paging asks for 15 cards from nextCursor; updateCursor then moves the cursor on.
        if (nextPageValue.channelRequest != null) {
            // localList is handed to both CardListTransformer2 and CardFilterConsumer, and the
            // response built in the flatMap wraps that same list after both have run for this
            // item.
            return requestChannelList(nextPageValue, nextCursor, 15)
                    .compose(new CardListTransformer2<>(localList))
                    .doOnNext(new CardFilterConsumer<>(localList))
                    .flatMap(new Function<ListFetchTask, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public Observable<RefreshResponse<Card>> apply(ListFetchTask listFetchTask) {
                            // The cursor moves before the response is emitted, so a next-page
                            // request made from onNext already uses the new start. Example: offset
                            // 30 makes the next request send cstart 30 and cend 45.
                            updateCursor(listFetchTask);
                            // hasMore is true only when the task returned cards.
                            return Observable.just(new RefreshResponse<>(localList, listFetchTask != null && listFetchTask.hasCards()));
                        }
                    });
        }
        // Despite the parameter name, 30 becomes cend; cstart is always 0.
        return requestVideoList(30, nextPageValue)
                .compose(new CardListTransformer2<VideoListTask>(localList))
                .doOnNext(new CardFilterConsumer<>(localList))
                .flatMap(new Function<VideoListTask, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public Observable<RefreshResponse<Card>> apply(VideoListTask videoListTask) {
                        // The video path never touches nextCursor, so each call asks for the same
                        // range, 0 to 30. A null task gives hasMore false.
                        return Observable.just(new RefreshResponse<Card>(localList, videoListTask != null && videoListTask.hasMore()));
                    }
                });
    }

    /**
     * Ignores its argument and only re-emits the held list, always with hasMore true.
     */
    @Override
    public Observable<RefreshResponse<Card>> getItemList(VineDataSource lastRequestValue) {
        // IgnoreException signals there is nothing yet to show.
        if (localList.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        }
        return Observable.just(new RefreshResponse<Card>(localList, true));
    }

    /**
     * Changes dataSource.cachedCards in place. If it is empty, newCards are returned unfiltered.
     * Otherwise, new cards whose id matches a cached card replace it and move to the front, in
     * newCards order. New cards with no match are dropped. Example: cached [A, B, C], new [C', X]
     * gives [C', A, B].
     */
    public final List<Card> mergeAndFilterCards(VineDataSource dataSource) {
        // The request's newCards list itself comes back, so later changes to the result, such as
        // removeAll in fetchItemList, change newCards. These cards also keep their adData and
        // playType.
        if (dataSource.cachedCards.isEmpty()) {
            return dataSource.newCards;
        }
        if (!dataSource.newCards.isEmpty()) {
            List<Card> tempCards = new ArrayList<>();
            for (Card newCard : dataSource.newCards) {
                // Matching uses id, not docid. A cached card with a null id makes equals throw
                // NullPointerException, while a new card with a null id matches nothing.
                String docId = newCard.id;
                Iterator<Card> iterator = dataSource.cachedCards.iterator();
                while (iterator.hasNext()) {
                    Card cachedCard = iterator.next();
                    // Only the first cached card with a matching id is replaced.
                    if (cachedCard != null && cachedCard.id.equals(docId)) {
                        // Removing through the iterator lets cachedCards shrink during the scan
                        // without a ConcurrentModificationException.
                        iterator.remove();
                        tempCards.add(newCard);
                        break;
                    }
                }
            }

            // One insert at index 0 keeps tempCards in newCards order ahead of the untouched
            // cached cards.
            dataSource.cachedCards.addAll(0, tempCards);
        }
        //filter
        Iterator<Card> iterator = dataSource.cachedCards.iterator();
        while (iterator.hasNext()) {
            Card cachedCard = iterator.next();
            // This pass runs over the whole merged list, so every entry that is not a
            // VideoLiveCard is removed, nulls included.
            if (!(cachedCard instanceof VideoLiveCard)) {
                iterator.remove();
            } else {
                // Surviving cards lose adData and get full-screen immersive playback; these are
                // the same Card objects the request holds.
                cachedCard.adData = null;
                cachedCard.playType = "full_screen_immersive";
            }
        }
        // Returns cachedCards itself, not a copy.
        return dataSource.cachedCards;
    }

    /**
     * An offset of -1 falls back to the current localList size.
     */
    public final void updateCursor(ListFetchTask task) {
        // Example: a task offset of 45 sets nextCursor to 45, while an offset of -1 with 20 cards
        // held sets it to 20.
        nextCursor = task.getOffset();
        if (nextCursor == -1) {
            nextCursor = localList.size();
        }
    }

    /**
     * A null dataSource completes empty. Otherwise emits the finished task once, then completes.
     */
    public final Observable<VideoListTask> requestVideoList(final int cursor, final VineDataSource dataSource) {
        if (dataSource == null) {
            return Observable.empty();
        }
        // Nothing runs until subscription, and each subscriber builds and dispatches its own
        // VideoListTask, so subscribing twice sends two requests.
        return Observable.create(new ObservableOnSubscribe<VideoListTask>() {
            @Override
            public void subscribe(final ObservableEmitter<VideoListTask> emitter) {
                // No onError call exists here, so the stream ends only through onAllFinish or
                // disposal.
                TaskCallback callback = new TaskCallback() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // After disposal, the result is dropped and nothing is emitted.
                        if (emitter.isDisposed()) {
                            return;
                        }
                        // The cast holds because this callback is given only to the task built
                        // below.
                        emitter.onNext((VideoListTask) task);
                        emitter.onComplete();
                    }
                };
                // dataSource.payload goes to the task constructor, and cursor is used only as the
                // end of the range.
                VideoListTask videoListTask = new VideoListTask(callback, dataSource.payload);
                videoListTask.addParam("cstart", String.valueOf(0));
                videoListTask.addParam("cend", String.valueOf(cursor));
                if (!TextUtils.isEmpty(dataSource.videoSourceFrom)) {
                    videoListTask.addParam("video_source_from", dataSource.videoSourceFrom);
                }
                videoListTask.dispatch();
            }
        });
    }

    /**
     * Requests the range from cursor to cursor + step; for example, cursor 15 and step 15 send
     * cstart 15 and cend 30.
     */
    public final Observable<ListFetchTask> requestChannelList(final VineDataSource dataSource, final int cursor, final int step) {
        // Cold in the same way as requestVideoList: one ListFetchTask per subscription, finished
        // through onAllFinish.
        return Observable.create(new ObservableOnSubscribe<ListFetchTask>() {
            @Override
            public void subscribe(final ObservableEmitter<ListFetchTask> emitter) {
               TaskCallback callback = new TaskCallback() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (emitter.isDisposed()) {
                            return;
                        }
                        emitter.onNext((ListFetchTask) task);
                        emitter.onComplete();
                    }
                };
                ListFetchTask task = new ListFetchTask(callback);
                // Both channelRequest and its channel must be non-null here. fetchNextPage checks
                // only channelRequest.
                NormalChannelRequest request = dataSource.channelRequest;
                // With no channel apiUrl, the default path is used.
                String url = CharSequenceUtils.isEmpty(request.channel.apiUrl) ? "channel/news-list-for-channel" : request.channel.apiUrl;
                if (!CharSequenceUtils.isEmpty(request.sourceFrom)) {
                    task.addStringParam("sourceFrom", request.sourceFrom);
                }
                // Example: cursor 0 and step 15 send cstart 0 and cend 15.
                task.addStringParam("cstart", String.valueOf(cursor));
                task.addStringParam("cend", String.valueOf(cursor + step));
                task.addStringParam("infinite", "true");
                task.addStringParam("refresh", String.valueOf(request.refreshType));
                // Falls back to fromId when the channel id is empty.
                task.addStringParam("channel_id", CharSequenceUtils.isEmpty(request.channel.id) ? request.channel.fromId : request.channel.id);
                // These values are added without empty checks, unlike sourceFrom, before,
                // theme_type and video_source_from.
                task.addStringParam("group_fromid", request.groupFromId);
                task.addStringParam("ranker", request.ranker);
                task.addStringParam("switch_local", String.valueOf(request.isLocationSwitch));
                task.addStringParam("force_docid", request.forceDocId);
                task.addStringParam("cursor_doc", request.lastDocId);
                if (!TextUtils.isEmpty(request.lastDocTime)) {
                    task.addStringParam("before", request.lastDocTime);
                }
                task.addStringParam("last_docid", request.lastReadDocId);
                task.addStringParam("channel_fake", request.channelFake);

                if (!TextUtils.isEmpty(request.themeType)) {
                    task.addStringParam("theme_type", request.themeType);
                }

                task.addStringParam("every_day_history", String.valueOf(request.isRequestHistory));
                // cpv carries the resource manager's current version, while apiv is a fixed
                // literal.
                task.addStringParam("cpv", ChameleonResourceManager.getInstance().getVersion());
                task.addStringParam("apiv", "036600");

                if (!TextUtils.isEmpty(dataSource.videoSourceFrom)) {
                    task.addStringParam("video_source_from", dataSource.videoSourceFrom);
                }
                // Every parameter is added before the chosen url is passed to loadUrl, and
                // dispatch comes last.
                task.loadUrl(url);
                task.dispatch();
            }
        });
    }
}
