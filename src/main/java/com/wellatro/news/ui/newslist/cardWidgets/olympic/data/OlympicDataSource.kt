/*
 * Fetches the winter medal top-10 table from OlympicApi and reports it through a callback. The
 * request is set to deliver on the main thread, and the JSON envelope must have code 0 and status
 * "success" before the result is parsed. The callback receives the parsed rows, medal total,
 * update time and ad string, or four nulls when the response is missing, rejected or has no list.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic.data

import com.wellatro.apidatasource.api.olympic.OlympicApi
import com.wellatro.apidatasource.api.olympic.response.GoldTableModule
import com.wellatro.network.ApiDispatcher
import com.wellatro.network.ApiGenerator
import com.wellatro.network.listener.ApiListenerWrapper

import org.json.JSONArray
import org.json.JSONObject

class OlympicDataSource {
    /**
     * The callback's arguments are, in order, the rows, the "medal_total" count, the "update_time"
     * string and the "ad" string.
     */
    public fun getTop10Table(block: (ArrayList<GoldTableModule>?, Int?, String?, String?) -> Unit) {
        ApiGenerator.createApi(OlympicApi::class.java).getWTop10Table()
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .subscribe(object : ApiListenerWrapper<JSONObject>() {
                    override fun onSuccess(t: JSONObject?) {
                        val code: Int? = t?.optInt("code")
                        val status: String? = t?.optString("status")
                        // optInt yields 0 when "code" is absent, so code is null only when the
                        // whole response is null.
                        if (code != null) {
                            if (code == 0 && "success" == status) {
                                val result = t!!.optJSONObject("result")
                                val list: JSONArray? = result.optJSONArray("list")
                                // A missing list reports nulls once; the later list != null check
                                // prevents a second callback.
                                if (list == null) {
                                    block(null, null, null, null)
                                }
                                val gold_total = result.optInt("medal_total")
                                val update_time = result.optString("update_time")
                                val ad = result.optString("ad")
                                val data = ArrayList<GoldTableModule>()
                                if (list != null) {
                                    for (i in 0 until list.length() - 0) {
                                        // Each list entry becomes one GoldTableModule, kept in
                                        // server order.
                                        data.add(GoldTableModule.formJSON(list.optJSONObject(i)))
                                    }
                                    block(data, gold_total, update_time, ad)
                                }
                            } else {
                                // fail
                                block(null, null, null, null)
                            }

                        } else {
                            block(null, null, null, null)
                        }
                    }
                })

    }
}
