/*
 * Fetches Kuaixun news from the channel/news-list-for-flash endpoint as a window of positions.
 * fetchFromServer asks for the first 30, and fetchNextPage for a given start and count. Both go
 * through _sendRequestToServer, which builds the query and attaches the client info JSON. It then
 * applies the shared error handling with default retry and parses the JSON into a
 * FetchNewsListResponse. sendRequestToServerAndOriginResp makes the same call but returns the
 * unparsed JSON.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data;

import androidx.annotation.NonNull;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.ChannelNewsListJsonParser;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRequest;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

@UserScope
public class KuaixunRemoteDataSource {

    @Inject
    public KuaixunRemoteDataSource() {
    }

    public Observable<FetchNewsListResponse> fetchNextPage(KuaixunChannelRequest channelRequest, int pos, int posCount) {
        return _sendRequestToServer(channelRequest, pos, posCount);
    }

    public Observable<FetchNewsListResponse> fetchFromServer(KuaixunChannelRequest channelRequest) {
        // A refresh always starts at position 0 and asks for 30 items, so the query sends cstart 0
        // and cend 30.
        return _sendRequestToServer(channelRequest, 0, 30);
    }

    public Observable<FetchNewsListResponse> _sendRequestToServer(final KuaixunChannelRequest request, final int pos, final int posCount) {
        QueryMap queryMap = getQueryMap(request, pos, posCount);
        JSONObject clientInfo = CommonBusinessModule.getInstance().getClientInfoJsonObject();
        // The path, query, client info and fields here are the same as in
        // sendRequestToServerAndOriginResp, and the two must stay in step when either changes.
        return ApiGenerator.createApi(ChannelApi.class)
                .getChannelList(ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists("channel/news-list-for-flash"), queryMap, clientInfo, ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, FetchNewsListResponse>() {
                    // A new ChannelNewsListJsonParser is created for each JSON response, after the
                    // error handlers have passed it on.
                    @Override
                    public FetchNewsListResponse apply(JSONObject jsonObject) throws Exception {
                        return new ChannelNewsListJsonParser().parseFromJson(jsonObject);
                    }
                });
    }

    public Observable<JSONObject> sendRequestToServerAndOriginResp(final KuaixunChannelRequest request, final int pos, final int posCount) {
        QueryMap queryMap = getQueryMap(request, pos, posCount);

        JSONObject clientInfo = CommonBusinessModule.getInstance().getClientInfoJsonObject();
        return ApiGenerator.createApi(ChannelApi.class)
                .getChannelList(ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists("channel/news-list-for-flash"), queryMap, clientInfo, ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry());
    }

    @NonNull
    private static QueryMap getQueryMap(KuaixunChannelRequest request, int pos, int posCount) {
        // cend is pos + posCount, so pos 30 with a count of 15 sends cstart 30 and cend 45.
        // every_day_history goes out as the string "true" or "false".
        QueryMap queryMap =  QueryMap.newInstance()
                .putSafety("group_fromid", request.groupFromId)
                .putSafety("cstart", pos)
                .putSafety("cend", pos + posCount)
                .putSafety("infinite", "true")
                .putSafety("refresh", request.refreshType)
                .putSafety("last_docid", request.lastReadDocId)
                .putSafety("ad_version", "010972")
                .putSafety("eventid", SearchActionTraceUtil.getInstance().getCurEventId())
                .putSafety("searchentry", SearchActionTraceUtil.getInstance().getCurSearchEntry())
                .putSafety("every_day_history", String.valueOf(request.isRequestHistory))
                .putSafety("cpv", ResourceManager.getInstance().getCurrentVersion())
                .putSafety("apiv", "036700");
        // When TextUtils.isEmpty reports request.fromId as empty, the channel's fromId is sent
        // instead, so request.channel must then be set.
        if (!TextUtils.isEmpty(request.fromId)) {
            queryMap.putSafety("fromId", request.fromId);
        } else {
            queryMap.putSafety("fromId", request.channel.fromId);
        }
        return queryMap;
    }

}
