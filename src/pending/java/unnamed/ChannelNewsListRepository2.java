/*
 * Fetches a window of channel news from the API and parses it into a FetchNewsListResponse. fetch
 * asks for the first 30 items and fetchRange for any window; both use requestNewsList. That method
 * builds the query from the LoadMoreRequest and analytics values, records whether this is the
 * first page, and sends the request with the account cookie. The JSON reply goes through the
 * dispatcher's error handlers with default retry, is parsed by NewsListParser, and any error goes
 * to ApiErrorHandler.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.network.QueryMap;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Repository for getting the channel news.
 */
@RefreshScope
public class ChannelNewsListRepository2 {
    /**
     * Overwritten on every requestNewsList call, so it holds the display value of the most recent
     * request.
     */
    public String display;

    @Inject
    public ChannelNewsListRepository2() {
    }

    /**
     * Fetch the news list described by {@code loadMoreRequest}.
     *
     * @param loadMoreRequest The news query
     * @return The news list response
     */
    public Observable<FetchNewsListResponse> fetch(LoadMoreRequest loadMoreRequest) {
        // First page: cstart 0 and count 30 send cstart=0 and cend=30.
        return requestNewsList(loadMoreRequest, 0, 30);
    }

    public Observable<FetchNewsListResponse> fetchRange(LoadMoreRequest loadMoreRequest, int cstart, int count) {
        return requestNewsList(loadMoreRequest, cstart, count);
    }

    public final Observable<FetchNewsListResponse> requestNewsList(LoadMoreRequest loadMoreRequest, int cstart, int count) {
        QueryMap queryMap = new QueryMap();
        display = loadMoreRequest.display;
        // cend is cstart plus count; for example fetchRange(req, 30, 20) sends cstart=30 and
        // cend=50.
        queryMap.putSafety("group_id", loadMoreRequest.groupId)
                .putSafety("group_fromid", loadMoreRequest.groupFromId)
                .putSafety("channel_id", loadMoreRequest.channelId)
                .putSafety("display", loadMoreRequest.display)
                .putSafety("word_id", loadMoreRequest.wordId)
                .putSafety("word_type", loadMoreRequest.wordType)
                .putSafety("ranker", "true")
                .putSafety("ctype", loadMoreRequest.ctype)
                .putSafety("action_source", loadMoreRequest.actionSource)
                .putSafety("searchid", AnalyticsManager.getInstance().getSearchId())
                .putSafety("ad_version", "010972")
                .putSafety("cstart", String.valueOf(cstart))
                .putSafety("cend", String.valueOf(count + cstart))
                .putSafety("eventid", AnalyticsManager.getInstance().getEventId())
                .putSafety("searchentry", AnalyticsManager.getInstance().getSearchEntry());

        // search=true is added only for tag words and search_type only for the "overall" ctype;
        // every other request omits both keys.
        if ("tag".equals(loadMoreRequest.wordType)) {
            queryMap.putSafety("search", String.valueOf(true));
        }
        if ("overall".equals(loadMoreRequest.ctype)) {
            queryMap.putSafety("search_type", loadMoreRequest.searchType);
        }
        // Runs when the method is called, before anything subscribes, and flags analytics as first
        // page only when cstart is 0.
        AnalyticsManager.getInstance().setFirstPage(cstart == 0);

        return ApiClient.create(ChannelApi.class)
                .fetchNewsList(queryMap, AccountManager.getInstance().getCookie(),
                        ChannelNewsListApiUtil.queryFields
                )
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, FetchNewsListResponse>() {
                    @Override
                    public FetchNewsListResponse apply(JSONObject jsonObject) throws Exception {
                        // A new parser is made for each response; anything it throws becomes a
                        // stream error for the handler below.
                        return new NewsListParser().parse(jsonObject);
                    }
                })
                .onErrorResumeNext(new ApiErrorHandler());
    }
}
