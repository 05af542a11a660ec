/*
 * Runs blocking HTTP GET downloads and can resume from a byte offset. Each call builds an
 * OkHttpClient from the shared builder, which adds an interceptor and very long connect, write and
 * read timeouts.
 */
package unnamed

import com.wellatro.report.OkHttpExceptionDetectInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

object DownloadClient {

    fun download(url: String, startPosition: Long): Response {
        val request = Request.Builder()
        request.url(url)
        // An offset of 0 or less sends no Range header, so the whole body is requested. For
        // example, 1024 requests bytes=1024- through to the end.
        if (startPosition > 0) {
            // 增加 Range 请求头 从startPosition 字节开始下载
            request.addHeader("Range", "bytes=$startPosition-");
        }
        // execute() blocks the calling thread and throws IOException on network failure. The
        // caller gets the open Response and must close it.
        val response: Response = builder
            .build()
            .newCall(
                request.build()
            ).execute()
        return response;
    }

    @JvmField
    val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        .addInterceptor(OkHttpExceptionDetectInterceptor("DownloadManager"))
        .connectTimeout(100000L, TimeUnit.SECONDS)
        .writeTimeout(100000L, TimeUnit.SECONDS)
        .readTimeout(100000L, TimeUnit.SECONDS)
}
