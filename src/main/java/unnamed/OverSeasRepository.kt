/*
 * Fetches overseas info from the cached API service. The request runs on the IO scheduler and
 * results are delivered on the Android main thread.
 */
package unnamed

import android.annotation.SuppressLint

import com.wellatro.network.exception.ApiException
import com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api.OverSeasInfo
import com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api.GetOverSeasInfoNetRequest.OverSeasResult

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OverSeasRepository {

    /**
     * Throwing inside doOnNext makes RxJava end the stream with onError carrying the ApiException.
     */
    private fun checkResult(result: OverSeasResult?) {
        if (result == null) {
            throw ApiException(-1, "获取数据失败")
        }
    }

    private fun unwrapResult(response: OverSeasResult): ObservableSource<OverSeasInfo?> {
        // A non-zero code, such as 5, or a missing result gives an empty OverSeasInfo instead of
        // an error.
        return if (response.code != 0 || response.result == null) {
            Observable.just(OverSeasInfo())
        } else {
            Observable.just(response.result)
        }
    }

    @SuppressLint("CheckResult")
    fun fetchOverSeasInfo(): Observable<OverSeasInfo?> {
        return ServiceCache.getService(OverSeasApi::class.java!!).getOverSeas()
                .doOnNext { this.checkResult(it) }
                .flatMap { this.unwrapResult(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
