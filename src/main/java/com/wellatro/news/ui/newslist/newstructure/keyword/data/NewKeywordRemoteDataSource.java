/*
 * Builds keyword-channel news-list requests and turns their JSON replies into
 * FetchNewsListResponse objects. Both public fetches funnel into sendRequestToServer. That method
 * records the keyword for the repository's channel-name fallback and fills the query from the
 * request and the search trace state. It also tells the trace util to refresh the page search id
 * on first-page requests. Network errors first go through the dispatcher's default retry handling
 * and are then mapped by NewsListApiExceptionHandler.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.data;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.ChannelNewsListJsonParser;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.NewsListApiExceptionHandler;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordRequest;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

@RefreshScope
public class NewKeywordRemoteDataSource {

    /**
     * Last keyword sent; every request overwrites it, and KeywordChannelRepository reads it when a
     * response carries no channel name.
     */
    public String searchKeyword;

    @Inject
    public NewKeywordRemoteDataSource() {
    }

    public Observable<FetchNewsListResponse> fetchFromServer(KeywordRequest request) {
        // The first page always starts at 0 and spans 30 items.
        return sendRequestToServer(request, 0, 30);
    }

    public Observable<FetchNewsListResponse> fetchNextPage(KeywordRequest request, int startPos, int count) {
        return sendRequestToServer(request, startPos, count);
    }

    public final Observable<FetchNewsListResponse> sendRequestToServer(final KeywordRequest request,
                                                                       final int startPos,
                                                                       final int count) {
        QueryMap queryMap = new QueryMap();
        // This is set while the Observable is being built, before any subscription, so it changes
        // even if the request later fails.
        searchKeyword = request.keyword;
        // cend is derived as startPos plus count; for example, startPos 30 and count 15 give
        // cstart 30 and cend 45.
        queryMap.putSafety("group_id", request.groupId)
                .putSafety("group_fromid", request.groupFromId)
                .putSafety("channel_id", request.channelId)
                .putSafety("display", request.keyword)
                .putSafety("word_id", request.keywordId)
                .putSafety("word_type", request.keywordType)
                .putSafety("ranker", "true")
                .putSafety("ctype", request.cType)
                .putSafety("action_source", request.actionSource)
                .putSafety("searchid", SearchActionTraceUtil.getInstance().getCurPageSearchId())
                .putSafety("ad_version", "010972")
                .putSafety("cstart", String.valueOf(startPos))
                .putSafety("cend", String.valueOf(startPos + count))
                .putSafety("eventid", SearchActionTraceUtil.getInstance().getCurEventId())
                .putSafety("searchentry", SearchActionTraceUtil.getInstance().getCurSearchEntry());

        // The extra search flag is added only for tag keywords, and search_type only for the
        // overall ctype.
        if ("tag".equals(request.keywordType)) {
            queryMap.putSafety("search", String.valueOf(true));
        }

        if ("overall".equals(request.cType)) {
            queryMap.putSafety("search_type", request.searchType);
        }

        // This is true only when startPos is 0, so first pages ask for a new page search id and
        // later pages keep the current one.
        boolean nextSearchId = false;
        if (startPos == 0) {
            nextSearchId = true;
        }
        SearchActionTraceUtil.getInstance().setNeedUpdatePageSearchId(nextSearchId);

        JSONObject localInfo = CommonBusinessModule.getInstance().getClientInfoJsonObject();
        // The error handlers are composed before map, so a parse failure skips the default retry
        // but still reaches onErrorResumeNext.
        return ApiGenerator.createApi(ChannelApi.class)
                .getChannelListByKeyword(queryMap,
                        localInfo,
                        ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, FetchNewsListResponse>() {
                    @Override
                    public FetchNewsListResponse apply(JSONObject json) throws Exception {
                        // A new parser is created for each reply.
                        return new ChannelNewsListJsonParser()
                                .parseFromJson(json);
                    }
                })
                .onErrorResumeNext(new NewsListApiExceptionHandler());
    }
}
