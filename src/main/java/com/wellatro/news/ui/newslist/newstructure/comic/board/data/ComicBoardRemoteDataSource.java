/*
 * Loads the albums of one ranking list page by page from ComicApi. Both fetch methods first
 * rewrite the shared queryMap from the request and then call the same endpoint with the
 * default-retry error handling. They parse the result into a ComicBoardResponse that carries the
 * items, newItemCount and hasMore. The only difference is that fetchNextPage gives the parser
 * "load_more" as its third key, which fetchFromServer does not.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.data;

import com.wellatro.apidatasource.api.comic.ComicApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicComplexListAlbumParser;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ResponseGenerator;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@RefreshScope
public class ComicBoardRemoteDataSource {
    /**
     * This one mutable map is reused by every request, and updateQuery refills it just before each
     * API call.
     */
    public Map<String, String> queryMap = new HashMap<String, String>();

    @Inject
    public ComicBoardRemoteDataSource() {
    }

    public Observable<ComicBoardResponse> fetchNextPage(ComicBoardRequest comicBoardRequest) {
        // The query has to be rebuilt before the API call, otherwise the previous request's rank
        // list id, page and count would be sent.
        this.updateQuery(comicBoardRequest);
        return ApiGenerator.createApi(ComicApi.class).getComicRankAlbums(this.queryMap).compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry()).flatMap(new ComicComplexListAlbumParser("result", "albums", "load_more", new ResponseGenerator<ComicComplexListAlbum, ComicBoardResponse>(){

            public ComicBoardResponse generate(List<ComicComplexListAlbum> itemList, int newItemCount, boolean hasMore) {
                // The generator passes newItemCount and hasMore through exactly as the parser
                // produced them.
                return new ComicBoardResponse(itemList, newItemCount, hasMore);
            }
        }));
    }

    public Observable<ComicBoardResponse> fetchFromServer(ComicBoardRequest comicBoardRequest) {
        this.updateQuery(comicBoardRequest);
        // This is the same endpoint and parsing as fetchNextPage, without the "load_more" key.
        return ApiGenerator.createApi(ComicApi.class).getComicRankAlbums(this.queryMap).compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry()).flatMap(new ComicComplexListAlbumParser("result", "albums", "", new ResponseGenerator<ComicComplexListAlbum, ComicBoardResponse>(){

            public ComicBoardResponse generate(List<ComicComplexListAlbum> itemList, int newItemCount, boolean hasMore) {
                return new ComicBoardResponse(itemList, newItemCount, hasMore);
            }
        }));
    }

    /**
     * clear drops the previous request's values first. For example, a rankListId of "12" with page
     * 2 and count 20 gives rank_list_id=12, page=2, count=20. rankListId is stored as given, and
     * page and count are turned into strings.
     */
    public final void updateQuery(ComicBoardRequest request) {
        this.queryMap.clear();
        this.queryMap.put("rank_list_id", request.rankListId);
        this.queryMap.put("page", String.valueOf(request.page));
        this.queryMap.put("count", String.valueOf(request.count));
    }
}
