/*
 * Requests pages of the duanneirong list from ChannelApi and parses the JSON into
 * FetchNewsListResponse. Both public fetches go through _sendRequestToServer. That method
 * expresses a page as a cstart and cend pair, with cend equal to cstart plus offset, and adds the
 * client info and the shared query fields. ApiDispatcher's error handlers with default retry are
 * applied before parsing, so parsing only sees successful JSON.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.data;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.ChannelNewsListJsonParser;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 短内容
 */

@UserScope
public class DNRListRemoteDataSource {

    @Inject
    public DNRListRemoteDataSource() {
    }

    /**
     * offset is a count, not an end index; the end is computed from it.
     */
    public Observable<FetchNewsListResponse> fetchNextPage(NormalChannelRequest request, int cstart, int offset) {
        return _sendRequestToServer(request, cstart, offset);
    }

    public Observable<FetchNewsListResponse> fetchFromServer(NormalChannelRequest request) {
        // A first load covers positions 0 to 30.
        return _sendRequestToServer(request, 0, 30);
    }

    public final Observable<FetchNewsListResponse> _sendRequestToServer(final NormalChannelRequest request, final int cstart, final int offset){
        QueryMap urlParams = new QueryMap();
        // For fetchNextPage(r, 30, 15) this sends cstart 30 and cend 45, a fixed ctype, and the
        // docid from the request.
        urlParams.putSafety("cstart", cstart)
                .putSafety("cend",cstart+offset)
                .putSafety("ctype","duanneirong")
                .putSafety("docid",request.docId);

        return ApiGenerator.createApi(ChannelApi.class)
                .getDuanNeiRongList(urlParams, CommonBusinessModule.getInstance().getClientInfoJsonObject(), ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, FetchNewsListResponse>() {
                    @Override
                    public FetchNewsListResponse apply(JSONObject jsonObject) throws Exception {
                        // A new parser is created for each emitted JSON object.
                        return new ChannelNewsListJsonParser().parseFromJson(jsonObject);
                    }
                });
    }
}
