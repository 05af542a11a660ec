/*
 * Builds the app's Retrofit on top of one shared OkHttpClient. getRetrofit lazily creates the
 * default Retrofit for the server address held by NetworkLifecycleModule.instance, so that
 * instance must be set before the first call. createRetrofit can build more instances for other
 * base URLs, all reusing the same client. The client is configured once with a per-host limit,
 * fixed timeouts and an ordered interceptor chain. Extra interceptors taken from
 * NetworkLifecycleModule are wrapped so that requests carrying a ThirdParty header skip them.
 */
package com.wellatro.network;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.network.converter.gson.RxGsonConverterFactory;
import com.wellatro.network.converter.json.JsonConverterFactory;
import com.wellatro.network.converter.protonano.ProtoNanoConverterFactory;
import com.wellatro.network.converter.string.StringConverterFactory;
import com.wellatro.network.intercepter.AddApiNameInterceptor;
import com.wellatro.network.intercepter.ExceptionHandlerInterceptor;
import com.wellatro.network.intercepter.ResponseBodyWrapperInterceptor;
import com.wellatro.network.intercepter.UrlSignInterceptor;
import com.wellatro.network.util.AESUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Approach to create {@link Retrofit} in app.
 */
public final class RetrofitCreator {
    public static OkHttpClient okHttpClient;
    public static Retrofit retrofit;

    /**
     * Get {@link Retrofit} instance in app.
     */
    public static Retrofit getRetrofit() {
        // Created once and cached; API_SERVER is read only on this first call, so later changes to
        // it do not reach the cached instance.
        if (retrofit == null) {
            retrofit = createRetrofit(NetworkLifecycleModule.instance.API_SERVER);
        }
        return retrofit;
    }

    public static Retrofit createRetrofit(String apiUrl) {
        // Each call builds a new Retrofit and only the client is shared. Retrofit asks converter
        // factories in the order added and uses the first that returns a converter, so JSON is
        // tried before proto-nano, string and Gson.
        synchronized (ApiGenerator.class) {
            return new Retrofit.Builder()
                    .baseUrl(apiUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(JsonConverterFactory.create())
                    .addConverterFactory(ProtoNanoConverterFactory.create())
                    .addConverterFactory(StringConverterFactory.create())
                    .addConverterFactory(RxGsonConverterFactory.create())
                    .client(getOkHttpClient())
                    .build();
        }
    }

    public static OkHttpClient getOkHttpClient() {
        // Takes the same lock as createRetrofit; Java monitors are reentrant, so calling this from
        // inside createRetrofit does not block.
        synchronized (ApiGenerator.class) {
            if (okHttpClient == null) {
                okHttpClient = createOkHttpClient();
            }
            return okHttpClient;
        }
    }

    public static OkHttpClient createOkHttpClient() {

        // Limit concurrent requests per host.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(10);

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                // set time out
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        // Application interceptors run in the order added: API name first, then the wrapped
        // third-party ones, exception handling, body wrapping and, when enabled, URL signing last.
        okHttpBuilder.addInterceptor(new AddApiNameInterceptor());

        //其他第三方的拦截器
        for (Interceptor interceptor : NetworkLifecycleModule.instance.normalInterceptors) {
            okHttpBuilder.addInterceptor(new InterceptThirdPartyInterceptor(interceptor));
        }

        okHttpBuilder.addInterceptor(new ExceptionHandlerInterceptor());
        okHttpBuilder.addInterceptor(new ResponseBodyWrapperInterceptor());

        // KITKAT is API level 19. Signing is decided once, when the client is built; because the
        // client is cached, a later change to allowSign does not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && AESUtils.getInstance().allowSign == 1) {
            okHttpBuilder.addInterceptor(new UrlSignInterceptor());
        }

        // 注册自定义网络拦截器
        for (Interceptor interceptor : NetworkLifecycleModule.instance.networkInterceptors) {
            // Network interceptors run once a connection is in use, so they also see redirects and
            // retries; they too are wrapped so the ThirdParty header can skip them.
            okHttpBuilder.addNetworkInterceptor(new InterceptThirdPartyInterceptor(interceptor));
        }

        return okHttpBuilder.build();
    }

    /**
     * 不拦截有自定义头的第三方请求
     */
    public static class InterceptThirdPartyInterceptor implements Interceptor {

        /**
         * The wrapped interceptor, run only for requests without the ThirdParty header.
         */
        public Interceptor interceptor;

        public InterceptThirdPartyInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            String needThirdParty = chain.request().header("ThirdParty");
            // A missing or empty header runs the wrapped interceptor. Any non-empty value passes
            // the request on unchanged, with the header still on it, and skips only this one
            // interceptor.
            if (TextUtils.isEmpty(needThirdParty)) {
                return interceptor.intercept(chain);
            } else {
                //采用自定义头ThirdParty的方式设置指定的url不被拦截
                return chain.proceed(chain.request());
            }
        }
    }

}
