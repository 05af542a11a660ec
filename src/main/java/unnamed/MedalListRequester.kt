/*
 * Requests the medal list from OlympicApi, delivers the response on the main thread, and reports
 * it to block through MedalListCallback.
 */
package unnamed

import com.wellatro.network.ApiDispatcher

class MedalListRequester {
    fun fetchMedalList(block: (ArrayList<MedalCountryRank>?, Int?, String?, String?) -> Unit) {
        ServiceCache.getService(OlympicApi::class.java).getMedalList().compose(ApiDispatcher.applyMainThreadSchedulers()).subscribe(
            MedalListCallback(block)
        )
    }
}
