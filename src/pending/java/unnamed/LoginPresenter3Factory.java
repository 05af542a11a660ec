/*
 * Dagger factory for LoginPresenter3. It keeps three providers, and on each get it pulls one value
 * from each and passes them to a new presenter, so every call returns a fresh instance.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPresenter3Factory implements Factory<LoginPresenter3> {
  public final Provider<CookieManager> cookieManagerProvider;

  public final Provider<AccountStore> accountStoreProvider;

  public final Provider<BlacklistManager> blacklistManagerProvider;

  public LoginPresenter3Factory(
      Provider<CookieManager> cookieManagerProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<BlacklistManager> blacklistManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.blacklistManagerProvider = blacklistManagerProvider;
  }

  /**
   * Only stores the providers; none of them is queried until get runs.
   */
  public static LoginPresenter3Factory create(
      Provider<CookieManager> cookieManagerProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<BlacklistManager> blacklistManagerProvider) {
    return new LoginPresenter3Factory(cookieManagerProvider, accountStoreProvider, blacklistManagerProvider);
  }

  /**
   * Resolves the cookie manager, the account store and the blacklist manager in that order, each
   * through its provider's get, and builds the presenter from them.
   */
  public static LoginPresenter3 provideInstance(
      Provider<CookieManager> cookieManagerProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<BlacklistManager> blacklistManagerProvider) {
    return new LoginPresenter3(
        cookieManagerProvider.get(), accountStoreProvider.get(), blacklistManagerProvider.get());
  }

  @Override
  public LoginPresenter3 get() {
    return provideInstance(cookieManagerProvider, accountStoreProvider, blacklistManagerProvider);
  }
}
