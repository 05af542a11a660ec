/*
 * Builds and sends the channel news-list request for a MiguChannelListRequest and turns each JSON
 * reply into a MiguChannelResponse. Both fetch methods fill a QueryMap from the request and add
 * "before" only when the time is positive. They then call ChannelApi through ApiGenerator, apply
 * the dispatcher's error handlers with default retry, and parse with a MiguChannelListJsonParser
 * wrapped around a ChannelNewsListJsonParser. Errors are routed to NewsListApiExceptionHandler.
 * The two methods differ only in how category_id is set.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.response.MiguChannelResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.ChannelNewsListJsonParser;
import com.wellatro.news.api.newslist.MiguChannelListJsonParser;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.NewsListApiExceptionHandler;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguChannelListRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject.MiGuScope;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

@MiGuScope
public class MiguTvChannelRemoreDataSource {
    @Inject
    public MiguTvChannelRemoreDataSource() {
    }

    /**
     * Requests the first page; the repository passes cstart 0 and cend 30. Here cend acts as a
     * count: the value sent as cend is cstart plus cend, so 0 and 30 send 0 and 30, while 30 and
     * 30 send 30 and 60. Unlike fetchNextPage, this method reads category_id from
     * request.miguClassify unconditionally, so it expects miguClassify to be set.
     */
    public Observable<MiguChannelResponse> fetchFromServer(MiguChannelListRequest request, int cstart, int cend) {
        QueryMap queryMap = new QueryMap();
        // channel_id falls back to the channel's fromId when its own id is empty. The paging
        // window, the trace ids from SearchActionTraceUtil and the fixed ad_version go with every
        // request.
        queryMap.putSafety("cstart", cstart)
                .putSafety("cend", cstart + cend)
                .putSafety("infinite", "false")
                .putSafety("tag_name", request.tagName)
                .putSafety("refresh", request.refreshType)
                .putSafety("channel_id", TextUtils.isEmpty(request.channel.id) ? request.channel.fromId : request.channel.id)
                .putSafety("group_fromid", request.groupFromId)
                .putSafety("ranker", request.ranker)
                .putSafety("switch_local", request.isLocationSwitch)
                .putSafety("force_docid", request.forceDocId)
                .putSafety("cursor_doc", request.lastDocId)
                .putSafety("last_docid", request.lastReadDocId)
                .putSafety("channel_fake", request.channelFake)
                .putSafety("theme_type", request.themeType)
                .putSafety("category_id", request.miguClassify.classifyId)
                .putSafety("sourceFrom",request.sourceFrom)
                .putSafety("ad_version", "010972")
                .putSafety("eventid", SearchActionTraceUtil.getInstance().getCurEventId())
                .putSafety("searchentry", SearchActionTraceUtil.getInstance().getCurSearchEntry());

        // A lastDocTime of zero or less means there is no time cursor, so "before" is left out of
        // the query.
        if (request.lastDocTime > 0) {
            queryMap.putSafety("before", request.lastDocTime);
        }
        ChannelApi api = ApiGenerator.createApi(ChannelApi.class);
        // Failures that remain after the dispatcher's retries are passed through onErrorResumeNext
        // to NewsListApiExceptionHandler, which supplies the replacement stream.
        return api.getChannelList(ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists("channel/news-list-for-channel"), queryMap, CommonBusinessModule.getInstance().getClientInfoJsonObject(), ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, MiguChannelResponse>() {
                    @Override
                    public MiguChannelResponse apply(JSONObject jsonObject) {
                        // A new parser pair is built for each reply, so no parser state is shared
                        // between responses.
                        ChannelNewsListJsonParser channelNewsListJsonParser = new ChannelNewsListJsonParser();
                        MiguChannelListJsonParser parser = new MiguChannelListJsonParser(channelNewsListJsonParser);
                        return parser.parseFromJson(jsonObject);
                    }
                })
                .onErrorResumeNext(new NewsListApiExceptionHandler());
    }

    /**
     * Requests a later page. cstart comes from the repository's getEndPosition, and cend is again
     * a page size that is added to cstart before sending. The query matches fetchFromServer except
     * for category_id.
     */
    public Observable<MiguChannelResponse> fetchNextPage(MiguChannelListRequest request, int cstart, int cend) {
        QueryMap queryMap = new QueryMap();
        queryMap.putSafety("cstart", cstart)
                .putSafety("cend", cstart + cend)
                .putSafety("infinite", "false")
                .putSafety("tag_name", request.tagName)
                .putSafety("refresh", request.refreshType)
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
                .putSafety("eventid", SearchActionTraceUtil.getInstance().getCurEventId())
                .putSafety("searchentry", SearchActionTraceUtil.getInstance().getCurSearchEntry());
        // category_id is sent only when a category is chosen, so paging also works for requests
        // without a miguClassify.
        if (request.miguClassify != null) {
            queryMap.putSafety("category_id", request.miguClassify.classifyId);
        }
        if (request.lastDocTime > 0) {
            queryMap.putSafety("before", request.lastDocTime);
        }
        ChannelApi api = ApiGenerator.createApi(ChannelApi.class);
        return api.getChannelList(ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists("channel/news-list-for-channel"), queryMap, CommonBusinessModule.getInstance().getClientInfoJsonObject(), ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, MiguChannelResponse>() {
                    @Override
                    public MiguChannelResponse apply(JSONObject jsonObject) {
                        ChannelNewsListJsonParser channelNewsListJsonParser = new ChannelNewsListJsonParser();
                        MiguChannelListJsonParser parser = new MiguChannelListJsonParser(channelNewsListJsonParser);
                        return parser.parseFromJson(jsonObject);
                    }
                })
                .onErrorResumeNext(new NewsListApiExceptionHandler());
    }
}
