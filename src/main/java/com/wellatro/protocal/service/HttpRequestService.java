/*
 * Turns a service request into an HTTP GET or POST made through GeneralApi and wraps each JSON
 * reply in a ServiceResponse. The URL is built from the scheme, host and path params, using a
 * default for each one that is missing. The header and query objects are copied into string maps.
 * The nativeInfo option and the target host decide whether the native or the third-party endpoint
 * is used. The call goes through RetryWithDelay before its replies are mapped.
 */
package com.wellatro.protocal.service;

import com.wellatro.apidatasource.api.GeneralApi;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.error.retry.RetryWithDelay;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpRequestService implements IService {

    public static volatile HttpRequestService sInstance;

    public final String ACTION_GET = "get";

    public final String ACTION_POST = "post";

    public final String PARAM_SCHEME = "scheme";

    public final String PARAM_HOST = "host";

    public final String PARAM_PATH = "path";

    public final String PARAM_QUERY = "query";

    public final String PARAM_BODY = "body";

    public final String PARAM_HEADER = "header";

    /**
     * Read from request.options, unlike the other keys, which are read from request.params.
     */
    public final String OPTION_INFO = "nativeInfo";

    public final String SCHEME_DEFAULT = "https";

    public final String HOST_DEFAULT = "api.newsfeed.example";

    public final boolean INFO_DEFAULT = true;

    public final String EMPTY_DEFAULT = "";

    public static HttpRequestService getInstance() {
        if (sInstance == null) {
            synchronized (HttpRequestService.class) {
                if (sInstance == null) {
                    sInstance = new HttpRequestService();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Observable<ServiceResponse> call(ServiceRequest request) {
        String url = request.params.optString(PARAM_SCHEME, SCHEME_DEFAULT) + "://"
                + request.params.optString(PARAM_HOST, HOST_DEFAULT) + "/"
                + request.params.optString(PARAM_PATH, EMPTY_DEFAULT);
        String action = request.action;
        Map<String, String> headers = new HashMap<>();
        // Each header value is turned into a string by optString; a missing header object leaves
        // the map empty.
        JSONObject h = request.params.optJSONObject(PARAM_HEADER);
        if (h != null) {
            Iterator<String> keys = h.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                headers.put(key, h.optString(key));
            }
        }
        Map<String, String> modifiers = new HashMap<>();
        // Query parameters are flattened the same way as the headers.
        JSONObject m = request.params.optJSONObject(PARAM_QUERY);
        if (m != null) {
            Iterator<String> keys = m.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                modifiers.put(key, m.optString(key));
            }
        }
        JSONObject body = request.params.optJSONObject(PARAM_BODY);
        // The native endpoint is used only when the option is not false and the scheme and host
        // both equal the defaults. Example: host "other.example" forces the third-party call even
        // when nativeInfo is true.
        boolean nativeInfo = request.options.optBoolean(OPTION_INFO, INFO_DEFAULT)
                && SCHEME_DEFAULT.equals(request.params.optString(PARAM_SCHEME, SCHEME_DEFAULT))
                && HOST_DEFAULT.equals(request.params.optString(PARAM_HOST, HOST_DEFAULT));
        // An action that is neither get nor post (compared without case) leaves this empty, so the
        // caller sees completion with no response rather than an error.
        Observable<JSONObject> result = Observable.empty();
        if (ACTION_GET.equalsIgnoreCase(action)) {
            result = nativeInfo
                    ? ApiGenerator.createApi(GeneralApi.class).getRequest(url, headers, modifiers)
                    : ApiGenerator.createApi(GeneralApi.class).thirdPartyGetRequest(url, headers, modifiers);
        } else if (ACTION_POST.equalsIgnoreCase(action)) {
            result = nativeInfo
                    ? ApiGenerator.createApi(GeneralApi.class).postRequest(url, headers, modifiers, body)
                    : ApiGenerator.createApi(GeneralApi.class).thirdPartyPostRequest(url, headers, modifiers, body);
        }
        // Each JSONObject the API emits becomes one ServiceResponse.
        return result.compose(upstream -> upstream.retryWhen(new RetryWithDelay(1, 0, TimeUnit.SECONDS)))
                .flatMap(data -> Observable.just(new ServiceResponse(data)));
    }
}
