/*
 * Wires the push-news list screen as a dependency graph and injects its parts into
 * PushNewsListFragment. initialize creates one provider per dependency, each wrapped in
 * DoubleCheck so the object is created once and then reused. Earlier providers are passed into
 * later factories: the card repository, schedulers and transformer sets feed the use cases, which
 * feed the refresh and list presenters, which in turn feed the adapter and the recycler view. The
 * nested builder supplies the modules, and injectFragment pulls the presenter, list view and
 * adapter from the providers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListData;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListRefreshPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

public final class PushNewsListComponent implements PushNewsListComponentBase {

  public Provider<PushNewsListData> pushNewsListDataProvider;

  public Provider<Context> contextProvider;

  public Provider<RefreshUseCase> firstPresenterProvider;

  public Provider<LoadMoreUseCase> secondPresenterProvider;

  public Provider<UpdateUseCase> cardPresenterProvider;

  public Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

  public Provider<PushNewsListRefreshPresenter> refreshPresenterProvider;

  public Provider<CardLocalSource> newsListPresenterProvider;

  public Provider<DecreaseRefCountUseCase> repositoryProvider;

  public Provider<RefreshData> refreshDataProvider;

  public Provider<IncreaseRefCountUseCase> adapterProvider;

  public Provider<PushNewsListPresenter> presenterProvider;

  public Provider<AdFeedBackListenerImpl> serviceProvider;

  public Provider<ActionHelperRelatedData> dataSourceProvider;

  public Provider<CardListener> clickProvider;

  public Provider<NewsRecyclerViewV2> recyclerViewProvider;

  public Provider<CardListAdapter> cardActionProvider;

  public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

  public Provider<Scheduler> ioSchedulerProvider;

  public Provider<Scheduler> mainSchedulerProvider;

  public Provider<CardRepository4> cardListProvider;

  public Provider<Set<ObservableTransformer<TransformItem, TransformItem>>> firstTransformersProvider;

  public Provider<Set<ObservableTransformer<TransformItem, TransformItem>>> secondTransformersProvider;

  public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> cardTransformersProvider;

  /**
   * The constructor does not check the builder. build() is the path that rejects a missing
   * DataModule and fills in default modules, while a builder with unset fields handed straight to
   * this constructor passes nulls into the factories.
   */
  public PushNewsListComponent(PushNewsListComponentBuilder builder) {
    initialize(builder);
  }

  public static PushNewsListComponentBuilder builder() {
    return new PushNewsListComponentBuilder();
  }

  /**
   * Delegates to injectMembers and discards the fragment it returns.
   */
  @Override
  public void injectFragment(PushNewsListFragment fragment) {
    injectMembers(fragment);
  }

  /**
   * Order matters here: each factory receives provider fields that were assigned above it, so
   * moving a line below one of its inputs would pass a null provider. DataModule feeds four roots
   * (list data, repository helper, refresh data and context), SchedulerModule feeds the two
   * schedulers, and RefreshTransformersModule2 feeds the three transformer sets.
   */
  public final void initialize(final PushNewsListComponentBuilder builder) {
    this.pushNewsListDataProvider = DoubleCheck.of(PushNewsListDataFactory.create(PushNewsListComponentBuilder.getDataSource(builder)));
    this.newsListPresenterProvider =
        DoubleCheck.of(CardLocalSourceFactory.create());
    this.repositoryHelperProvider = DoubleCheck.of(GenericCardRepositoryHelperFactory6.create(PushNewsListComponentBuilder.getDataSource(builder)));
    // The card repository is built from the local source and the repository helper, and
    // DoubleCheck makes every use case below share this one instance.
    this.cardListProvider = DoubleCheck.of(RepositoryFactory2.create(newsListPresenterProvider, repositoryHelperProvider));
    this.ioSchedulerProvider = DoubleCheck.of(SchedulerFactory.create(PushNewsListComponentBuilder.getNetworkModule(builder)));
    this.mainSchedulerProvider = DoubleCheck.of(SchedulerFactory2.create(PushNewsListComponentBuilder.getNetworkModule(builder)));
    this.refreshDataProvider = DoubleCheck.of(RefreshDataFactory6.create(PushNewsListComponentBuilder.getDataSource(builder)));
    // The same RefreshData provider goes to all three transformer sets and later to the
    // data-source provider, so each of them sees one RefreshData instance.
    this.firstTransformersProvider = DoubleCheck.of(RefreshTransformersFactory.create(PushNewsListComponentBuilder.getPresentationModule(builder), refreshDataProvider));
    // The refresh, load-more and update use cases take the same repository and schedulers, but
    // each one gets its own transformer set.
    this.firstPresenterProvider = DoubleCheck.of(VideoPresenterProvider.create(cardListProvider, ioSchedulerProvider, mainSchedulerProvider, firstTransformersProvider));
    this.secondTransformersProvider = DoubleCheck.of(LoadMoreTransformersFactory.create(PushNewsListComponentBuilder.getPresentationModule(builder), refreshDataProvider));
    this.secondPresenterProvider = DoubleCheck.of(LoadMoreUseCaseFactory.create(cardListProvider, ioSchedulerProvider, mainSchedulerProvider, secondTransformersProvider));
    this.cardTransformersProvider = DoubleCheck.of(TransformerSetFactory8.create(PushNewsListComponentBuilder.getPresentationModule(builder), refreshDataProvider));
    this.cardPresenterProvider = DoubleCheck.of(ImmersePresenterFactory.create(cardListProvider, ioSchedulerProvider, mainSchedulerProvider, cardTransformersProvider));
    // The refresh presenter combines the three use cases built just above it.
    this.refreshPresenterProvider = DoubleCheck.of(PushNewsListRefreshPresenterFactory.create(firstPresenterProvider, secondPresenterProvider, cardPresenterProvider));
    this.adapterProvider = DoubleCheck.of(ChannelLoadUseCaseFactory.create(cardListProvider, ioSchedulerProvider, mainSchedulerProvider));
    this.repositoryProvider = DoubleCheck.of(ComponentFactory3.create(cardListProvider, ioSchedulerProvider, mainSchedulerProvider));
    // The list presenter joins the list data, the refresh presenter and the two ref-count use
    // cases. Being wrapped in DoubleCheck, it is one instance shared by the service provider, the
    // adapter and the fragment.
    this.presenterProvider = DoubleCheck.of(PushNewsListPresenterFactory.create(pushNewsListDataProvider, refreshPresenterProvider, adapterProvider, repositoryProvider));
    this.contextProvider = DoubleCheck.of(PushNewsListContextFactory.create(PushNewsListComponentBuilder.getDataSource(builder)));
    this.serviceProvider = DoubleCheck.of(CardRefreshPresenterFactory.create(contextProvider, presenterProvider));
    this.dataSourceProvider = DoubleCheck.of(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, serviceProvider));
    // The listener provider comes from a factory that takes no inputs.
    this.clickProvider = DoubleCheck.of(SingletonFactory3.getInstance());
    // This adapter provider is passed to the recycler view factory and is also injected into the
    // fragment; DoubleCheck makes both receive the same adapter object.
    this.cardActionProvider = DoubleCheck.of(ChannelAdapterFactory.create( dataSourceProvider, clickProvider, presenterProvider));
    this.layoutManagerProvider = DoubleCheck.of(LayoutManagerFactory5.create(contextProvider));
    this.itemAnimatorProvider = DoubleCheck.of(ItemAnimatorFactory3.create());
    this.itemDecorationProvider = DoubleCheck.of(ItemDecorationFactory4.create(contextProvider));
    // Built last because it depends on the adapter, layout manager, item animator and item
    // decoration providers.
    this.recyclerViewProvider = DoubleCheck.of(NewsRecyclerViewFactory.create(contextProvider, cardActionProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
  }

  /**
   * These get() calls are what first create the objects: the first injection builds the presenter
   * and the recycler view, and with it the adapter. A second fragment injected by the same
   * component receives the same instances.
   */
  public final PushNewsListFragment injectMembers(PushNewsListFragment instance) {
    PushNewsListFragmentInjector.injectPresenter(instance, presenterProvider.get());
    PushNewsListFragmentInjector.injectListView(instance, recyclerViewProvider.get());
    PushNewsListFragmentInjector.injectAdapter(instance, cardActionProvider.get());
    return instance;
  }

  public static final class PushNewsListComponentBuilder {
    public DataModule dataSource;

    public SchedulerModule networkModule;

    public RefreshTransformersModule2 presentationModule;

    public PushNewsListComponentBuilder() {
    }

    /**
     * Throws IllegalStateException naming DataModule when it was never set. The scheduler and
     * transformer modules fall back to new default instances, so dataModule is the only module
     * that must be set before build.
     */
    public PushNewsListComponentBase build() {
      if (dataSource == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new SchedulerModule();
      }
      if (presentationModule == null) {
        this.presentationModule = new RefreshTransformersModule2();
      }
      return new PushNewsListComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at set time, so the null check in build only catches
     * a builder on which dataModule was never called.
     */
    public PushNewsListComponentBuilder dataModule(DataModule dataSource) {
      this.dataSource = Preconditions.checkNotNull(dataSource);
      return this;
    }

    /**
     * These static accessors let initialize read the builder's module fields.
     */
    public static DataModule getDataSource(PushNewsListComponentBuilder builder) {
      return builder.dataSource;
    }

    public static SchedulerModule getNetworkModule(PushNewsListComponentBuilder builder) {
      return builder.networkModule;
    }

    public static RefreshTransformersModule2 getPresentationModule(PushNewsListComponentBuilder builder) {
      return builder.presentationModule;
    }
  }
}
