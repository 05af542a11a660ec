/*
 * Dagger factory that builds a NetworkLifecycleModule from nine injected providers covering the
 * API server string, interceptor sets, error handling and request monitoring. create and the
 * constructor only store the providers. Each get() passes them to provideInstance, which reads
 * every provider once and constructs a new module. Nothing is cached between calls. Because
 * provideInstance is static, a caller that holds the providers can build a module without a
 * factory object.
 */
package com.wellatro.network;

import com.wellatro.network.error.RequestStatusMonitor;
import com.wellatro.network.error.handler.IApiErrorHandlerFactory;
import com.wellatro.network.error.retry.FailedIpAddressRepository;
import com.wellatro.network.exception.ApiErrorCodeMessageMap;
import com.wellatro.network.exception.NetworkErrorCodeMessageMap;
import com.wellatro.network.exception.ResponseErrorMessageName;
import com.wellatro.network.intercepter.NetworkInterceptor;
import com.wellatro.network.intercepter.NormalInterceptor;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class NetworkLifecycleModule_Factory implements Factory<NetworkLifecycleModule> {
  /**
   * Each provider is kept as given and not read until get() runs, so its value is resolved at that
   * point rather than when the factory is made.
   */
  public final Provider<String> apiServerProvider;

  /**
   * The normal and network interceptor sets come from separate providers, so each reaches the
   * module as its own Set.
   */
  public final Provider<Set<NormalInterceptor>> normalInterceptorsProvider;

  public final Provider<Set<NetworkInterceptor>> networkInterceptorsProvider;

  public final Provider<Set<IApiErrorHandlerFactory>> errorHandlerProvider;

  public final Provider<FailedIpAddressRepository> failedIpAddressRepositoryProvider;

  public final Provider<RequestStatusMonitor> requestStatusMonitorProvider;

  public final Provider<ApiErrorCodeMessageMap> apiErrorCodeMessageMapProvider;

  public final Provider<ResponseErrorMessageName> responseErrorMessageNameProvider;

  public final Provider<NetworkErrorCodeMessageMap> networkErrorCodeMessageMapProvider;

  /**
   * Only stores references; no provider is invoked here.
   */
  public NetworkLifecycleModule_Factory(
      Provider<String> apiServerProvider,
      Provider<Set<NormalInterceptor>> normalInterceptorsProvider,
      Provider<Set<NetworkInterceptor>> networkInterceptorsProvider,
      Provider<Set<IApiErrorHandlerFactory>> errorHandlerProvider,
      Provider<FailedIpAddressRepository> failedIpAddressRepositoryProvider,
      Provider<RequestStatusMonitor> requestStatusMonitorProvider,
      Provider<ApiErrorCodeMessageMap> apiErrorCodeMessageMapProvider,
      Provider<ResponseErrorMessageName> responseErrorMessageNameProvider,
      Provider<NetworkErrorCodeMessageMap> networkErrorCodeMessageMapProvider) {
    this.apiServerProvider = apiServerProvider;
    this.normalInterceptorsProvider = normalInterceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.failedIpAddressRepositoryProvider = failedIpAddressRepositoryProvider;
    this.requestStatusMonitorProvider = requestStatusMonitorProvider;
    this.apiErrorCodeMessageMapProvider = apiErrorCodeMessageMapProvider;
    this.responseErrorMessageNameProvider = responseErrorMessageNameProvider;
    this.networkErrorCodeMessageMapProvider = networkErrorCodeMessageMapProvider;
  }

  @Override
  public NetworkLifecycleModule get() {
    // Every call yields a new NetworkLifecycleModule and reads each provider again, so any reuse
    // of the values comes from the providers themselves.
    return provideInstance(
        apiServerProvider,
        normalInterceptorsProvider,
        networkInterceptorsProvider,
        errorHandlerProvider,
        failedIpAddressRepositoryProvider,
        requestStatusMonitorProvider,
        apiErrorCodeMessageMapProvider,
        responseErrorMessageNameProvider,
        networkErrorCodeMessageMapProvider);
  }

  public static NetworkLifecycleModule provideInstance(
      Provider<String> apiServerProvider,
      Provider<Set<NormalInterceptor>> normalInterceptorsProvider,
      Provider<Set<NetworkInterceptor>> networkInterceptorsProvider,
      Provider<Set<IApiErrorHandlerFactory>> errorHandlerProvider,
      Provider<FailedIpAddressRepository> failedIpAddressRepositoryProvider,
      Provider<RequestStatusMonitor> requestStatusMonitorProvider,
      Provider<ApiErrorCodeMessageMap> apiErrorCodeMessageMapProvider,
      Provider<ResponseErrorMessageName> responseErrorMessageNameProvider,
      Provider<NetworkErrorCodeMessageMap> networkErrorCodeMessageMapProvider) {
    // Provider values are read left to right and passed by position, so this order must follow the
    // NetworkLifecycleModule constructor's parameter order; a provider that throws stops
    // construction.
    return new NetworkLifecycleModule(
        apiServerProvider.get(),
        normalInterceptorsProvider.get(),
        networkInterceptorsProvider.get(),
        errorHandlerProvider.get(),
        failedIpAddressRepositoryProvider.get(),
        requestStatusMonitorProvider.get(),
        apiErrorCodeMessageMapProvider.get(),
        responseErrorMessageNameProvider.get(),
        networkErrorCodeMessageMapProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a factory; no provider is read here.
   */
  public static NetworkLifecycleModule_Factory create(
      Provider<String> apiServerProvider,
      Provider<Set<NormalInterceptor>> normalInterceptorsProvider,
      Provider<Set<NetworkInterceptor>> networkInterceptorsProvider,
      Provider<Set<IApiErrorHandlerFactory>> errorHandlerProvider,
      Provider<FailedIpAddressRepository> failedIpAddressRepositoryProvider,
      Provider<RequestStatusMonitor> requestStatusMonitorProvider,
      Provider<ApiErrorCodeMessageMap> apiErrorCodeMessageMapProvider,
      Provider<ResponseErrorMessageName> responseErrorMessageNameProvider,
      Provider<NetworkErrorCodeMessageMap> networkErrorCodeMessageMapProvider) {
    return new NetworkLifecycleModule_Factory(
        apiServerProvider,
        normalInterceptorsProvider,
        networkInterceptorsProvider,
        errorHandlerProvider,
        failedIpAddressRepositoryProvider,
        requestStatusMonitorProvider,
        apiErrorCodeMessageMapProvider,
        responseErrorMessageNameProvider,
        networkErrorCodeMessageMapProvider);
  }
}
