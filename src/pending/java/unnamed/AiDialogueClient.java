/*
 * Streams an AI dialogue reply for one document over a server-sent-events POST and relays it to a
 * listener. setDocument stores the docid and prompt id that startSSE then reads to build the
 * signed URL and the JSON body. The response callback reads the body line by line, pairing each
 * data line with the latest event line. Decoded speech audio reaches the listener on the network
 * thread, while text, errors, audio-start and close notices are posted to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class AiDialogueClient {
    public final String url = "https://api.example/website_v2/content/ai_dialogue";
    /**
     * Built once with 30-second connect, read and write timeouts. The read timeout applies to each
     * wait for more stream bytes, not to the whole stream.
     */
    public final OkHttpClient httpClient;
    /**
     * Assigned by every startSSE, but stopSSE does not use it and cancels through the dispatcher
     * instead.
     */
    public Call call;
    /**
     * The callbacks read this field when they run, so calling setDocument during a stream changes
     * the docid reported for later events.
     */
    public String docId;
    /**
     * Defaults to 0 if setDocument is never called, and 0 is sent.
     */
    public int promptId;
    public AiDialogueListener listener;
    /**
     * Every listener call except onAudioReceived is posted through this main-looper handler.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public AiDialogueClient(AiDialogueListener listener) {
        this.listener = listener;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        this.httpClient = builder.build();
    }

    /**
     * Call this before startSSE, or the URL carries the text null as docid.
     */
    public void setDocument(String docId, int promptId) {
        this.docId = docId;
        this.promptId = promptId;
    }

    public void startSSE() {
        String requestUrl = APIRequest.appendFullPathSign(url + "?docid=" + docId);

        String requestJson = null;
        try {
            // The base body is the ad module's client-info JSON, with docid added. A JSON
            // error is rethrown unchecked on the caller's thread.
            JSONObject jsonObject = new JSONObject(AdvertisementModule.getInstance().getCommonBusinessModule().getClientInfoJsonString(null));
            jsonObject.put("docid", docId);

            // For example, promptId 3 adds prompt_id 3, while -1 or lower sends only the client
            // info and docid.
            if (promptId > -1) {
                jsonObject.put("prompt_id", promptId);
            }

            requestJson = jsonObject.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        LogUtils.d("audioplay2", "startSSE docid = " + docId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);

        // Accept requests an event stream. The Cookie header's whole value is the account uid from
        // DataCacheManager.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(requestUrl)
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "text/event-stream")
                .addHeader("Cookie", DataCacheManager.getInstance().getAccountUid())
                .build();

        call = httpClient.newCall(request);
        // enqueue runs the request on OkHttp's worker threads, so the callbacks below never run on
        // the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("audioplay2", "onFailure " + e.getMessage() + " , docid = " + docId);
                // A failure whose message is null or contains CANCEL is only logged; any other
                // failure reaches onError on the main thread.
                if (e.getMessage() != null && !e.getMessage().contains("CANCEL")) {
                    mainHandler.post(() -> notifyFailure(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is reported with its code and returns before the try block, so
                // onSSEClosed is not posted on this path.
                if (!response.isSuccessful()) {
                    LogUtils.d("audioplay2", "onResponse failure  , docid = " + docId);
                    mainHandler.post(() -> notifyResponseError(response));
                    // Closed by hand here because the try-with-resources below is skipped.
                    response.close();
                    return;
                }

                // The body is closed when the stream ends or reading throws, and the finally block
                // posts onSSEClosed in both cases.
                try (ResponseBody body = response.body()) {
                    if (body != null) {
                        BufferedSource source = body.source();
                        // Keeps the last event value across lines. Blank lines are skipped without
                        // clearing it, so several data lines after one event line share its type.
                        String eventType = null;

                        while (!source.exhausted()) {
                            String line = source.readUtf8Line();
                            if (line != null && !line.trim().isEmpty()) {
                                if (line.startsWith("event:")) {
                                    // The text after event: is kept verbatim with no trimming, so
                                    // only a line such as event:speech matches the checks below.
                                    eventType = line.substring(6);
                                } else if (line.startsWith("data:")) {
                                    // Data lines before any event line, or under a type other than
                                    // speech, text or err, are ignored.
                                    if ("speech".equals(eventType)) {
                                        String base64Audio = line.substring(5);
                                        // Android's Base64.decode throws IllegalArgumentException
                                        // on malformed input, which ends the loop, but the finally
                                        // block still posts onSSEClosed.
                                        byte[] audioData = Base64.decode(base64Audio, Base64.DEFAULT);
                                        // Called directly on the OkHttp thread before
                                        // onAudioCanStart is posted, so the listener must accept
                                        // audio off the main thread.
                                        listener.onAudioReceived(docId, audioData);
                                        mainHandler.post(() -> notifyAudioCanStart());
                                    } else if ("text".equals(eventType)) {
                                        String text = line.substring(5);
                                        mainHandler.post(() -> notifyTextReceived(text));
                                    } else if ("err".equals(eventType)) {
                                        LogUtils.d("audioplay2", "onResponse eventType err  , docid = " + docId);
                                        String errMsg = line.substring(5);
                                        mainHandler.post(() -> notifyError(errMsg));
                                    }
                                }
                            }
                        }
                    }
                } finally {
                    LogUtils.d("audioplay2", "SSEClosed docid = " + docId);
                    mainHandler.post(() -> notifySSEClosed());
                }
            }

            // These helpers run on the main thread through mainHandler and read docId at that
            // moment.
            private void notifyFailure(IOException e) {
                listener.onError(docId, "onFailure " + e.getMessage());
            }

            private void notifyResponseError(Response response) {
                listener.onError(docId, "onResponse failure code = " + response.code());
            }

            private void notifyAudioCanStart() {
                listener.onAudioCanStart(docId);
            }

            private void notifyTextReceived(String text) {
                listener.onTextReceived(docId, text);
            }

            private void notifyError(String errMsg) {
                listener.onError(docId, errMsg);
            }

            private void notifySSEClosed() {
                listener.onSSEClosed(docId);
            }
        });
    }

    public void stopSSE() {
        if (httpClient != null) {
            LogUtils.d("audioplay2", "stopSSE docid = " + docId);
            // Cancels every queued and running call on this client, not only the latest one. A
            // call cancelled mid-stream ends in the finally block above and still posts
            // onSSEClosed.
            httpClient.dispatcher().cancelAll();
        }
    }

    /**
     * onAudioReceived runs on a network thread; the other four callbacks run on the main thread.
     */
    public interface AiDialogueListener {
        void onTextReceived(String docId, String text);

        void onAudioReceived(String docId, byte[] audioData);

        void onAudioCanStart(String docid);

        void onError(String docId, String errorMsg);

        void onSSEClosed(String docId);
    }
}
