package com.wellatro.news;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.network.error.RequestStatusMonitor;
import com.wellatro.network.error.handler.IApiErrorHandlerFactory;
import com.wellatro.network.error.handler.SaveFailRequestErrorHandlerFactory;
import com.wellatro.network.error.retry.DefaultFailedIpAddressRepository;
import com.wellatro.network.error.retry.FailedIpAddressRepository;
import com.wellatro.network.exception.ApiErrorCodeMessageMap;
import com.wellatro.network.exception.NetworkErrorCodeMessageMap;
import com.wellatro.network.exception.ResponseErrorMessageName;
import com.wellatro.network.intercepter.AddCookieInterceptor;
import com.wellatro.network.intercepter.GzipInterceptor;
import com.wellatro.network.intercepter.NetworkInterceptor;
import com.wellatro.network.intercepter.NormalInterceptor;
import com.wellatro.network.intercepter.ReplaceWithHttpsInterceptor;
import com.wellatro.network.intercepter.StethoInterceptorWrapper;
import com.wellatro.news.api.YdCurrentApiServer;
import com.wellatro.news.api.network.AddHeaderAndQueryParamsInterceptor;
import com.wellatro.news.api.network.DnsInterceptor;
import com.wellatro.news.api.network.NetworkSampleInterceptor;
import com.wellatro.news.api.network.SessionTimeoutErrorHandlerFactory;
import com.wellatro.news.api.network.YdApiErrorCodeMessageMap;
import com.wellatro.news.api.network.YdFileRequestSaveAndRetryConfig;
import com.wellatro.news.api.network.YdRequestStatusMonitor;

import java.util.concurrent.Executors;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

/** What the app gives the network module: its server, its interceptors and error handlers. */
@Module
public abstract class NetworkParamsModule {

    @Provides
    public static String provideApiServer() {
        return YdCurrentApiServer.getInstance().apiServer;
    }

    @Provides
    @IntoSet
    public static NormalInterceptor addUseHttpsWhenReleaseDomainInterceptor() {
        return new ReplaceWithHttpsInterceptor();
    }

    @Provides
    @IntoSet
    public static IApiErrorHandlerFactory bindSaveFailRequestErrorHandlerFactory() {
        return new SaveFailRequestErrorHandlerFactory(YdFileRequestSaveAndRetryConfig.getInstance(),
                Executors.newSingleThreadExecutor());
    }

    @Provides
    public static AddCookieInterceptor.ICookieProvider provideCookieProvider() {
        return new AddCookieInterceptor.ICookieProvider() {
            @Override
            public String getCookie() {
                return ApiServiceManager.get(AccountApiService.class).getCookie();
            }
        };
    }

    @Provides
    public static NetworkErrorCodeMessageMap provideNetworkErrorCodeMessageMap() {
        return new NetworkErrorCodeMessageMap() {
        };
    }

    @Provides
    public static ResponseErrorMessageName provideResponseErrorMessageName() {
        return new ResponseErrorMessageName("code", "status", "reason");
    }

    /** Stetho is not part of the app, so the wrapper passes every request through. */
    @Provides
    @IntoSet
    public static NetworkInterceptor provideStethoInterceptor() {
        return new StethoInterceptorWrapper(null);
    }

    @Binds
    @IntoSet
    public abstract NormalInterceptor bindAddHeaderAndQueryParamsInterceptor(AddHeaderAndQueryParamsInterceptor interceptor);

    @Binds
    @IntoSet
    public abstract NormalInterceptor bindAddCookieInterceptor(AddCookieInterceptor interceptor);

    @Binds
    @IntoSet
    public abstract NormalInterceptor bindGzipInterceptor(GzipInterceptor interceptor);

    @Binds
    @IntoSet
    public abstract NormalInterceptor bindDnsInterceptor(DnsInterceptor interceptor);

    @Binds
    @IntoSet
    public abstract NormalInterceptor bindNetworkSampleInterceptor(NetworkSampleInterceptor interceptor);

    @Binds
    @IntoSet
    public abstract IApiErrorHandlerFactory bindSessionTimeoutErrorHandlerFactory(SessionTimeoutErrorHandlerFactory factory);

    @Binds
    public abstract FailedIpAddressRepository bindFailedIpAddressRepository(DefaultFailedIpAddressRepository repository);

    @Binds
    public abstract RequestStatusMonitor bindRequestStatusMonitor(YdRequestStatusMonitor monitor);

    @Binds
    public abstract ApiErrorCodeMessageMap bindApiErrorCodeMessageMap(YdApiErrorCodeMessageMap map);
}
