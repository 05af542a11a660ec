package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListPresenter;

/**
 * Each get() resolves both providers again, so every call builds a new adapter.
 */
public final class FollowedItemFactory implements Factory2<FollowedListAdapter> {
  public final cz6<FollowedItemListPresenter> presenterProvider;

  public final cz6<Context> contextProvider;

  public FollowedItemFactory(cz6<FollowedItemListPresenter> presenterProvider,
      cz6<Context> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  public static FollowedItemFactory create(
      cz6<FollowedItemListPresenter> presenterProvider,
      cz6<Context> contextProvider) {
    return new FollowedItemFactory(presenterProvider, contextProvider);
  }

  /**
   * Both providers are read here, when the adapter is built, not when the factory is created.
   */
  public static FollowedListAdapter newInstance(
      cz6<FollowedItemListPresenter> presenterProvider, cz6<Context> contextProvider) {
    return new FollowedListAdapter(presenterProvider.get(), contextProvider.get());
  }

  @Override
  public FollowedListAdapter get() {
    return newInstance(presenterProvider, contextProvider);
  }
}
