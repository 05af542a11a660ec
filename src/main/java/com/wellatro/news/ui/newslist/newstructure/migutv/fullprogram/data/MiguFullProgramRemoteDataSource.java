/*
 * Requests one page of program cards from the "migu/playbill-list" path through ChannelApi and
 * parses the JSON into a FetchNewsListResponse. The query is built from MiguFullProgramRequest
 * fields plus the current search trace event id and entry. Network errors pass through
 * ApiDispatcher's default retry handling, and any error left in the chain is finally handed to
 * NewsListApiExceptionHandler.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.ChannelNewsListJsonParser;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.NewsListApiExceptionHandler;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramRequest;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

@RefreshScope
public class MiguFullProgramRemoteDataSource {

    @Inject
    public MiguFullProgramRemoteDataSource() {

    }


    /**
     * The page is the range from cstart to cstart + size, so cstart 0 with size 30 sends cstart=0
     * and cend=30; neither value is checked for being negative.
     */
    public Observable<FetchNewsListResponse> fetchFromServer(final MiguFullProgramRequest request, final int cstart, int size) {
        QueryMap queryMap = new QueryMap();
        queryMap.putSafety("cstart", cstart)
                .putSafety("cend", cstart + size)
                .putSafety("infinite", "true")
                .putSafety("refresh", request.refreshType)
                .putSafety("category_id", request.categoryId)
                .putSafety("tv_channel_time", request.tvChannelTime)
                .putSafety("channel_id", TextUtils.isEmpty(request.channel.id) ? request.channel.fromId : request.channel.id)
                .putSafety("group_fromid", request.groupFromId)
                .putSafety("ranker", request.ranker)
                .putSafety("switch_local", request.isLocationSwitch)
                .putSafety("force_docid", request.forceDocId)
                .putSafety("cursor_doc", request.lastDocId)
                .putSafety("last_docid", request.lastReadDocId)
                .putSafety("channel_fake", request.channelFake)
                .putSafety("theme_type", request.themeType)
                .putSafety("sourceFrom", request.sourceFrom)
                .putSafety("ad_version", "010972")
                .putSafety("eventid",SearchActionTraceUtil.getInstance().getCurEventId())
                .putSafety("searchentry",SearchActionTraceUtil.getInstance().getCurSearchEntry());

        // The "before" cursor is sent only for a positive time, so a request built without a last
        // document time, which leaves it 0, omits it entirely.
        if (request.lastDocTime > 0) {
            queryMap.putSafety("before", request.lastDocTime);
        }
        // Order matters: compose applies the retry handlers to the network call, map then parses
        // each JSON body, and onErrorResumeNext sits last so it also sees errors thrown while
        // parsing.
        return ApiGenerator.createApi(ChannelApi.class)
                .getChannelList(ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists("migu/playbill-list"), queryMap,
                        CommonBusinessModule.getInstance().getClientInfoJsonObject(),
                        ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, FetchNewsListResponse>() {
                    @Override
                    public FetchNewsListResponse apply(JSONObject response) {
                        // A new parser is created for every response, so no parser state carries
                        // over between calls.
                        return new ChannelNewsListJsonParser().parseFromJson(response);
                    }
                })
                .onErrorResumeNext(new NewsListApiExceptionHandler());
    }

}
