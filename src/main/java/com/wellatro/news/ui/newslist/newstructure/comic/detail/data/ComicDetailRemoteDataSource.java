/*
 * Builds comic detail requests against ComicApi.getComicDetail and turns the replies into either
 * chapter pages or album details. Each public fetch first clears the one shared queryMap, then
 * fills docid, track_order, start and count through the add helpers. It then issues the call with
 * the dispatcher's default retry and error handling and parses the reply. Chapter fetches also
 * stamp the requested direction onto the result for the repository's paging logic.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.data;

import com.wellatro.apidatasource.api.comic.ComicApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicAlbumParser;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicChapterParser;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ResponseGenerator;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogResponse;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;
import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ComicDetailRemoteDataSource {

    /**
     * Reused by every call. Each fetch clears it before adding its own values, so parameters from
     * an earlier request are not carried into the next one.
     */
    public Map<String, String> queryMap;

    @Inject
    public ComicDetailRemoteDataSource() {
        this.queryMap = new HashMap<>();
    }

    /**
     * Sends the same request shape as fetchFromServer. lastOrderNum is passed straight through as
     * start, so the caller must compute the next position itself.
     */
    public Observable<ComicCatalogResponse> fetchNextPage(String docId, int lastOrderNum, int refreshCount, final boolean isAscendingOrder) {
        queryMap.clear();

        addDocIdAsParams(docId);
        addDirectionAsParams(isAscendingOrder);
        addStartAsParams(lastOrderNum);
        addRefreshCountAsParams(refreshCount);

        return ApiGenerator.createApi(ComicApi.class).getComicDetail(queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .flatMap(newComicChapterParser())
                .doOnNext(new Consumer<ComicCatalogResponse>() {
                    @Override
                    public void accept(ComicCatalogResponse comicCatalogResponse) throws Exception {
                        // Records the requested direction on the parsed response.
                        // ComicDetailRepository.calculateCanAppendAtHeadAndTail reads this flag to
                        // decide which end can still load more.
                        comicCatalogResponse.isCurrentRequestAscOrder = isAscendingOrder;
                    }
                });
    }

    public Observable<ComicCatalogResponse> fetchFromServer(String docId, int startPos, int refreshCount, final boolean isAscendingOrder) {
        queryMap.clear();
        addDocIdAsParams(docId);
        addDirectionAsParams(isAscendingOrder);
        addStartAsParams(startPos);
        addRefreshCountAsParams(refreshCount);

        return ApiGenerator.createApi(ComicApi.class).getComicDetail(queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .flatMap(newComicChapterParser())
                .doOnNext(new Consumer<ComicCatalogResponse>() {
                    @Override
                    public void accept(ComicCatalogResponse comicCatalogResponse) throws Exception {
                        comicCatalogResponse.isCurrentRequestAscOrder = isAscendingOrder;
                    }
                });
    }

    /**
     * Always asks for ascending order from start 1 with count 0, and parses the reply as album
     * data instead of chapters.
     */
    public Observable<RefreshResponse<ComicAlbum>> fetchDetail(String docId) {
        queryMap.clear();
        addDocIdAsParams(docId);
        addDirectionAsParams(true);
        addStartAsParams(1);
        addRefreshCountAsParams(0);

        return ApiGenerator.createApi(ComicApi.class).getComicDetail(queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .flatMap(newComicAlbumParser());
    }

    public final ComicChapterParser<ComicCatalogResponse> newComicChapterParser() {
        // Gives ComicChapterParser the keys result, chapters and load_more. Its chapter list,
        // new-item count and has-more flag are then wrapped in a ComicCatalogResponse.
        return new ComicChapterParser<>("result", "chapters", "load_more", new ResponseGenerator<ComicChapter, ComicCatalogResponse>() {
            @Override
            public ComicCatalogResponse generate(List<ComicChapter> itemList, int newItemCount, boolean hasMore) {
                return new ComicCatalogResponse(itemList, newItemCount, hasMore);
            }
        });
    }

    public final ComicAlbumParser<RefreshResponse<ComicAlbum>> newComicAlbumParser() {
        return new ComicAlbumParser<>("", "result", "", new ResponseGenerator<ComicAlbum, RefreshResponse<ComicAlbum>>() {
            @Override
            public RefreshResponse<ComicAlbum> generate(List<ComicAlbum> itemList, int newItemCount, boolean hasMore) {
                return new RefreshResponse<>(itemList, newItemCount, hasMore);
            }
        });
    }

    public final void addDocIdAsParams(String docId) {
        queryMap.put("docid", docId);
    }

    public final void addStartAsParams(int lastOrderNum) {
        queryMap.put("start", String.valueOf(lastOrderNum));
    }

    public final void addDirectionAsParams(boolean isAscendingOrder) {
        // Direction is sent as 1 for ascending and -1 for descending.
        queryMap.put("track_order", String.valueOf(isAscendingOrder ? 1 : -1));
    }

    public final void addRefreshCountAsParams(int refreshCount) {
        // The page size; the repository passes 10 for chapter pages.
        queryMap.put("count", String.valueOf(refreshCount));
    }
}
