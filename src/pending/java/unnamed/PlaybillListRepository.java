/*
 * Posts a news-list style query to the playbill-list endpoint and turns the JSON reply into a
 * FetchNewsListResponse. The query combines NewsListRequest fields, paging bounds, event and
 * search-entry values from AnalyticsManager, and client info from CommonModule. The reply passes
 * through the default error handlers with retry and is parsed by NewsListParser. Errors that
 * remain are handed to ApiErrorHandler through onErrorResumeNext.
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

@RefreshScope
public class PlaybillListRepository {
    private static final String URL_PROGRAM_LIST = "migu/playbill-list";

    @Inject
    public PlaybillListRepository() {
    }

    public Observable<FetchNewsListResponse> fetchPlaybillList(NewsListRequest req, int start, int limit) {
        final QueryMap ps = new QueryMap();

        // Paging is sent as start and end positions: start 20 with limit 10 sends cstart 20 and
        // cend 30.
        ps.putSafety("cstart", start)
                .putSafety("cend", start + limit)
                .putSafety("infinite", "true")
                .putSafety("refresh", req.refreshType)
                .putSafety("category_id", req.categoryId)
                .putSafety("tv_channel_time", req.tvChannelTime);
        // Use channel.id, falling back to channel.fromId when the id is empty
        String urlFromId = CharSequenceUtils.isEmpty(req.channel.id) ? req.channel.fromId : req.channel.id;
        ps.putSafety("channel_id", urlFromId).putSafety("group_fromid", req.groupFromId).putSafety("ranker", req.ranker)
                .putSafety("switch_local", req.switchLocal)
                .putSafety("force_docid", req.forceDocId)
                .putSafety("cursor_doc", req.cursorDoc)
                .putSafety("last_docid", req.lastReadDocId)
                .putSafety("channel_fake", req.channelFake)
                .putSafety("theme_type", req.themeType)
                .putSafety("sourceFrom", req.sourceFrom)
                .putSafety("ad_version", "010972")
                .putSafety("eventid", AnalyticsManager.getInstance().getCurEventId())
                .putSafety("searchentry", AnalyticsManager.getInstance().getCurSearchEntry());
        // before is added only when positive, so 0 or a negative value leaves the key out
        // entirely.
        if (req.before > 0) {
            ps.putSafety("before", req.before);
        }
        // The relative path goes through removeRelativeUrlPrefixIfExists before the POST, and
        // queryFields selects the response fields.
        return ServiceCache.getService(ChannelApi.class)
                .postUrl(ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists(URL_PROGRAM_LIST), ps,
                        CommonModule.getInstance().getClientInfo(),
                        ChannelNewsListApiUtil.queryFields
                )
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, FetchNewsListResponse>() {
                    @Override
                    public FetchNewsListResponse apply(JSONObject json) {
                        // Each response is parsed by a fresh NewsListParser.
                        return new NewsListParser().parse(json);

                    }
                })
                .onErrorResumeNext(new ApiErrorHandler());
    }
}
