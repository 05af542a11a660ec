/*
 * Loads one page of album favourites from the XimaApi getLike endpoint, ordered by updateTime, and
 * turns the JSON reply into a list of XiMaFavoriteBean. The one-argument fetchFromServer asks for
 * the first 30 items. The three-argument form takes an offset and a page size, which the
 * repository uses to page onward from the items it already holds. Parsing skips entries that are
 * not objects and entries that XiMaFavoriteBean.fromJSON returns as null. A reply without a result
 * array yields an empty list rather than an error.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data;

import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@RefreshScope
public class XimaFavoriteRemoteDataSource {

    @Inject
    public XimaFavoriteRemoteDataSource() {
    }

    /**
     * Shorthand for the first page: offset 0, size 30.
     */
    public Observable<List<XiMaFavoriteBean>> fetchFromServer(XimaFavoriteRequest request) {
        return fetchFromServer(request, 0, 30);
    }

    /**
     * cend is cstart plus pageSize, so offset 30 with size 30 asks for items 30 to 60. The request
     * argument is not read here.
     */
    public Observable<List<XiMaFavoriteBean>> fetchFromServer(XimaFavoriteRequest request, final int cstart, final int pageSize) {
        QueryMap queryMap = QueryMap.newInstance()
                .putSafety("fields", "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url")
                .putSafety("cstart", cstart)
                .putSafety("cend", cstart + pageSize)
                .putSafety("orderby", "updateTime")
                .putSafety("ctype", "album");
        return ApiGenerator.createApi(XimaApi.class)
                .getLike(queryMap)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, List<XiMaFavoriteBean>>() {
                    @Override
                    public List<XiMaFavoriteBean> apply(JSONObject jsonObject) throws Exception {
                        JSONArray result = jsonObject.optJSONArray("result");
                        if (result == null) {
                            return new ArrayList<>();
                        }
                        // Only entries that parse to a non-null bean are kept, so the list can be
                        // shorter than pageSize even when more favourites exist.
                        List<XiMaFavoriteBean> albumBeans = new ArrayList<>(50);
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jo = result.optJSONObject(i);
                            if (jo == null) continue;
                            XiMaFavoriteBean albumBean = XiMaFavoriteBean.fromJSON(jo);
                            if (albumBean != null) {
                                albumBeans.add(albumBean);
                            }
                        }
                        return albumBeans;
                    }
                });
    }

}
