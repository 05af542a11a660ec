/*
 * Keeps the cards of one video collection in memory and pages them through the remote data source.
 * fetchItemList loads the first page and replaces localList. fetchNextPage appends further pages,
 * or prepends them for insight "decrease" requests, and recomputes the paging flags over the whole
 * list. getItemList replays localList without a network call. Insight and regular collections use
 * different queries and paging rules, chosen by request.isInsightCollection(). A first fetch, or a
 * prefetch list on the request, should come before next-page calls, because next-page offsets,
 * merging and dedup all rest on localList.
 */
package com.wellatro.news.ui.newsmain.newscollection.data;

import com.wellatro.network.QueryMap;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRequest;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 视频合辑数据仓库
 */
@RefreshScope
public class NewsCollectionRepository extends BaseCardRepository implements IRefreshListRepository<Card,
        NewsCollectionRequest, NewsCollectionResponse> {
    /**
     * Page size sent as "count" on insight queries. Because it is a mutable static, changing it
     * affects every repository instance.
     */
    public static int INSIGHT_COLLECTION_COUNT = 6;
    /**
     * Both fetch paths pass through this data source; it is set once by the injected constructor.
     */
    public NewsCollectionRemoteDataSource remoteDataSource;
    /**
     * 当前数据仓库本地缓存
     */
    public List<Card> localList = new ArrayList<>();

    @Inject
    public NewsCollectionRepository(GenericCardRepositoryHelper genericRepoHelper, NewsCollectionRemoteDataSource
            collectionRemoteDataSource) {
        super(genericRepoHelper);
        this.remoteDataSource = collectionRemoteDataSource;
    }

    @Override
    public Observable<NewsCollectionResponse> fetchItemList(NewsCollectionRequest request) {
        if (request.isInsightCollection()) {
            // "fields" is put once per field name. The collection id, aside and episode come
            // straight from the request, so the request decides where the insight page is
            // anchored.
            QueryMap map = QueryMap.newInstance()
                    .putSafety("fields", "title")
                    .putSafety("fields", "url")
                    .putSafety("fields", "source")
                    .putSafety("fields", "date")
                    .putSafety("fields", "image")
                    .putSafety("fields", "image_urls")
                    .putSafety("fields", "comment_count")
                    .putSafety("fields", "up")
                    .putSafety("fields", "down")
                    .putSafety("insight_collection", request.getVcDocId())
                    .putSafety("insight_collection_aside", request.getInsightCollectionAside())
                    .putSafety("insight_collection_episode", request.getInsightCollectionEpisode())
                    .putSafety("channel_id", "e2959951")
                    .putSafety("count", INSIGHT_COLLECTION_COUNT);
            return remoteDataSource.fetchFromInsightServer(request, map)
                    .map(new Function<NewsCollectionResponse, NewsCollectionResponse>() {
                        @Override
                        public NewsCollectionResponse apply(NewsCollectionResponse newsCollectionResponse) throws Exception {
                            // A first fetch discards earlier cards, so localList starts over from
                            // this page.
                            localList.clear();
                            localList.addAll(newsCollectionResponse.itemList);
                            return newsCollectionResponse;
                        }
                    });
        } else {
            // The first regular page asks for offsets 0 to 10 around sub_docid. Later pages drop
            // sub_docid and move the offsets instead.
            QueryMap map = QueryMap.newInstance()
                    .putSafety("vc_docid", request.getVcDocId())
                    .putSafety("sub_docid", request.getSubDocId())
                    .putSafety("cstart", 0)
                    .putSafety("cend", 10)
                    .putSafety("ctype", "video_live");
            return remoteDataSource.fetchFromServer(request, map)
                    .map(new Function<NewsCollectionResponse, NewsCollectionResponse>() {
                        @Override
                        public NewsCollectionResponse apply(NewsCollectionResponse newsCollectionResponse) throws Exception {
                            // As on the insight path, the list is rebuilt from this page alone.
                            localList.clear();
                            localList.addAll(newsCollectionResponse.itemList);
                            return newsCollectionResponse;
                        }
                    });
        }

    }

    @Override
    public Observable<NewsCollectionResponse> getItemList(NewsCollectionRequest request) {
        // Passes localList with a new-item count of 0 and hasMore true; nothing is fetched.
        return Observable.just(new NewsCollectionResponse(localList, 0, true));
    }

    @Override
    public Observable<NewsCollectionResponse> fetchNextPage(NewsCollectionRequest request) {
        // If nothing has been fetched yet but the request carries a prefetched list, that list
        // object becomes localList. Later pages are then added into the caller's own list, and
        // offsets continue from its size.
        if (localList.isEmpty() && request.getPrefetchList() != null && !request.getPrefetchList().isEmpty()) {
            localList = request.getPrefetchList();
        }
        if (request.isInsightCollection()) {
            QueryMap map = QueryMap.newInstance()
                    .putSafety("fields", "title")
                    .putSafety("fields", "url")
                    .putSafety("fields", "source")
                    .putSafety("fields", "date")
                    .putSafety("fields", "image")
                    .putSafety("fields", "image_urls")
                    .putSafety("fields", "comment_count")
                    .putSafety("fields", "up")
                    .putSafety("fields", "down")
                    .putSafety("insight_collection", request.getVcDocId())
                    .putSafety("insight_collection_aside", request.getInsightCollectionAside())
                    .putSafety("insight_collection_episode", request.getInsightCollectionEpisode())
                    .putSafety("channel_id", "e2959951")
                    .putSafety("count", INSIGHT_COLLECTION_COUNT);
            return remoteDataSource.fetchFromInsightServer(request, map)
                    .map(new Function<NewsCollectionResponse, NewsCollectionResponse>() {
                        @Override
                        public NewsCollectionResponse apply(NewsCollectionResponse newsCollectionResponse) throws Exception {
                            // For "decrease" requests, the new page goes before the existing
                            // cards. Otherwise, or when localList is empty, the page is appended.
                            if ("decrease".equals(request.getInsightCollectionAside()) && !localList.isEmpty()) {
                                localList.addAll(0, newsCollectionResponse.itemList);
                            } else {
                                localList.addAll(newsCollectionResponse.itemList);
                            }
                            int before = 0;
                            boolean hasMore = false;
                            boolean beforeHasMore = false;
                            // The flags are recomputed over the merged list, not over the page.
                            // Example: held episodes 4 to 9 plus a "decrease" page of 1 to 3 give
                            // first 1 and last 9. With count 12, hasMore is true and beforeHasMore
                            // is false.
                            if (!localList.isEmpty()) {
                                int last = localList.size() - 1;
                                if (localList.get(last) instanceof VideoLiveCard && localList.get(0) instanceof VideoLiveCard) {
                                    try {
                                        int current = Integer.parseInt(((VideoLiveCard) localList.get(last)).episode);
                                        before = Integer.parseInt(((VideoLiveCard) localList.get(0)).episode);
                                        hasMore = current < newsCollectionResponse.totalCount;
                                        beforeHasMore = before > 1;
                                    } catch (Exception ignore) {
                                        // episode not numeric: no paging in either direction
                                    }
                                }
                            }
                            // The second argument is the size of this page only, so callers can
                            // tell how many cards are new.
                            NewsCollectionResponse response = new NewsCollectionResponse(localList, newsCollectionResponse.itemList.size(), hasMore);
                            response.title = newsCollectionResponse.title;
                            response.totalCount = newsCollectionResponse.totalCount;
                            response.beforeHasMore = beforeHasMore;
                            // Echoing the aside lets the caller know which end of the list grew.
                            response.insightCollectionAside = request.getInsightCollectionAside();
                            return response;
                        }
                    });
        } else {
            // The request's cstart and cend are used only when positive; otherwise the range
            // starts at the current list size. Example: with 10 cards held and both values 0, the
            // query asks for cstart 10 and cend 20.
            QueryMap map = QueryMap.newInstance()
                    .putSafety("vc_docid", request.getVcDocId())
                    .putSafety("cstart", request.getCstart() > 0 ? request.getCstart() : localList.size())
                    .putSafety("cend", request.getCend() > 0 ? request.getCend() : localList.size() + 10)
                    .putSafety("ctype", "video_live");
            return remoteDataSource.fetchFromServer(request, map)
                    .map(new Function<NewsCollectionResponse, NewsCollectionResponse>() {
                        @Override
                        public NewsCollectionResponse apply(NewsCollectionResponse newsCollectionResponse) throws Exception {

                            // Cards already held are matched by getUniqueIdentify and removed from
                            // the page before it is appended, so overlapping ranges add no
                            // duplicates. The new-item count is taken after this filtering.
                            Set<String> localIds = new HashSet<>();
                            for (Card card : localList) {
                                localIds.add(card.getUniqueIdentify());
                            }
                            Iterator<Card> iterator = newsCollectionResponse.itemList.iterator();
                            while (iterator.hasNext()) {
                                Card card = iterator.next();
                                if (localIds.contains(card.getUniqueIdentify())) {
                                    iterator.remove();
                                }
                            }
                            localList.addAll(newsCollectionResponse.itemList);
                            // Unlike the insight path, hasMore here is the server's flag, passed
                            // through unchanged.
                            NewsCollectionResponse response = new NewsCollectionResponse(localList, newsCollectionResponse.itemList.size(), newsCollectionResponse.hasMore);
                            response.title = newsCollectionResponse.title;
                            response.totalCount = newsCollectionResponse.totalCount;
                            response.catalogue = newsCollectionResponse.catalogue;
                            return response;
                        }
                    });
        }

    }
}
