/*
 * Builds the hot channel list request and turns the JSON reply into a FetchNewsListResponse. Both
 * public methods go through one private sender that takes a start index and a count. A first load
 * asks for items 0 to 30, and later pages ask for whatever range the caller passes. Errors and
 * retries are handled by the dispatcher's default transformer before parsing.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.data;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.ChannelNewsListJsonParser;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRequest;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

@UserScope
public class HotRemoteDataSource {

    @Inject
    public HotRemoteDataSource() {
    }

    /**
     * cstart is the index of the first item wanted and channelNewsCount is the number of items.
     * The server receives cstart, and cstart plus that count as cend.
     */
    public Observable<FetchNewsListResponse> fetchNextPage(HotChannelRequest request, int cstart, int channelNewsCount) {
        return _sendRequestToServer(request, cstart, channelNewsCount);
    }

    public Observable<FetchNewsListResponse> fetchFromServer(HotChannelRequest request) {
        return _sendRequestToServer(request, 0, 30);
    }

    private Observable<FetchNewsListResponse> _sendRequestToServer(
            final HotChannelRequest request, final int cstart, final int channelNewCount) {
        // Query parameters come from the request, the search trace, the resource version and fixed
        // values. With cstart 0 and count 30, cend is 30. The history flag is sent as the string
        // form of the boolean.
        QueryMap map = QueryMap.newInstance()
                .putSafety("group_fromid", request.groupFromId)
                .putSafety("cstart", cstart)
                .putSafety("cend", cstart + channelNewCount)
                .putSafety("infinite", "true")
                .putSafety("refresh", request.refreshType)
                .putSafety("editor_hotnews", request.isEditorHotNews)
                .putSafety("last_docid", request.lastReadDocId)
                .putSafety("ad_version", "010972")
                .putSafety("eventid", SearchActionTraceUtil.getInstance().getCurEventId())
                .putSafety("searchentry", SearchActionTraceUtil.getInstance().getCurSearchEntry())
                .putSafety("every_day_history", String.valueOf(request.isRequestHistory))
                .putSafety("cpv", ResourceManager.getInstance().getCurrentVersion())
                .putSafety("apiv", "036700");

        JSONObject clientInfoJsonObject = CommonBusinessModule.getInstance().getClientInfoJsonObject();

        // Any relative prefix is stripped from the channel's apiUrl before use, and each JSON
        // reply is parsed by a new ChannelNewsListJsonParser.
        return ApiGenerator.createApi(ChannelApi.class)
                .getChannelList(ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists(
                        request.channel.apiUrl), map, clientInfoJsonObject, ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, FetchNewsListResponse>() {
                    @Override
                    public FetchNewsListResponse apply(JSONObject jsonObject) throws Exception {
                        return new ChannelNewsListJsonParser().parseFromJson(jsonObject);
                    }
                });
    }
}
