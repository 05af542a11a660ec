/*
 * Remote source for the boil-point channel list. Both public fetch methods build the same paged
 * request and differ only in start offset and page size. The request goes to the boiling news-list
 * endpoint with the client info and the shared query fields. It passes through the default error
 * handling with retry, and each JSON reply is parsed into a FetchNewsListResponse.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.ChannelNewsListJsonParser;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRequest;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

@UserScope
public class BoilPointListRemoteDataSource {
    @Inject
    public BoilPointListRemoteDataSource() {

    }

    /**
     * 根据提供的查询参数查询更多数据
     */
    public Observable<FetchNewsListResponse> fetchNextPage(BoilPointListRequest request, int cstart,
                                                           int itemNum) {
        // cstart is the offset of the first item wanted and itemNum the page length.
        return _sendRequestToServer(request, cstart, itemNum);
    }

    /**
     * 发起请求从服务器获取数据。
     */
    public Observable<FetchNewsListResponse> fetchFromServer(BoilPointListRequest request) {
        // A refresh always asks for the first 30 items, offsets 0 to 30.
        return _sendRequestToServer(request, 0, 30);
    }

    public Observable<FetchNewsListResponse> _sendRequestToServer(final BoilPointListRequest request, final int cstart,
                                                                  final int itemNum) {
        QueryMap queryMap = QueryMap.newInstance();
        queryMap.putSafety("cstart", cstart);
        // cend is cstart plus itemNum, sent as a string: cstart 30 with 15 items gives cend "45".
        queryMap.putSafety("cend", String.valueOf(cstart + itemNum));
        // An explicit fromId on the request wins; otherwise the channel's fromId is sent.
        if (!TextUtils.isEmpty(request.fromId)) {
            queryMap.putSafety("fromId", request.fromId);
        } else {
            queryMap.putSafety("fromId", request.channel.fromId);
        }


        JSONObject clientInfo = CommonBusinessModule.getInstance().getClientInfoJsonObject();

        return ApiGenerator.createApi(ChannelApi.class).getChannelList(
                ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists("channel/news-list-for-boiling"), queryMap, clientInfo,
                ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, FetchNewsListResponse>() {
                    @Override
                    public FetchNewsListResponse apply(JSONObject jsonObject) throws Exception {
                        // A new parser is created for each reply.
                        return new ChannelNewsListJsonParser().parseFromJson(jsonObject);
                    }
                });

    }
}
