package com.wellatro.share2.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs plain GET requests off the main thread and delivers the body text on the main thread.
 */
public class HttpHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface HttpCallback {
        void onFail();

        void onSuccess(String result);
    }

    public void asyncGet(String url, final HttpCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFail(callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        postFail(callback);
                        return;
                    }
                    final String result = body.string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (IOException e) {
                    postFail(callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void postFail(final HttpCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail();
            }
        });
    }
}
