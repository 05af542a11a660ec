/*
 * Builds one shared client builder when the object is first used, with an exception-detecting
 * interceptor and very long timeouts. initRequest turns a URL and a byte offset into a blocking
 * HTTP call, and the resulting Response belongs to the caller.
 */
package com.wellatro.yddownload

import com.wellatro.report.OkHttpExceptionDetectInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal object OkHttpManager {
    private val builder: OkHttpClient.Builder

    init {
        builder = OkHttpClient.Builder().addInterceptor(OkHttpExceptionDetectInterceptor("DownloadManager"))
            .connectTimeout(100000, TimeUnit.SECONDS)
            .writeTimeout(100000, TimeUnit.SECONDS)
            .readTimeout(100000, TimeUnit.SECONDS)
    }

    /**
     * Any offset above zero asks only for the tail of the resource, so offset 1024 sends "Range:
     * bytes=1024-". An offset of zero or below fetches the whole body.
     */
    fun initRequest(url: String, offset: Long): Response {
        val builder = Request.Builder().url(url)
        if (offset > 0) {
            builder.addHeader("Range", "bytes=" + offset + "-")
        }
        // A client is built from the shared builder on each call, and execute() blocks the calling
        // thread until the response headers arrive.
        return OkHttpManager.builder.build().newCall(builder.build()).execute()
    }
}
