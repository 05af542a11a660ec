package com.wellatro.news;

import com.wellatro.account.AccountLifecycleModule;
import com.wellatro.beehive.LifecycleModule;
import com.wellatro.commonutil.CommonUtilLifecycleModule;
import com.wellatro.network.NetworkLifecycleModule;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

/** The modules that follow the application's lifecycle through LifecycleModuleManager. */
@Module
public abstract class LifecycleModulesModule {

    @Binds
    @IntoSet
    public abstract LifecycleModule bindCommonUtilLifecycleModule(CommonUtilLifecycleModule module);

    @Binds
    @IntoSet
    public abstract LifecycleModule bindNetworkLifecycleModule(NetworkLifecycleModule module);

    @Binds
    @IntoSet
    public abstract LifecycleModule bindAccountLifecycleModule(AccountLifecycleModule module);
}
