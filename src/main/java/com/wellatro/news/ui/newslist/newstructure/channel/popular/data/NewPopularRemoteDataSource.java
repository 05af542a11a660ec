/*
 * Builds the popular channel's list query as a QueryMap and sends it through a ChannelApi instance
 * created for each call, along with the client-info JSON and ChannelNewsListApiUtil.queryFields.
 * The call is wrapped in ApiDispatcher's default error handling and retry, and each JSON reply is
 * parsed into a FetchNewsListResponse. The two public methods differ only in the window they ask
 * for, and both delegate to one private builder.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.data;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.ChannelNewsListJsonParser;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

@UserScope
public class NewPopularRemoteDataSource  {
    @Inject
    public NewPopularRemoteDataSource() {
    }

    /**
     * pageSize is a window length, so cend = cstart + pageSize.
     */
    public Observable<FetchNewsListResponse> fetchNextPage(final PopularChannelRequest request, int cstart, int pageSize) {
        return _sendRequestToServer(request, cstart, pageSize);
    }

    /**
     * First page: cstart 0, cend 30.
     */
    public Observable<FetchNewsListResponse> fetchFromServer(PopularChannelRequest request) {
        return _sendRequestToServer(request, 0, 30);
    }

    /**
     * queryEnd is a count, not an end index. For example, queryStart 30 with queryEnd 15 sends
     * cend 45.
     */
    private Observable<FetchNewsListResponse> _sendRequestToServer(final PopularChannelRequest request, int queryStart, int queryEnd) {
        ChannelApi channelApi = ApiGenerator.createApi(ChannelApi.class);
        // push_refresh is "1" and pushDocid carries the id only when pushDocId is non-empty;
        // otherwise they are "0" and an empty string. The event id and search entry come from the
        // current search trace state at build time.
        QueryMap queryMap = new QueryMap()
                .putSafety("group_fromid", request.groupFromId)
                .putSafety("cstart", queryStart)
                .putSafety("cend", queryStart + queryEnd)
                .putSafety("infinite", "true")
                .putSafety("refresh", request.refreshType)
                .putSafety("deep_data", request.deepMessage)
                .putSafety("push_refresh", TextUtils.isEmpty(request.pushDocId) ? "0" : "1")
                .putSafety("pushDocid", TextUtils.isEmpty(request.pushDocId) ? "" : request.pushDocId)
                .putSafety("collection_num", request.collectionNum)
                .putSafety("docids", request.readDocInfo)
                .putSafety("force_docid", request.forceDocId)
                .putSafety("amazing_comments", "true")
                .putSafety("last_docid", request.lastReadDocId)
                .putSafety("ad_version", "010972")
                .putSafety("eventid", SearchActionTraceUtil.getInstance().getCurEventId())
                .putSafety("searchentry", SearchActionTraceUtil.getInstance().getCurSearchEntry())
                .putSafety("cpv", ResourceManager.getInstance().getCurrentVersion())
                .putSafety("apiv", "036700")
                .putSafety("from_lockscreen", request.fromLockScreen);
        // The client-info JSON travels as a separate argument, not inside the query map.
        JSONObject clientInfo = CommonBusinessModule.getInstance().getClientInfoJsonObject();

        // A leading relative prefix on the channel's apiUrl is stripped before it is used as the
        // endpoint.
        return channelApi
                .getChannelList(ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists(request.channel.apiUrl),
                        queryMap, clientInfo, ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, FetchNewsListResponse>() {
                    @Override
                    public FetchNewsListResponse apply(JSONObject jsonObject) throws Exception {
                        // A new parser is created for each JSON emission.
                        return new ChannelNewsListJsonParser().parseFromJson(jsonObject);
                    }
                });
    }
}
