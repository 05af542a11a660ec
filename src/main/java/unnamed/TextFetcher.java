/*
 * Downloads the body of a URL as a string with an asynchronous GET and reports the outcome to a
 * FetchCallback. Every outcome is posted to the UI thread through ThreadUtils.post2UI. The network
 * work runs on the OkHttp dispatcher, so fetchText returns before any result arrives.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.report.OkHttpExceptionDetectInterceptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// 通过 GET 请求拉取文本内容
public class TextFetcher {
    /**
     * One client per TextFetcher instance. A connection that takes over 4 seconds, or a read that
     * stalls past 8 seconds, surfaces as an IOException in onFailure, so the caller sees onError.
     */
    public final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new OkHttpExceptionDetectInterceptor("Share"))
            .connectTimeout(4, TimeUnit.SECONDS)
            .readTimeout(8, TimeUnit.SECONDS)
            .build();

    public void fetchText(String url, final FetchCallback callback) {
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // With a null callback the request is still sent, but its result is dropped.
                if (callback != null) {
                    ThreadUtils.post2UI(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError();
                        }
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (callback == null) return;
                // isSuccessful covers HTTP codes 200 to 299. Any other status, such as 404, goes
                // to onError with no code or body passed on.
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    final String text;
                    try {
                        // A missing body yields an empty string rather than an error.
                        // body.string() reads the whole body into memory.
                        text = body == null ? "" : body.string();
                    } catch (IOException e) {
                        // A read failure is sent down the same path as a network failure, so the
                        // caller gets a single onError and never onSuccess.
                        onFailure(call, e);
                        return;
                    }
                    // text is a final local so the posted Runnable can use it after this method
                    // returns on the network thread.
                    ThreadUtils.post2UI(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(text);
                        }
                    });
                    if (body != null) {
                        body.close();
                    }
                } else {
                    ThreadUtils.post2UI(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError();
                        }
                    });
                }
            }

        });
    }

    /**
     * For a non-null callback, each request leads to one of these methods being invoked on the UI
     * thread.
     */
    public interface FetchCallback {
        void onSuccess(String source);

        void onError();
    }
}
