/*
 * Fetches the current user's bought items as an observable list. fetchPaidList builds the query,
 * calls payOrder on the cached XimaMallApi service, applies the shared error handling with its
 * default retry, and maps the JSON response to beans.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.QueryMap;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@RefreshScope
public class XimaPaidListRepository {
    @Inject
    public XimaPaidListRepository() {
    }

    /**
     * The user id is read from the active account when this method runs, before any subscription,
     * so a later account switch does not change an already built request.
     */
    public Observable<List<XiMaPaidBean>> fetchPaidList(LifecycleOwner unused) {
        QueryMap map = QueryMap.newInstance()
                .putSafety("action", "query_user_bought")
                .putSafety("userid", GlobalDataCache.getInstance().getActiveAccount().userid)
                .putSafety("cp_number", "ximalaya");
        return ServiceCache.<XimaMallApi>getService(XimaMallApi.class)
                .payOrder(map)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, List<XiMaPaidBean>>() {
                    @Override

                    public List<XiMaPaidBean> apply(JSONObject response) throws Exception {
                        // A missing info array gives an empty list rather than an error; entries
                        // that are not objects, and objects fromJSON turns into null, are skipped,
                        // so an array of three with one non-object yields two beans.
                        JSONArray dataArray = response.optJSONArray("info");
                        List<XiMaPaidBean> list;
                        if (dataArray == null) {
                            list = new ArrayList<>();
                        } else {
                            list = new ArrayList<>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject o = dataArray.optJSONObject(i);
                                if (o != null) {
                                    final XiMaPaidBean bean = XiMaPaidBean.fromJSON(o);
                                    if (bean != null) {
                                        list.add(bean);
                                    }
                                }
                            }
                        }
                        return list;
                    }
                });
    }

}
