/*
 * Builds NewsRecyclerViewV2 views for dependency injection from five providers: a context, an
 * adapter, a layout manager, an item animator and an item decoration. The constructor and create
 * only store the providers. get hands them to newInstance, which builds the view from the context
 * and then passes each other dependency to NewsRecyclerViewInjector.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NewsRecyclerViewFactory implements Factory<NewsRecyclerViewV2> {
  /**
   * Read only in newInstance, where its value becomes the single constructor argument of the view.
   */
  public final Provider<Context> contextProvider;

  /**
   * Supplies the NewsAdapter that each built view receives through injectAdapter.
   */
  public final Provider<NewsAdapter> presenterProvider;

  public final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  public final Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

  public final Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

  /**
   * Stores the providers without calling get on any of them, so nothing is resolved until a view
   * is requested.
   */
  public NewsRecyclerViewFactory(
      Provider<Context> contextProvider,
      Provider<NewsAdapter> presenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemAnimator> itemAnimatorProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.itemAnimatorProvider = itemAnimatorProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  /**
   * Gives the same result as calling the constructor with these five providers in the same order.
   */
  public static NewsRecyclerViewFactory create(
      Provider<Context> contextProvider,
      Provider<NewsAdapter> presenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemAnimator> itemAnimatorProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    return new NewsRecyclerViewFactory(
        contextProvider,
        presenterProvider,
        layoutManagerProvider,
        itemAnimatorProvider,
        itemDecorationProvider);
  }

  /**
   * Static, so a view can be built from providers without a factory instance.
   */
  public static NewsRecyclerViewV2 newInstance(
      Provider<Context> contextProvider,
      Provider<NewsAdapter> presenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemAnimator> itemAnimatorProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    // Only the context goes to the constructor. The adapter, layout manager, item animator and
    // item decoration are injected afterwards, in that order.
    NewsRecyclerViewV2 instance = new NewsRecyclerViewV2(contextProvider.get());
    // Each injector call takes the view built on the line above, so the view exists with its
    // context before any dependency is set.
    NewsRecyclerViewInjector.injectAdapter(instance, presenterProvider.get());
    NewsRecyclerViewInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    NewsRecyclerViewInjector.injectItemAnimator(instance, itemAnimatorProvider.get());
    NewsRecyclerViewInjector.injectItemDecoration(instance, itemDecorationProvider.get());
    return instance;
  }

  @Override
  public NewsRecyclerViewV2 get() {
    // Every call resolves all five providers again and returns a new view.
    return newInstance(
        contextProvider,
        presenterProvider,
        layoutManagerProvider,
        itemAnimatorProvider,
        itemDecorationProvider);
  }
}
