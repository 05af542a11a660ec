/*
 * Builds AccountApiServiceImpl for the Dagger graph from three providers. get() pulls one object
 * from each provider and passes them to the constructor, so whether the managers are shared
 * depends on what the providers return. create only wraps the providers and builds nothing until
 * get is called.
 */
package com.wellatro.account.apiservice.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountApiServiceImpl_Factory implements Factory<AccountApiServiceImpl> {
  public final Provider<AccountCookieManager> accountCookieManagerProvider;

  public final Provider<HipuAccountManager> hipuAccountManagerProvider;

  public final Provider<BlackListManager> blackListManagerProvider;

  public AccountApiServiceImpl_Factory(Provider<AccountCookieManager> accountCookieManagerProvider,
      Provider<HipuAccountManager> hipuAccountManagerProvider,
      Provider<BlackListManager> blackListManagerProvider) {
    this.accountCookieManagerProvider = accountCookieManagerProvider;
    this.hipuAccountManagerProvider = hipuAccountManagerProvider;
    this.blackListManagerProvider = blackListManagerProvider;
  }

  /**
   * Creates a new service on every call; any reuse has to come from whoever holds this factory.
   */
  @Override
  public AccountApiServiceImpl get() {
    return provideInstance(accountCookieManagerProvider, hipuAccountManagerProvider, blackListManagerProvider);
  }

  public static AccountApiServiceImpl provideInstance(
      Provider<AccountCookieManager> accountCookieManagerProvider,
      Provider<HipuAccountManager> hipuAccountManagerProvider,
      Provider<BlackListManager> blackListManagerProvider) {
    // The providers are queried in constructor-argument order: cookie manager, account manager,
    // then blacklist manager.
    return new AccountApiServiceImpl(accountCookieManagerProvider.get(), hipuAccountManagerProvider.get(), blackListManagerProvider.get());
  }

  public static AccountApiServiceImpl_Factory create(
      Provider<AccountCookieManager> accountCookieManagerProvider,
      Provider<HipuAccountManager> hipuAccountManagerProvider,
      Provider<BlackListManager> blackListManagerProvider) {
    return new AccountApiServiceImpl_Factory(accountCookieManagerProvider, hipuAccountManagerProvider, blackListManagerProvider);
  }
}
