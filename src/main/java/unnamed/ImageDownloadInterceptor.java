/*
 * Runs each request through the chain and reports the response URL and body length. It then wraps
 * the body in a progress-reporting body when callbacks are registered for the image's key.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ImageDownloadInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request runs before any lookup, so both the statistics and the wrapping act on the
        // finished response.
        Response originalResponse = chain.proceed(request);
        // 获取回调列表
        final Map<String, List<AdActionParam>> callbackMap = ImageCallbackRegistry.getInstance().getCallbackMap();
        String url = originalResponse.request().url().toString();
        if (originalResponse.body() != null) {
            final long contentLength = originalResponse.body().contentLength();
            // OkHttp's contentLength is -1 when the length is unknown, and that value is passed on
            // as it is.
            StatisticsReporter2.logEvent(url, contentLength);
        }
        // A non-empty imagekey header replaces the URL as the registry lookup key; the statistics
        // call above has already used the actual URL.
        if (!TextUtils.isEmpty(originalResponse.request().header("imagekey"))) {
            url = originalResponse.request().header("imagekey");
        }
        if (originalResponse.body() == null) {
            return originalResponse;
        }
        if (callbackMap.containsKey(url)) {
            List<AdActionParam> adActionParams = callbackMap.get(url);
            ResponseBody body = new ProgressResponseBody(adActionParams, originalResponse.body());
            return originalResponse.newBuilder().body(body).build();
        }
        return originalResponse;
    }
}
