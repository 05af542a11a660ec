package com.wellatro.news.api.network;

import android.text.TextUtils;

import com.wellatro.network.intercepter.NormalInterceptor;
import com.wellatro.news.api.networkmanager.LocalDNS;

import java.io.IOException;
import java.net.URL;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Resolves request hosts through {@link LocalDNS}.
 */
public class DnsInterceptor implements NormalInterceptor {

    @Inject
    public DnsInterceptor() {

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        // Resolve the host name unless the request already targets an IP address.
        HttpUrl httpUrl = originalRequest.url();
        // Only the first character is tested, so a host name starting with a digit is also treated
        // as an address and skipped.
        if (!isInIPAddress(httpUrl.host())) {
            URL resultUrl = LocalDNS.getInstance().lookup(httpUrl.url(), true);

            // This is a substring test on the literal, so any host contained in that string
            // passes, not just an exact match.
            if ("http://a1.api.example/Website/".contains(httpUrl.host())
                    && isInIPAddress(resultUrl.getHost())) {
                // Keep the original host name as Host header when it was resolved to an IP.
                builder.header("Host", httpUrl.host());
            }
            // Applies only when the result is a name. With an IP result, the Host header is set
            // only by the branch above.
            if (!isInIPAddress(resultUrl.getHost())) {
                builder.header("Host", resultUrl.getHost());
            }

            builder.url(resultUrl);
        }

        return chain.proceed(builder.build());
    }

    public final boolean isInIPAddress(final String hostnameOrIPAddress) {
        if (TextUtils.isEmpty(hostnameOrIPAddress)) {
            return false;
        }
        return Character.isDigit(hostnameOrIPAddress.charAt(0));
    }

}
