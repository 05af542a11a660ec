/*
 * Builds and sends an HTTP request described by a LogPayload and emits the JSON reply wrapped in
 * ActionResult. The params JSON supplies the scheme, host, path, header and query maps, and an
 * optional body. eventId picks GET or POST, and extras.nativeInfo picks the WithNativeInfo calls
 * of the HttpApi service taken from ServiceCache. A single shared instance comes from getInstance.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpRequestExecutor implements ResultLoader {

    // get/post
    public final String methodGet = "get";
    public final String methodPost = "post";
    // request param keys
    public final String schemeKey = "scheme";
    public final String hostKey = "host";
    public final String pathKey = "path";
    public final String queryKey = "query";
    public final String bodyKey = "body";
    public final String headerKey = "header";

    // extra
    public final String nativeInfoKey = "nativeInfo";
    public final String httpsScheme = "https";
    public final String defaultHost = "api.newsfeed.example";
    public final boolean nativeByDefault = true;
    public final String emptyString = "";


    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile HttpRequestExecutor instance;

    public static HttpRequestExecutor getInstance() {
        if (instance == null) {
            synchronized (HttpRequestExecutor.class) {
                if (instance == null) {
                    instance = new HttpRequestExecutor();
                }
            }
        }
        return instance;
    }


    /**
     * A missing scheme, host or path falls back to https, defaultHost or an empty string. For
     * example, params holding only path "v1/feed" give https, then defaultHost, then "/v1/feed".
     */
    @Override
    public Observable<ActionResult> load(LogPayload payload) {
        //scheme, host, path
        String url = payload.params.optString(schemeKey, httpsScheme) + "://"
                + payload.params.optString(hostKey, defaultHost) + "/"
                + payload.params.optString(pathKey, emptyString);
        String method = payload.eventId;

        String key;

        //header
        Map<String, String> headerMap = new HashMap<>();
        JSONObject headObject = payload.params.optJSONObject(headerKey);
        if (headObject != null) {
            Iterator<String> keys = headObject.keys();
            while (keys.hasNext()) {
                key = keys.next();
                // optString turns non-string JSON values into their text, so every header and
                // query value is sent as a string.
                headerMap.put(key, headObject.optString(key));
            }
        }

        //query
        Map<String, String> queryMap = new HashMap<>();
        JSONObject queryObject = payload.params.optJSONObject(queryKey);
        if (queryObject != null) {
            Iterator<String> keys = queryObject.keys();
            while (keys.hasNext()) {
                key = keys.next();
                queryMap.put(key, queryObject.optString(key));
            }
        }

        // Null when params has no body object; it is passed as is to the POST calls.
        JSONObject body = payload.params.optJSONObject(bodyKey);

        //extra
        boolean isNative = payload.extras.optBoolean(nativeInfoKey, nativeByDefault);

        // Starting empty means an eventId other than get or post, in any letter case, sends
        // nothing and completes without a result. isNative defaults to true when extras lack
        // nativeInfo.
        Observable<JSONObject> result = Observable.empty();

        if (methodGet.equalsIgnoreCase(method)) {
            if (isNative) {
                result = ServiceCache.getService(HttpApi.class).getWithNativeInfo(url, headerMap, queryMap);
            } else {
                result = ServiceCache.getService(HttpApi.class).get(url, headerMap, queryMap);
            }
        } else if (methodPost.equalsIgnoreCase(method)) {
            if (isNative) {
                result = ServiceCache.getService(HttpApi.class).postWithNativeInfo(url, headerMap, queryMap, body);
            } else {
                result = ServiceCache.getService(HttpApi.class).post(url, headerMap, queryMap, body);
            }
        }
        // Each emitted JSON object becomes one ActionResult after the RetryPolicy2 retry handling.
        return result.compose(observable -> observable.retryWhen(new RetryPolicy2(1, 0, TimeUnit.SECONDS)))
                .flatMap(it -> Observable.just(new ActionResult(it)));
    }

}
