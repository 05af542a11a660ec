/*
 * Hooks account setup into app start-up. Dagger injects the account API implementation through the
 * constructor, and onCreate publishes that instance in ApiServiceManager under the
 * AccountApiService interface, then initialises HideAccountUtil. getStrategy asks for synchronous
 * initialisation in the main process only.
 */
package com.wellatro.account;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.apiservice.impl.AccountApiServiceImpl;
import com.wellatro.beehive.AbstractLifecycleModule;
import com.wellatro.beehive.ModuleInitStrategy;
import com.wellatro.beehive.annotation.scope.ApplicationScope;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.util.HideAccountUtil;

import javax.inject.Inject;

@ApplicationScope
public class AccountLifecycleModule extends AbstractLifecycleModule {

    public AccountApiServiceImpl accountApi;

    @Inject
    public AccountLifecycleModule(AccountApiServiceImpl accountApi) {
        this.accountApi = accountApi;
    }

    @Override
    public ModuleInitStrategy getStrategy() {
        return ModuleInitStrategy.MAIN_PROCESS_ONLY_SYNC_INIT;
    }

    @Override
    public void onCreate() {
        // Keyed by the interface class, so lookups for AccountApiService return this injected
        // implementation.
        ApiServiceManager.register(AccountApiService.class, accountApi);
        HideAccountUtil.init();
    }
}
