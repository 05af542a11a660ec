package com.wellatro.network;

import com.wellatro.beehive.AbstractLifecycleModule;
import com.wellatro.beehive.ModuleInitStrategy;
import com.wellatro.network.error.RequestStatusMonitor;
import com.wellatro.network.error.handler.IApiErrorHandlerFactory;
import com.wellatro.network.error.retry.FailedIpAddressRepository;
import com.wellatro.network.exception.ApiErrorCodeMessageMap;
import com.wellatro.network.exception.NetworkErrorCodeMessageMap;
import com.wellatro.network.exception.ResponseErrorMessageName;
import com.wellatro.network.intercepter.NetworkInterceptor;
import com.wellatro.network.intercepter.NormalInterceptor;

import java.util.Set;

import javax.inject.Inject;

/**
 * Holds what the network layer is configured with. The last one built is kept in instance, where
 * RetrofitCreator, the interceptors, the converters and ApiDispatcher read it.
 */
public class NetworkLifecycleModule extends AbstractLifecycleModule {

    public static NetworkLifecycleModule instance;

    public final String API_SERVER;
    public final Set<NormalInterceptor> normalInterceptors;
    public final Set<NetworkInterceptor> networkInterceptors;
    public final Set<IApiErrorHandlerFactory> errorHandlerFactories;
    public final FailedIpAddressRepository failedIpAddressRepository;
    public final RequestStatusMonitor requestStatusMonitor;
    public final ApiErrorCodeMessageMap apiErrorCodeMessageMap;
    public final ResponseErrorMessageName responseErrorMessageName;
    public final NetworkErrorCodeMessageMap networkErrorCodeMessageMap;

    @Inject
    public NetworkLifecycleModule(String apiServer,
                                  Set<NormalInterceptor> normalInterceptors,
                                  Set<NetworkInterceptor> networkInterceptors,
                                  Set<IApiErrorHandlerFactory> errorHandlerFactories,
                                  FailedIpAddressRepository failedIpAddressRepository,
                                  RequestStatusMonitor requestStatusMonitor,
                                  ApiErrorCodeMessageMap apiErrorCodeMessageMap,
                                  ResponseErrorMessageName responseErrorMessageName,
                                  NetworkErrorCodeMessageMap networkErrorCodeMessageMap) {
        this.API_SERVER = apiServer;
        this.normalInterceptors = normalInterceptors;
        this.networkInterceptors = networkInterceptors;
        this.errorHandlerFactories = errorHandlerFactories;
        this.failedIpAddressRepository = failedIpAddressRepository;
        this.requestStatusMonitor = requestStatusMonitor;
        this.apiErrorCodeMessageMap = apiErrorCodeMessageMap;
        this.responseErrorMessageName = responseErrorMessageName;
        this.networkErrorCodeMessageMap = networkErrorCodeMessageMap;
        instance = this;
    }

    @Override
    public ModuleInitStrategy getStrategy() {
        return ModuleInitStrategy.SYNC_INIT;
    }
}
