/*
 * Supplies AccountCookieManager with a HipuAccountManager taken from the provider on each get(),
 * while create only stores the provider. The manager it returns has no service reference until
 * AccountApiServiceImpl's constructor sets one.
 */
package com.wellatro.account.apiservice.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCookieManager_Factory implements Factory<AccountCookieManager> {
  public final Provider<HipuAccountManager> hipuAccountManagerProvider;

  public AccountCookieManager_Factory(
      Provider<HipuAccountManager> hipuAccountManagerProvider) {
    this.hipuAccountManagerProvider = hipuAccountManagerProvider;
  }

  @Override
  public AccountCookieManager get() {
    return provideInstance(hipuAccountManagerProvider);
  }

  public static AccountCookieManager provideInstance(
      Provider<HipuAccountManager> hipuAccountManagerProvider) {
    // Each call asks the provider again and builds a new manager.
    return new AccountCookieManager(hipuAccountManagerProvider.get());
  }

  public static AccountCookieManager_Factory create(
      Provider<HipuAccountManager> hipuAccountManagerProvider) {
    return new AccountCookieManager_Factory(hipuAccountManagerProvider);
  }
}
