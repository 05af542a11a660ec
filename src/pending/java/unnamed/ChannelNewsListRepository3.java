/*
 * Builds the query for one page of a channel's news list, posts it to the channel news-list
 * endpoint and turns the JSON reply into NewsListWithCards inside an Observable. Both fetch
 * methods share the same parameter set and response pipeline, and differ only in how category_id
 * is handled. The class holds no state, so one instance can serve any number of requests.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.network.QueryMap;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject.MiGuScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Under Dagger's scoping, a component with this scope creates one instance and shares it.
 */
@MiGuScope
public class ChannelNewsListRepository3 {

    /**
     * Empty because the class has no dependencies. The annotation only lets Dagger construct it.
     */
    @Inject
    public ChannelNewsListRepository3() {
    }

    /**
     * Requests the window starting at cstart with fetchSize items. For example, cstart 20 and
     * fetchSize 10 send cstart=20 and cend=30.
     */
    public Observable<NewsListWithCards> fetchChannelNews(ChannelListRequest request, int cstart, int fetchSize) {

        // A new map per call, so parameters from one request never leak into another.
        QueryMap queryMap = new QueryMap();

        // channel_id falls back to channel.fromId when channel.id is empty. request.classify is
        // dereferenced here, so it must not be null; fetchMiguChannelNews is the variant that
        // accepts null.
        queryMap.putSafety("cstart", cstart)
                .putSafety("cend", cstart + fetchSize)
                .putSafety("infinite", "false")
                .putSafety("tag_name", request.tagName)
                .putSafety("refresh", request.refreshType)
                .putSafety("channel_id", CharSequenceUtils.isEmpty(request.channel.id) ? request.channel.fromId : request.channel.id)
                .putSafety("group_fromid", request.groupFromId)
                .putSafety("ranker", request.ranker)
                .putSafety("switch_local", request.switchLocal)
                .putSafety("force_docid", request.forceDocId)
                .putSafety("cursor_doc", request.cursorDoc)
                .putSafety("last_docid", request.lastReadDocId)
                .putSafety("channel_fake", request.channelFake)
                .putSafety("theme_type", request.themeType)
                .putSafety("category_id", request.classify.classifyId)
                .putSafety("sourceFrom", request.sourceFrom)
                .putSafety("ad_version", "010972")
                .putSafety("eventid", SearchEventTracker.getInstance().getCurEventId())
                .putSafety("searchentry", SearchEventTracker.getInstance().getCurSearchEntry())
        ;

        // before is sent only when positive. Zero or negative values omit it.
        if (request.before > 0) {
            // Added after the chained parameters, so it is the last entry when present.
            queryMap.putSafety("before", request.before);
        }

        // The JSON response is parsed into NewsListWithCards, and errors are routed through
        // ApiErrorHandler.
        return ServiceCache.getService(ChannelApi.class)
                .postUrl(ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists("channel/news-list-for-channel"),
                        queryMap, CommonModule.getInstance().getClientInfo(), ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, NewsListWithCards>() {
                    // Runs after the compose step, so a parse failure is not seen by the handlers
                    // applied there, only by onErrorResumeNext below.
                    @Override
                    public NewsListWithCards apply(JSONObject json) {
                        // A new parser pair is built for every response, so no parser state
                        // carries over between pages.
                        return new NewsListResponseParser(new NewsListParser()).parse(json);
                    }
                })
                .onErrorResumeNext(new ApiErrorHandler());
    }


    /**
     * Same query as fetchChannelNews, except category_id is added only when classify is non-null.
     */
    public Observable<NewsListWithCards> fetchMiguChannelNews(ChannelListRequest request, int cstart, int fetchSize) {

        // Like fetchChannelNews, a fresh map per call.
        QueryMap queryMap = new QueryMap();

        // Every parameter except category_id matches fetchChannelNews, so a change to the shared
        // parameters has to be made in both methods.
        queryMap.putSafety("cstart", cstart)
                .putSafety("cend", cstart + fetchSize)
                .putSafety("infinite", "false")
                .putSafety("tag_name", request.tagName)
                .putSafety("refresh", request.refreshType)
                .putSafety("channel_id", CharSequenceUtils.isEmpty(request.channel.id) ? request.channel.fromId : request.channel.id)
                .putSafety("group_fromid", request.groupFromId)
                .putSafety("ranker", request.ranker)
                .putSafety("switch_local", request.switchLocal)
                .putSafety("force_docid", request.forceDocId)
                .putSafety("cursor_doc", request.cursorDoc)
                .putSafety("last_docid", request.lastReadDocId)
                .putSafety("channel_fake", request.channelFake)
                .putSafety("theme_type", request.themeType)

                .putSafety("sourceFrom", request.sourceFrom)
                .putSafety("ad_version", "010972")
                .putSafety("eventid", SearchEventTracker.getInstance().getCurEventId())
                .putSafety("searchentry", SearchEventTracker.getInstance().getCurSearchEntry())
        ;

        // A null classify simply omits category_id instead of throwing.
        if (null != request.classify) {
            // Appended only after the shared parameters, so its position in the map differs from
            // fetchChannelNews.
            queryMap.putSafety("category_id", request.classify.classifyId);
        }

        // Same rule as fetchChannelNews: only a positive before is sent.
        if (request.before > 0) {
            queryMap.putSafety("before", request.before);
        }

        // Same endpoint, client info, fields and error handling as fetchChannelNews, so both
        // methods yield results in the same form.
        return ServiceCache.getService(ChannelApi.class)
                .postUrl(ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists("channel/news-list-for-channel"),
                        queryMap, CommonModule.getInstance().getClientInfo(), ChannelNewsListApiUtil.queryFields)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, NewsListWithCards>() {
                    // Thrown parse errors become onError and go to ApiErrorHandler, as in
                    // fetchChannelNews.
                    @Override
                    public NewsListWithCards apply(JSONObject json) {
                        // Same per-response parser construction as fetchChannelNews.
                        return new NewsListResponseParser(new NewsListParser()).parse(json);
                    }
                })
                .onErrorResumeNext(new ApiErrorHandler());
    }

}
