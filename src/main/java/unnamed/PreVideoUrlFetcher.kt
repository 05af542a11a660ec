/*
 * Requests a temporary playback address for a video URL and turns any non-zero result code into an
 * ApiException, so onNext only ever receives successful results.
 */
package unnamed

import android.annotation.SuppressLint

import com.wellatro.network.exception.ApiException
import com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api.PreVideoTempUrlResult

import io.reactivex.Observable

import org.json.JSONObject

class PreVideoUrlFetcher {

    /**
     * 尝试获取视频临时播放地址
     */
    @SuppressLint("CheckResult")
    fun fetchTempPlayUrl(videoUrl: String): Observable<PreVideoTempUrlResult> {
        val params = JSONObject()
        params.put("url", videoUrl)
        return ServiceCache.getService(PlayUrlApi::class.java).fetchPlayUrl(params)
                .flatMap { result ->
                    if (result.code != 0) {
                        // Throwing inside flatMap makes RxJava deliver this exception through
                        // onError, carrying the server's code and reason.
                        throw ApiException(
                            result.code,
                            result.reason
                        )
                    }
                    Observable.just(result)
                }
    }
}
