/*
 * Queries the server for the active account's bought items and turns the JSON reply into a list of
 * XiMaPaidBean. The query carries a fixed action and a fixed cp_number, plus the user id of the
 * account active when fetchFromServer is called. The shared error handlers with default retry are
 * applied before the reply is parsed, so parsing only sees replies that got through them.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.data;

import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain.XimaPaidRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@RefreshScope
public class XimaPaidRemoteDataSource {

    @Inject
    public XimaPaidRemoteDataSource() {
    }

    /**
     * The request argument does not shape the query; every call sends the same three parameters,
     * with only the user id changing between accounts.
     */
    public Observable<List<XiMaPaidBean>> fetchFromServer(XimaPaidRequest request) {
        // The user id is read here at call time, so an Observable built before an account switch
        // still queries the old account.
        QueryMap params = QueryMap.newInstance().putSafety("action", "query_user_bought")
                .putSafety("userid", GlobalDataCache.getInstance().getActiveAccount().userid)
                .putSafety("cp_number", "ximalaya");

        return ApiGenerator.createApi(XimaApi.class)
                .order(params)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, List<XiMaPaidBean>>() {
                    @Override
                    public List<XiMaPaidBean> apply(JSONObject jsonObject) throws Exception {
                        ArrayList<XiMaPaidBean> xiMaPaidBeans;
                        // optJSONArray gives null both when "info" is absent and when it is not an
                        // array, and either case yields an empty list instead of an error.
                        JSONArray infoArray = jsonObject.optJSONArray("info");
                        if (infoArray == null) {
                            xiMaPaidBeans = new ArrayList<>();
                        } else {
                            xiMaPaidBeans = new ArrayList<>();
                            // Items keep the server's order; an entry that is not a JSON object,
                            // or that fromJSON maps to null, is skipped, so three entries with one
                            // bad one give a list of two.
                            for (int i = 0; i < infoArray.length(); i++) {
                                JSONObject jsonItem = infoArray.optJSONObject(i);
                                if (jsonItem != null) {
                                    XiMaPaidBean xiMaPaidBean = XiMaPaidBean.fromJSON(jsonItem);
                                    if (xiMaPaidBean != null) {
                                        xiMaPaidBeans.add(xiMaPaidBean);
                                    }
                                }
                            }
                        }
                        return xiMaPaidBeans;
                    }
                });
    }

}
