package com.wellatro.news;

import android.app.Application;

import com.wellatro.account.AccountLifecycleModule_Factory;
import com.wellatro.account.apiservice.impl.AccountApiServiceImpl_Factory;
import com.wellatro.account.apiservice.impl.AccountCookieManager_Factory;
import com.wellatro.account.apiservice.impl.BlackListManager_Factory;
import com.wellatro.account.apiservice.impl.HipuAccountManager_Factory;
import com.wellatro.beehive.LifecycleModule;
import com.wellatro.beehive.LifecycleModuleManager;
import com.wellatro.beehive.LifecycleModuleManager_Factory;
import com.wellatro.commonutil.CommonUtilLifecycleModule_Factory;
import com.wellatro.network.NetworkLifecycleModule_Factory;
import com.wellatro.network.error.handler.IApiErrorHandlerFactory;
import com.wellatro.network.error.retry.DefaultFailedIpAddressRepository_Factory;
import com.wellatro.network.intercepter.AddCookieInterceptor_Factory;
import com.wellatro.network.intercepter.GzipInterceptor_Factory;
import com.wellatro.network.intercepter.NetworkInterceptor;
import com.wellatro.network.intercepter.NormalInterceptor;
import com.wellatro.news.api.network.AddHeaderAndQueryParamsInterceptor_Factory;
import com.wellatro.news.api.network.DnsInterceptor_Factory;
import com.wellatro.news.api.network.NetworkSampleInterceptor_Factory;
import com.wellatro.news.api.network.SessionTimeoutErrorHandlerFactory_Factory;
import com.wellatro.news.api.network.YdApiErrorCodeMessageMap_Factory;
import com.wellatro.news.api.network.YdRequestStatusMonitor_Factory;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

/**
 * The application component, in the form that Dagger generates (no annotation processor runs in
 * this build). No binding is scoped, so each get() builds a new instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<Boolean> provideDebugFlagProvider;

  private Provider<String> provideSdCardPathProvider;

  private Provider<Set<NormalInterceptor>> setOfNormalInterceptorProvider;

  private Provider<Set<NetworkInterceptor>> setOfNetworkInterceptorProvider;

  private Provider<Set<IApiErrorHandlerFactory>> setOfIApiErrorHandlerFactoryProvider;

  private Provider<Set<LifecycleModule>> setOfLifecycleModuleProvider;

  private Provider<LifecycleModuleManager> lifecycleModuleManagerProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    final ApplicationInjectModule applicationInjectModule = builder.applicationInjectModule;
    final CommonInfrastructureParamsModule commonInfrastructureParamsModule = builder.commonInfrastructureParamsModule;
    this.provideApplicationProvider = InstanceFactory.create(
        Preconditions.checkNotNull(applicationInjectModule.provideApplication(),
            "Cannot return null from a non-@Nullable @Provides method"));
    this.provideDebugFlagProvider = new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return applicationInjectModule.provideDebugFlag();
      }
    };
    this.provideSdCardPathProvider =
        CommonInfrastructureParamsModule_ProvideSdCardPathFactory.create(commonInfrastructureParamsModule);
    this.setOfNormalInterceptorProvider =
        SetFactory.<NormalInterceptor>builder(6, 0)
            .addProvider(AddHeaderAndQueryParamsInterceptor_Factory.create())
            .addProvider(AddCookieInterceptor_Factory.create(NetworkParamsModule_ProvideCookieProviderFactory.create()))
            .addProvider(GzipInterceptor_Factory.create())
            .addProvider(DnsInterceptor_Factory.create())
            .addProvider(NetworkSampleInterceptor_Factory.create())
            .addProvider(NetworkParamsModule_AddUseHttpsWhenReleaseDomainInterceptorFactory.create())
            .build();
    this.setOfNetworkInterceptorProvider =
        SetFactory.<NetworkInterceptor>builder(1, 0)
            .addProvider(NetworkParamsModule_ProvideStethoInterceptorFactory.create())
            .build();
    this.setOfIApiErrorHandlerFactoryProvider =
        SetFactory.<IApiErrorHandlerFactory>builder(2, 0)
            .addProvider(NetworkParamsModule_BindSaveFailRequestErrorHandlerFactoryFactory.create())
            .addProvider(SessionTimeoutErrorHandlerFactory_Factory.create())
            .build();
    this.setOfLifecycleModuleProvider =
        SetFactory.<LifecycleModule>builder(3, 0)
            .addProvider(CommonUtilLifecycleModule_Factory.create(provideDebugFlagProvider,
                provideApplicationProvider, provideSdCardPathProvider))
            .addProvider(NetworkLifecycleModule_Factory.create(
                NetworkParamsModule_ProvideApiServerFactory.create(),
                setOfNormalInterceptorProvider,
                setOfNetworkInterceptorProvider,
                setOfIApiErrorHandlerFactoryProvider,
                (Provider) DefaultFailedIpAddressRepository_Factory.create(),
                (Provider) YdRequestStatusMonitor_Factory.create(),
                (Provider) YdApiErrorCodeMessageMap_Factory.create(),
                NetworkParamsModule_ProvideResponseErrorMessageNameFactory.create(),
                NetworkParamsModule_ProvideNetworkErrorCodeMessageMapFactory.create()))
            .addProvider(AccountLifecycleModule_Factory.create(
                AccountApiServiceImpl_Factory.create(
                    AccountCookieManager_Factory.create(HipuAccountManager_Factory.create()),
                    HipuAccountManager_Factory.create(),
                    BlackListManager_Factory.create())))
            .build();
    this.lifecycleModuleManagerProvider = LifecycleModuleManager_Factory.create(setOfLifecycleModuleProvider);
  }

  @Override
  public void inject(HipuApplication hipuApplication) {
    injectHipuApplication(hipuApplication);
  }

  private HipuApplication injectHipuApplication(HipuApplication instance) {
    instance.lifecycleModuleManager = lifecycleModuleManagerProvider.get();
    return instance;
  }

  public static final class Builder {
    private ApplicationInjectModule applicationInjectModule;

    private CommonInfrastructureParamsModule commonInfrastructureParamsModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationInjectModule, ApplicationInjectModule.class);
      if (commonInfrastructureParamsModule == null) {
        this.commonInfrastructureParamsModule = new CommonInfrastructureParamsModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationInjectModule(ApplicationInjectModule applicationInjectModule) {
      this.applicationInjectModule = Preconditions.checkNotNull(applicationInjectModule);
      return this;
    }

    public Builder commonInfrastructureParamsModule(
        CommonInfrastructureParamsModule commonInfrastructureParamsModule) {
      this.commonInfrastructureParamsModule = Preconditions.checkNotNull(commonInfrastructureParamsModule);
      return this;
    }
  }
}
