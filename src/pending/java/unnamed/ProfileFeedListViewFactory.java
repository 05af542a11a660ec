/*
 * Dagger factory that constructs a ProfileFeedRefreshListView from a context and then sets its
 * presenter, adapter, layout manager and item decoration through member injection. Each get calls
 * newInstance, which pulls a value from every provider, so this factory caches nothing; any
 * scoping comes from the providers passed to create.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.profile.client.ProfileFeedRefreshListView;
import com.wellatro.thor.presentation.IRefreshAdapter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProfileFeedListViewFactory implements Factory<ProfileFeedRefreshListView> {
  public final Provider<Context> contextProvider;

  /**
   * Its value is injected as the view's presenter through injectPresenter.
   */
  public final Provider<ProfileFeedAdapter> presenterProvider;

  public final Provider<IRefreshAdapter> adapterProvider;

  public final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  public final Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

  public ProfileFeedListViewFactory(
      Provider<Context> contextProvider,
      Provider<ProfileFeedAdapter> presenterProvider,
      Provider<IRefreshAdapter> adapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  /**
   * Delegates with the stored providers, so each call builds a new view.
   */
  @Override
  public ProfileFeedRefreshListView get() {
    return newInstance(contextProvider, presenterProvider, adapterProvider, layoutManagerProvider, itemDecorationProvider);
  }

  public static ProfileFeedListViewFactory create(
      Provider<Context> contextProvider,
      Provider<ProfileFeedAdapter> presenterProvider,
      Provider<IRefreshAdapter> adapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    return new ProfileFeedListViewFactory(contextProvider, presenterProvider, adapterProvider, layoutManagerProvider, itemDecorationProvider);
  }

  public static ProfileFeedRefreshListView newInstance(
      Provider<Context> contextProvider,
      Provider<ProfileFeedAdapter> presenterProvider,
      Provider<IRefreshAdapter> adapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    // The view must exist before injection, since each injector call targets it. The context is
    // used only for construction. The other providers are read and their objects set in presenter,
    // adapter, layout manager, then decoration order.
    ProfileFeedRefreshListView instance = new ProfileFeedRefreshListView(contextProvider.get());
    ProfileFeedRefreshListViewInjector.injectPresenter(instance, presenterProvider.get());
    ProfileFeedRefreshListViewInjector.injectAdapter(instance, adapterProvider.get());
    ProfileFeedRefreshListViewInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    ProfileFeedRefreshListViewInjector.injectItemDecoration(instance, itemDecorationProvider.get());
    return instance;
  }
}
