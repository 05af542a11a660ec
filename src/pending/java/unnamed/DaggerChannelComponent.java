/*
 * Wires the object graphs for a channel fragment and a channel list fragment through a top
 * component and two inner subcomponents. The top component builds one MiguCardRepository provider,
 * and both subcomponent kinds read it through DaggerChannelComponent.this, so every subcomponent
 * made from one component shares that repository. Each subcomponent builds its own schedulers,
 * transformer sets, use cases, presenters and RecyclerView parts in initialize. Each of these is
 * wrapped in DoubleCheck, so it is created once per subcomponent, on the first get. A fragment
 * receives its members only when inject is called on the matching subcomponent.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListRefreshPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelFragment_MembersInjector;

public final class DaggerChannelComponent implements MiguNavigationComponent {
  /**
   * Holds the ChannelNewsListRepository3 that is passed as the first argument to
   * MiguCardRepository_Factory.
   */
  public Provider<ChannelNewsListRepository3> presenterProvider;

  public Provider<GenericCardRepositoryHelper> helperProvider;

  /**
   * Component-wide repository provider, read by both subcomponent kinds, so one MiguCardRepository
   * instance serves every fragment injected from this component.
   */
  public Provider<MiguCardRepository> repositoryProvider;

  /**
   * Order matters here: repositoryProvider is built from presenterProvider and helperProvider, so
   * both must be assigned first or the factory would receive null providers.
   */
  public final void initialize(final ChannelComponentBuilder builder) {
    this.presenterProvider =
        DoubleCheck.provider(ApiDataNewsListPresenter_ItemTransformerFactory.create());

    // The helper comes from the builder's module, which build() fills in when it is unset.
    this.helperProvider =
        DoubleCheck.provider(
            GenericCardRepositoryHelperModule_ProvideHelperInstanceFactory.create(
                    builder.moduleInstance));

    this.repositoryProvider =
        DoubleCheck.provider(
            MiguCardRepository_Factory.create(
                this.presenterProvider, this.helperProvider));
  }

  public DaggerChannelComponent(final ChannelComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Shortcut for building with a default ChannelComponentModule.
   */
  public static MiguNavigationComponent create() {
    return new ChannelComponentBuilder().build();
  }

  /**
   * Lets callers supply their own ChannelComponentModule by setting moduleInstance before build().
   */
  public static final class ChannelComponentBuilder {
    public ChannelComponentModule moduleInstance;

    public ChannelComponentBuilder() {}

    public MiguNavigationComponent build() {
      if (moduleInstance == null) {
        this.moduleInstance = new ChannelComponentModule();
      }
      return new DaggerChannelComponent(this);
    }
  }

  /**
   * Each call creates a new subcomponent with its own memoized providers; only the component-level
   * providers, reached through repositoryProvider, are shared with earlier calls.
   */
  @Override public MiguTvChannelSubcomponent createSubcomponent(
      final ChannelModule3 channelModule) {
    return new MiguTvChannelSubcomponentImpl(channelModule);
  }

  /**
   * Same as createSubcomponent, but builds the list fragment's graph from a PageModule.
   */
  @Override public MiguTvChannelListSubcomponent createNavigator(final PageModule pageModule) {
    return new MiguTvChannelListSubcomponentImpl(pageModule);
  }

  /**
   * Inner, non-static class, so it can read the enclosing component's repositoryProvider.
   */
  public final class MiguTvChannelSubcomponentImpl implements MiguTvChannelSubcomponent {
    public Provider<ChannelData> channelDataProvider;

    public Provider<Scheduler> schedulerProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>>> transformersProvider;

    public Provider<ChannelPresenterSource> channelPresenterSourceProvider;

    public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> cardTransformersProvider;

    public Provider<ChannelRefreshPresenterSource> refreshSourceProvider;

    public Provider<MiguTvChannelRefreshPresenter> refreshPresenterProvider;

    public Provider<Integer> integerProvider;

    public Provider<MiguTvChannelPresenter> presenterProvider;

    public Provider<ChannelItemSource> itemSourceProvider;

    public Provider<Context> contextProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> recyclerViewProvider;

    public MiguTvChannelSubcomponentImpl(final ChannelModule3 channelModuleParameter) {
      initialize(channelModuleParameter);
    }

    /**
     * Statements run in dependency order. Module fields such as channelModule and channelModule2
     * are assigned inside the first expression that needs them and are read by later statements,
     * so moving a statement above that assignment would hand a null module to its factory.
     */
    public final void initialize(final ChannelModule3 channelModuleParameter) {
      this.channelDataProvider =
          DoubleCheck.provider(
              ChannelModule_ChannelDataFactory_Factory.create(
                      this.channelModule = NullChecks.checkNotNull(channelModuleParameter)));

      // schedulerProvider and ioSchedulerProvider both come from this one SchedulerModule
      // instance.
      this.schedulerProvider =
          DoubleCheck.provider(
              ChannelModule_SchedulerProviderFactory.create(
                      this.channelModule2 = new SchedulerModule()));

      this.ioSchedulerProvider =
          DoubleCheck.provider(
              ChannelModule_IoSchedulerProviderFactory.create(this.channelModule2));

      this.transformersProvider =
          DoubleCheck.provider(
              ChannelDataModule_TransformersFactory.create(
                      this.channelDataModule = new TransformerModule2()));

      // Both presenter sources take the shared repository and the same two schedulers. They differ
      // only in their transformer set: ChannelCardList2 here, FlaggedItemList<Card> for the
      // refresh source.
      this.channelPresenterSourceProvider =
          DoubleCheck.provider(
              ChannelPresenterSource_Factory.create(
                      DaggerChannelComponent.this.repositoryProvider,
                      this.schedulerProvider,
                      this.ioSchedulerProvider,
                      this.transformersProvider));

      this.cardTransformersProvider =
          DoubleCheck.provider(
              ChannelDataModule_CardTransformersFactory.create(this.channelDataModule));

      this.refreshSourceProvider =
          DoubleCheck.provider(
              ChannelRefreshPresenterSource_Factory.create(
                      DaggerChannelComponent.this.repositoryProvider,
                      this.schedulerProvider,
                      this.ioSchedulerProvider,
                      this.cardTransformersProvider));

      // The refresh presenter combines the two sources above; the final presenter then adds the
      // channel data and the integer from channelModule.
      this.refreshPresenterProvider =
          DoubleCheck.provider(
              MiguTvChannelModule_RefreshPresenterFactory.create(
                      this.channelPresenterSourceProvider, this.refreshSourceProvider));

      this.integerProvider =
          DoubleCheck.provider(ChannelModule_IntegerFactory.create(this.channelModule));

      this.presenterProvider =
          DoubleCheck.provider(
              MiguTvChannelModule_PresenterFactory.create(
                      this.channelDataProvider, this.refreshPresenterProvider, this.integerProvider));

      // The item source depends on no module; its factory takes Lz4Provider.getInstance().
      this.itemSourceProvider =
          DoubleCheck.provider(MiguTvChannelModule_ItemSourceFactory.create(Lz4Provider.getInstance()));

      this.contextProvider = DoubleCheck.provider(MiguTvChannelModule_ContextFactory.create(this.channelModule));

      // The RecyclerViewModule2 created here is reused by the item animator provider; the layout
      // manager and the item decoration both draw on the context from channelModule.
      this.layoutManagerProvider =
          DoubleCheck.provider(
              RecyclerViewModule_LayoutManagerFactory.create(
                      this.pagingModuleField2 = new RecyclerViewModule2(), this.contextProvider));

      this.itemAnimatorProvider =
          DoubleCheck.provider(
              RecyclerViewModule_ItemAnimatorProviderFactory.create(
                      this.pagingModuleField2));

      this.itemDecorationProvider =
          DoubleCheck.provider(MiguTvChannelModule_ItemDecorationFactory.create(this.contextProvider));

      // The raw Provider cast drops the generic check on the item source argument. The result is
      // one NewsRecyclerViewV2 per subcomponent, built from the context, layout manager, animator
      // and decoration above.
      this.recyclerViewProvider =
          DoubleCheck.provider(
              MiguTvChannelModule_RecyclerViewFactory.create(
                      this.contextProvider,
                      (Provider) this.itemSourceProvider,
                      this.layoutManagerProvider,
                      this.itemAnimatorProvider,
                      this.itemDecorationProvider));
    }

    /**
     * Module instances are kept so that later statements in initialize can reuse them;
     * channelModule is passed in, and the others are created there.
     */
    public ChannelModule3 channelModule;

    public RecyclerViewModule2 pagingModuleField2;

    public TransformerModule2 channelDataModule;

    public SchedulerModule channelModule2;

    @Override
    public void inject(final MiguTvChannelFragment fragment) {
      injectFragment2((MiguTvChannelFragment) fragment);
    }

    /**
     * Sets the presenter, item source and RecyclerView on the fragment. Because each provider is
     * memoized, a second fragment injected from the same subcomponent gets the same instances.
     */
    public final MiguTvChannelFragment injectFragment2(MiguTvChannelFragment instance) {
      MiguTvChannelFragment_MembersInjector.injectPresenter(
          instance, presenterProvider.get());
      MiguTvChannelFragment_MembersInjector.injectPresenterSource(
          instance, itemSourceProvider.get());
      MiguTvChannelFragment_MembersInjector.injectNewsRecyclerView(
          instance, recyclerViewProvider.get());
      return instance;
    }
  }

  /**
   * Inner class for the list fragment's graph; like the channel subcomponent, it reads the
   * component's repositoryProvider.
   */
  public final class MiguTvChannelListSubcomponentImpl implements MiguTvChannelListSubcomponent {
    public Provider<ChannelData> channelDataProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>>> transformersProvider;

    public Provider<ChannelPageDataSource> presenterSourceProvider;

    public Provider<ChannelCardUseCase> channelCardUseCaseProvider;

    public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformerSetProvider;

    public Provider<RefreshCardUseCase> refreshPresenterSourceProvider;

    public Provider<Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>>> transformerSetProvider2;

    public Provider<GetCardListUseCase> classifySourceProvider;

    public Provider<MiguTvChannelListRefreshPresenter> refreshPresenterProvider;

    public Provider<MiguClassify> classifyProvider;

    public Provider<MiguTvChannelListPresenter> presenterProvider;

    public Provider<MiguCardAdapter> itemSourceProvider;

    public Provider<Context> contextProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> recyclerViewProvider;

    public MiguTvChannelListSubcomponentImpl(PageModule listModule) {
      initialize(listModule);
    }

    /**
     * The same ordering rule applies here. listModuleField is assigned only in the
     * channelDataProvider statement, so classifyProvider and contextProvider, and everything built
     * from the context, must stay below it.
     */
    public final void initialize(final PageModule listModuleParameter) {
      // fragmentInjector is the SchedulerModule that both scheduler providers come from.
      this.mainSchedulerProvider =
          DoubleCheck.provider(
              ChannelModule_SchedulerProviderFactory.create(
                      this.fragmentInjector = new SchedulerModule()));

      this.ioSchedulerProvider =
          DoubleCheck.provider(
              ChannelModule_IoSchedulerProviderFactory.create(fragmentInjector));

      // One TransformersModule2 supplies all three transformer sets in this subcomponent: two of
      // ChannelCardList2 and one of FlaggedItemList<Card>.
      this.transformersProvider =
          DoubleCheck.provider(
              TransformersModule_ChannelTransformersFactory.create(
                      this.transformerModule = new TransformersModule2()));

      // Four use cases share the repository and the schedulers. This page source and the classify
      // use case take ChannelCardList2 transformers, the refresh use case takes the
      // FlaggedItemList<Card> set, and ChannelCardUseCase takes none.
      this.presenterSourceProvider =
          DoubleCheck.provider(
              CTChannelPresenterSource_Factory.create(
                      DaggerChannelComponent.this.repositoryProvider,
                      mainSchedulerProvider,
                      ioSchedulerProvider,
                      transformersProvider));

      this.channelCardUseCaseProvider =
          DoubleCheck.provider(
              ChannelCardUseCase_Factory.create(
                      DaggerChannelComponent.this.repositoryProvider,
                      mainSchedulerProvider,
                      ioSchedulerProvider));

      this.transformerSetProvider =
          DoubleCheck.provider(
              TransformerModule_TransformerSetFactory.create(this.transformerModule));

      this.refreshPresenterSourceProvider =
          DoubleCheck.provider(
              RefreshCardUseCase_Factory.create(
                      DaggerChannelComponent.this.repositoryProvider,
                      mainSchedulerProvider,
                      ioSchedulerProvider,
                      this.transformerSetProvider));

      this.transformerSetProvider2 =
          DoubleCheck.provider(
              MiguTvChannelListModule_ObservableTransformerSetFactory.create(
                      this.transformerModule));

      this.classifySourceProvider =
          DoubleCheck.provider(
              ClassifyCardUseCase_Factory.create(
                      DaggerChannelComponent.this.repositoryProvider,
                      mainSchedulerProvider,
                      ioSchedulerProvider,
                      transformerSetProvider2));

      // The refresh presenter bundles all four use cases and does not depend on the page module,
      // so it can be built before channelDataProvider.
      this.refreshPresenterProvider =
          DoubleCheck.provider(
              NewsPresenterModule_RefreshPresenterFactory.create(
                      this.presenterSourceProvider,
                      this.channelCardUseCaseProvider,
                      this.refreshPresenterSourceProvider,
                      this.classifySourceProvider));

      this.channelDataProvider =
          DoubleCheck.provider(
              MiguTvChannelListModule_ChannelDataFactory.create(
                      this.listModuleField = NullChecks.checkNotNull(listModuleParameter)));

      this.classifyProvider =
          DoubleCheck.provider(
              MiguTvChannelListModule_NativeClassifyProviderFactory.create(
                      this.listModuleField));

      // The final presenter combines the refresh presenter with the channel data and the
      // MiguClassify, both taken from the page module.
      this.presenterProvider =
          DoubleCheck.provider(
              MiguTvChannelListModule_PresenterFactory.create(
                      this.refreshPresenterProvider,
                      this.channelDataProvider,
                      this.classifyProvider));

      // The memoized adapter goes both to the fragment and, through the raw cast below, to the
      // RecyclerView factory.
      this.itemSourceProvider =
          DoubleCheck.provider(
              MiguTvChannelListModule_ItemSourceFactory.create(MiguCardAdapterProvider.getInstance()));

      this.contextProvider = DoubleCheck.provider(MiguTvChannelListModule_ContextFactory.create(this.listModuleField));

      this.layoutManagerProvider =
          DoubleCheck.provider(
              RecyclerViewModule_LayoutManagerFactory.create(
                      this.pagingModuleField = new RecyclerViewModule2(), this.contextProvider));

      this.itemAnimatorProvider =
          DoubleCheck.provider(
              RecyclerViewModule_ItemAnimatorProviderFactory.create(
                      this.pagingModuleField));

      // Uses the same item decoration and RecyclerView factories as the channel subcomponent, each
      // fed this subcomponent's own context.
      this.itemDecorationProvider =
          DoubleCheck.provider(MiguTvChannelModule_ItemDecorationFactory.create(this.contextProvider));

      this.recyclerViewProvider =
          DoubleCheck.provider(
              MiguTvChannelModule_RecyclerViewFactory.create(
                      this.contextProvider,
                      (Provider) this.itemSourceProvider,
                      this.layoutManagerProvider,
                      this.itemAnimatorProvider,
                      this.itemDecorationProvider));
    }

    /**
     * Module instances are kept for reuse within initialize; listModuleField is the PageModule
     * passed in, and the others are created there.
     */
    public SchedulerModule fragmentInjector;

    public RecyclerViewModule2 pagingModuleField;

    public TransformersModule2 transformerModule;

    public PageModule listModuleField;

    @Override
    public void inject(final MiguTvChannelListFragment fragment) {
      injectFragment((MiguTvChannelListFragment) fragment);
    }

    /**
     * Same pattern as injectFragment2: the presenter, adapter and list view come from memoized
     * providers.
     */
    public final MiguTvChannelListFragment injectFragment(MiguTvChannelListFragment instance) {
      MiguTvChannelListFragment_MembersInjector.injectPresenter(
          instance, presenterProvider.get());
      MiguTvChannelListFragment_MembersInjector.injectNewsAdapter(
          instance, itemSourceProvider.get());
      MiguTvChannelListFragment_MembersInjector.injectNewsListView(
          instance, recyclerViewProvider.get());
      return instance;
    }
  }
}
