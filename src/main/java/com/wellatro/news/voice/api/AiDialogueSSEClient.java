/*
 * Streams an AI answer for a document as server-sent events. setParameter stores the ids, startSSE
 * posts the client-info JSON to a signed URL and reads the event stream line by line on an OkHttp
 * background thread, and stopSSE cancels it. Each "event:" line sets the type that later "data:"
 * lines are read as: speech is Base64 audio, text is a string, and err is an error message. Every
 * callback except onAudioReceived is posted to the main thread, and each one is passed the docid.
 */
package com.wellatro.news.voice.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class AiDialogueSSEClient {

    public final String sseUrl = "https://a1.feed-host.example/website_v2/content/ai_dialogue";
    public Call call;
    /**
     * Each instance has its own client, which limits stopSSE's cancel-all to the requests this
     * object started.
     */
    public final OkHttpClient client;
    public SSECallback sseCallback;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The callbacks read this field when they run, not when the stream starts, so calling
     * setParameter during a stream changes the docid they report.
     */
    public String docid;
    /**
     * Negative means no recommended question was chosen, so startSSE leaves prompt_id out of the
     * body.
     */
    public int prompt_id;

    public AiDialogueSSEClient(SSECallback sseCallback) {
        this.sseCallback = sseCallback;
        // 创建 OkHttpClient
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS) // 连接超时
                .readTimeout(30, TimeUnit.SECONDS) // 读取超时
                .writeTimeout(30, TimeUnit.SECONDS) // 写入超时
                .build();
    }

    /**
     * Must be called before startSSE, which reads both fields when building the request.
     */
    public void setParameter(String docId, int promptId) {
        this.docid = docId;
        this.prompt_id = promptId;
    }

    /**
     * 点击AI问答后，发起SSE接口请求
     */
    public void startSSE() {
        // The docid goes into the query string as it is, and the complete URL is then signed.
        String url = sseUrl + "?docid=" + docid;
        url = APIRequest.appendFullPathSign(url);

        String requestBody = "";
        String requestJsonStr = AdvertisementModule.getInstance().getCommonBusinessModule()
                .getClientInfoJsonString(null);
        try {
            JSONObject requestBodyJson = new JSONObject(requestJsonStr);
            requestBodyJson.put("docid", docid);
            if (prompt_id > -1) {
                requestBodyJson.put("prompt_id", prompt_id);
            }
            requestBody = requestBodyJson.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        LogUtils.d("audioplay2", "startSSE docid = " + docid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "text/event-stream") // 设置接受 SSE 类型
                .addHeader("Cookie", GlobalDataCache.getInstance().getCookie())
                .build();

        // Starts the request asynchronously; both callbacks below run on OkHttp's worker thread.
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("audioplay2", "onFailure " + e.getMessage() + " , docid = " + docid);
                // A failure is not reported when its message is null or contains "CANCEL".
                if (e.getMessage() != null && !e.getMessage().contains("CANCEL")) {
                    //非取消操作时才回调异常
                    mainHandler.post(() -> sseCallback.onError(docid, "onFailure " + e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status reports an error and returns early, so onSSEClosed is not sent
                // in this case.
                if (!response.isSuccessful()) {
                    LogUtils.d("audioplay2", "onResponse failure  , docid = " + docid);
                    mainHandler.post(() -> sseCallback.onError(docid, "onResponse failure code = " + response.code()));
                    response.close();
                    return;
                }
                ResponseBody body = null;
                try {
                    body = response.body();
                    if (body != null) {
                        BufferedSource source = response.body().source();
                        String eventType = null;
                        // exhausted() blocks until more data arrives or the server ends the
                        // stream.
                        while (!source.exhausted()) {
                            String line = source.readUtf8Line();

                            // Blank lines separate events and are skipped; eventType is kept, so
                            // several data lines after one event line all use that type.
                            if (line == null || line.trim().isEmpty()) {
                                continue;
                            }
                            if (line.startsWith("event:")) {
                                // The type is taken verbatim after "event:" and must equal speech,
                                // text or err exactly.
                                eventType = line.substring(6); // 获取事件类型
                            } else if (line.startsWith("data:")) {
                                if ("speech".equals(eventType)) {
                                    byte[] audioBytes = Base64.decode(line.substring(5), Base64.DEFAULT);
                                    // Runs on the network thread before onAudioCanStart is posted,
                                    // so the bytes are delivered before the main thread is told it
                                    // can start playback.
                                    sseCallback.onAudioReceived(docid, audioBytes);
                                    mainHandler.post(() -> sseCallback.onAudioCanStart(docid));
                                } else if ("text".equals(eventType)) {
                                    String text = line.substring(5);
                                    mainHandler.post(() -> sseCallback.onTextReceived(docid, text));
                                } else if ("err".equals(eventType)) {
                                    LogUtils.d("audioplay2", "onResponse eventType err  , docid = " + docid);
                                    String errorMsg = line.substring(5);
                                    // An err event does not stop reading; the loop goes on until
                                    // the stream ends.
                                    mainHandler.post(() -> sseCallback.onError(docid, errorMsg));
                                }
                            }
                        }
                    }
                } finally {
                    // The finally block closes the body and posts onSSEClosed even when reading
                    // throws, for example after a cancel.
                    if (body != null) {
                        body.close();
                    }
                    LogUtils.d("audioplay2", "SSEClosed docid = " + docid);
                    mainHandler.post(() -> sseCallback.onSSEClosed(docid));
                }
            }
        });
    }

    public void stopSSE() {
        if (client != null) {
            LogUtils.d("audioplay2", "stopSSE docid = " + docid);
            // Cancels every queued and running call on this client, not only the stored call.
            client.dispatcher().cancelAll(); // 停止所有请求
        }
    }

    public interface SSECallback {

        void onAudioCanStart(String docId);

        void onTextReceived(String docId, String text);

        void onAudioReceived(String docId, byte[] audioBytes);

        void onSSEClosed(String docId);

        void onError(String docId, String errorMsg);
    }
}
