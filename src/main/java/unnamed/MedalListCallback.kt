/*
 * Parses a medal-ranking JSON response and reports it to block. On success it passes the country
 * list, the medal total, the update time and the ad text. It passes four nulls when the code isn't
 * 0 or the status isn't "success".
 */
package unnamed

import android.text.TextUtils
import org.json.JSONObject

class MedalListCallback(
    private val block: (ArrayList<MedalCountryRank>?, Int?, String?, String?) -> Unit
) : DefaultSubscriber<JSONObject>() {

    override fun onSuccess(t: JSONObject?) {
        val code = t?.optInt("code")
        val status = t?.optString("status")
        // A missing body gives a null code, which counts as a failure.
        if ((code == null) || (code != 0) || (!TextUtils.equals("success", status))) {
            block(null, null, null, null)
            return
        }
        val resultJson = t!!.optJSONObject("result")
        val countryListJson = resultJson.optJSONArray("list")
        // With no list, block gets nulls here and the let below is skipped, so block still runs
        // only once.
        if (countryListJson == null) {
            block(null, null, null, null)
        }
        val medalTotal = resultJson.optInt("medal_total")
        val updateTime = resultJson.optString("update_time")
        val ad = resultJson.optString("ad")
        val countryRankList = arrayListOf<MedalCountryRank>()
        countryListJson?.let { jsonArray ->
            for (i in 0 until jsonArray.length()) {
                // Each array element is parsed by MedalCountryRank.fromJson and kept in the
                // response's order.
                countryRankList.add(MedalCountryRank.fromJson(jsonArray.optJSONObject(i)))
            }
            block(countryRankList, medalTotal, updateTime, ad)
        }
    }
}
