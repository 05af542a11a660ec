/*
 * Fetches the full comic ranking list from ComicApi and applies the shared error handlers with
 * their default retry. It then parses the raw response into a ComicBoardListResponse through
 * ComicBoardListParser.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.data;

import com.wellatro.apidatasource.api.comic.ComicApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.comic.ComicBoardList;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardListResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicBoardListParser;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ResponseGenerator;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ComicBoardListRemoteDataSource {
    @Inject
    public ComicBoardListRemoteDataSource() {
    }

    public Observable<ComicBoardListResponse> fetchRankList() {
        // No request parameters are sent, so every call fetches the same whole list.
        return ApiGenerator.createApi(ComicApi.class).getComicRankList().compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry()).flatMap(new ComicBoardListParser("", "result", "", new ResponseGenerator<ComicBoardList, ComicBoardListResponse>(){

            // Only the parsed items are kept, and newItemCount and hasMore are dropped because
            // this response type carries just the list.
            public ComicBoardListResponse generate(List<ComicBoardList> itemList, int newItemCount, boolean hasMore) {
                return new ComicBoardListResponse(itemList);
            }
        }));
    }
}
