/*
 * Dagger factory that produces FollowedListAdapter instances. It keeps providers for the list
 * presenter and a Context, and each get() call asks both providers for values and builds a new
 * adapter. create() builds the factory, and newInstance() can also be called directly with
 * providers.
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListPresenter;
import javax.inject.Provider;

public final class FollowedItemFactory implements Factory<FollowedListAdapter> {
  public final Provider<FollowedItemListPresenter> presenterProvider;

  public final Provider<Context> contextProvider;

  public FollowedItemFactory(Provider<FollowedItemListPresenter> presenterProvider,
      Provider<Context> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  public static FollowedItemFactory create(
      Provider<FollowedItemListPresenter> presenterProvider,
      Provider<Context> contextProvider) {
    return new FollowedItemFactory(presenterProvider, contextProvider);
  }

  public static FollowedListAdapter newInstance(
      Provider<FollowedItemListPresenter> presenterProvider, Provider<Context> contextProvider) {
    // Both providers are resolved at call time, presenter first and then context, so whether
    // instances are fresh or shared depends on each provider's scope.
    return new FollowedListAdapter(presenterProvider.get(), contextProvider.get());
  }

  @Override
  public FollowedListAdapter get() {
    return newInstance(presenterProvider, contextProvider);
  }
}
