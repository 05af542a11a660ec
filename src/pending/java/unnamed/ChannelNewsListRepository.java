/*
 * Fetches pages of a short-content recommendation list tied to a document and parses each JSON
 * reply into a FetchNewsListResponse. Both fetch methods go through fetchChannelNews. It builds
 * the query, calls the channel API with client info and query fields, applies the default error
 * handling with retry, and then parses the reply.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.QueryMap;
import com.wellatro.news.api.newslist.ChannelNewsListJsonParser;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

@UserScope
public class ChannelNewsListRepository {

  @Inject
  public ChannelNewsListRepository() {}

  public Observable<FetchNewsListResponse> fetchFirstPage(
      NormalChannelRequest request) {

    // The first page is 30 items starting at 0.
    return fetchChannelNews(request, 0, 30);
  }

  public Observable<FetchNewsListResponse> fetchPage(
      NormalChannelRequest request,
      int start, int count) {
    return fetchChannelNews(request, start, count);
  }

  public final Observable<FetchNewsListResponse> fetchChannelNews(
      NormalChannelRequest request,
      int start, int count
  ) {
    /* Assemble parameters */
    final QueryMap paramsMap = new QueryMap();
    // cend is start plus count, so start 30 with count 30 sends cstart 30 and cend 60; the docid
    // comes from the request.
    paramsMap.putSafety("cstart", start).
            putSafety("cend", start + count).
            putSafety("ctype", "duanneirong").
            putSafety("docid", request.docId);

    return ServiceCache.getService(ChannelApi.class).
        getShortContentRecommendList(paramsMap,
            CommonModule.getInstance().getClientInfo(),
            ChannelNewsListApiUtil.queryFields).
        compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry()).
        map(new Function<JSONObject, FetchNewsListResponse>() {
                @Override
                public FetchNewsListResponse apply(JSONObject json)
                        throws Exception {
                    // A new parser is made for each reply.
                    return new ChannelNewsListJsonParser().parseFromJson(json);
                }
            });
    }
}
