/*
 * Loads the user's favorite albums one page at a time. It builds query parameters, calls getLike
 * on the cached service, applies the default error handlers with retry, and maps the "result"
 * array into beans. Entries that are not objects, or for which fromJSON returns null, are skipped.
 * A response with no result array yields an empty list.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.QueryMap;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@RefreshScope
public class XimaFavoriteLoader {

    @Inject
    public XimaFavoriteLoader() {
    }

    public Observable<List<XiMaFavoriteBean>> loadFavorites(ConfigRequest configRequest) {
        // First page: cstart 0 and cend 30.
        return loadFavoritesPage(configRequest, 0, 30);
    }

    public Observable<List<XiMaFavoriteBean>> loadFavoritesPage(ConfigRequest configRequest, int pageStart, int pageSize) {
        QueryMap params = QueryMap.newInstance()
                .putSafety("fields", "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url")
                .putSafety("cstart", pageStart)
                .putSafety("cend", pageStart + pageSize)
                .putSafety("orderby", "updateTime")
                .putSafety("ctype", "album");

        XimaMallApi api = ServiceCache.getService(XimaMallApi.class);

        return api.getLike(params)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, List<XiMaFavoriteBean>>() {
                    @Override
                    public List<XiMaFavoriteBean> apply(JSONObject responseJsonObj) throws Exception {
                        JSONArray result = responseJsonObj.optJSONArray("result");

                        if (result == null)
                            return new ArrayList<>();

                        // 50 is only the initial capacity; the list grows to fit any number of
                        // entries.
                        ArrayList<XiMaFavoriteBean> arrayList = new ArrayList<>(50);

                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jsonObject = result.optJSONObject(i);
                            if (jsonObject != null) {
                                XiMaFavoriteBean item = XiMaFavoriteBean.fromJSON(jsonObject);
                                if (item != null)
                                    arrayList.add(item);
                            }
                        }
                        return arrayList;
                    }
                });
    }
}
