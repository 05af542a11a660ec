/*
 * Asynchronously requests the wallet balance and writes its point value into NaviProfileDataCache.
 * The method returns before the response arrives and gives the caller nothing.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile;

import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.ui.navibar.profile.naviprofile.api.NaviProfileWalletApi;

import org.json.JSONObject;

public class NaviProfileWalletPresenter {

    public static void fetchWalletBalance() {
        //获取钱包积分
        QueryMap queryMap = QueryMap.newInstance().putSafety("action", "get");
        // Only onSuccess is overridden here, so this code reacts only to a successful response.
        ApiGenerator.createApi(NaviProfileWalletApi.class).getWalletBalance(queryMap)
                .compose(ApiDispatcher.<JSONObject>applyMainThreadSchedulers())
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .subscribe(new ApiListenerWrapper<JSONObject>() {

                    @Override
                    public void onSuccess(JSONObject json) {
                        // If the response has no info object, the cached value stays unchanged.
                        JSONObject info = json.optJSONObject("info");
                        if (info != null) {
                            // A missing or non-numeric point becomes -1 and is stored like any
                            // other value, so a cached -1 can mean the point was absent.
                            int p = info.optInt("point", -1);
                            NaviProfileDataCache.getInstance().setJiliWalletPoint(p);
                        }

                    }
                });
    }
}
