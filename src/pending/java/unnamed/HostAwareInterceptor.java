/*
 * OkHttp interceptor that sends each request through DomainRouter's resolved URL unless the host
 * already looks numeric. When the route resolves to another hostname, that name becomes the Host
 * header. A numeric result keeps the original host only for hosts contained in the fixed base
 * string.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URL;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostAwareInterceptor implements Interceptor {
    @Inject
    public HostAwareInterceptor() {
    }

    public final boolean isNumericHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return Character.isDigit(host.charAt(0));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        HttpUrl url = request.url();
        // Requests whose host is already numeric are passed on unchanged.
        if (!isNumericHost(url.host())) {
            URL resolveUrl = DomainRouter.getInstance().resolveUrl(url.url(), true);
            // Keeps the original host header when the route resolved to a raw IP
            if ("http://api.news.example/Website/".contains(url.host()) && isNumericHost(resolveUrl.getHost())) {
                newBuilder.header("Host", url.host());
            }
            // This branch and the one above need opposite results for the resolved host, so at
            // most one Host header is set.
            if (!isNumericHost(resolveUrl.getHost())) {
                newBuilder.header("Host", resolveUrl.getHost());
            }
            newBuilder.url(resolveUrl);
        }
        return chain.proceed(newBuilder.build());
    }
}
