/*
 * Dagger factory for AccountLifecycleModule. get and the static provideInstance share one
 * construction path: resolve an AccountApiServiceImpl from the provider, then pass it to the
 * constructor. create only wraps a provider and builds nothing until get is called.
 */
package com.wellatro.account;

import com.wellatro.account.apiservice.impl.AccountApiServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLifecycleModule_Factory implements Factory<AccountLifecycleModule> {
  public final Provider<AccountApiServiceImpl> accountApiProvider;

  public AccountLifecycleModule_Factory(Provider<AccountApiServiceImpl> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public AccountLifecycleModule get() {
    return provideInstance(accountApiProvider);
  }

  public static AccountLifecycleModule provideInstance(
      Provider<AccountApiServiceImpl> accountApiProvider) {
    // Calls the provider and constructs a new module on every call. Nothing is cached in this
    // factory.
    return new AccountLifecycleModule(accountApiProvider.get());
  }

  public static AccountLifecycleModule_Factory create(
      Provider<AccountApiServiceImpl> accountApiProvider) {
    return new AccountLifecycleModule_Factory(accountApiProvider);
  }
}
