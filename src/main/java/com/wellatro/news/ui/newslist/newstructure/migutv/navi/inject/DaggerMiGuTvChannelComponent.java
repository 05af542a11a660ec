/*
 * Wires the objects for two television-channel screens. A root component owns one remote data
 * source, one card repository helper and one repository built from them. Two subcomponents built
 * on top of it each assemble schedulers, transformer sets, use cases, presenters, an adapter and a
 * recycler view for one fragment type. Every binding is wrapped with DoubleCheck, so within the
 * component instance that holds it the first get() builds the object and later calls return that
 * same object. A caller creates the root with create(), asks it for a subcomponent by passing a
 * module, then calls inject on the fragment.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.inject.CommonLinearRecyclerViewDeclarations;
import com.wellatro.news.ui.newslist.newstructure.common.inject.CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.domain.usecase.rightchannel.MiguTvChannelListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.domain.usecase.rightchannel.MiguTvChannelListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguTvChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguTvChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguTvChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguTvChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelCardActionHelper_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.adapter.MiguTvChannelClassifyAdapter;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.adapter.MiguTvChannelClassifyAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data.MiguTvChannelRemoreDataSource;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data.MiguTvChannelRemoreDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data.MiguTvChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data.MiguTvChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase.MiguTvChannelListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject.MiguTvChannelListItemComponent;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject.MiguTvChannelListModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject.MiguTvChannelListModule_ProvideChannelDataFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject.MiguTvChannelListModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject.MiguTvChannelListModule_ProvideMiguClassifyDataFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject.MiguTvChannelListTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject.MiguTvChannelListTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject.MiguTvChannelListTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject.MiguTvChannelListTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.adapter.MiguTvChannelItemAdapter;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.adapter.MiguTvChannelItemAdapter_Factory;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

/**
 * Root component; its three providers are assigned once during construction and read by the inner
 * subcomponent classes through the outer instance.
 */
public final class DaggerMiGuTvChannelComponent implements MiGuTvChannelComponent {
  /**
   * Memoized source for the repository; each root instance yields at most one data source object.
   */
  public Provider<MiguTvChannelRemoreDataSource> miguTvChannelRemoreDataSourceProvider;

  /**
   * Read by every use case of both subcomponents via DaggerMiGuTvChannelComponent.this, so the
   * repository is shared per root rather than per screen.
   */
  public Provider<MiguTvChannelRepository> miguTvChannelRepositoryProvider;

  /**
   * Card helper built from the Builder's module and passed into the repository factory.
   */
  public Provider<GenericCardRepositoryHelper> provideCardRepositoryHelperProvider;

  /**
   * Private so that instances come only from Builder.build(), which ensures the module is non-null
   * before initialize reads it.
   */
  private DaggerMiGuTvChannelComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Uses a Builder with no module set, so build() supplies a default MiGuTvChannelModule; each
   * call yields a fresh root with its own repository, not shared with earlier calls.
   */
  public static MiGuTvChannelComponent create() {
    return new Builder().build();
  }

  /**
   * The assignment order matters. Each factory keeps the Provider object it receives, so the data
   * source and helper fields must be set before the repository factory is created; otherwise that
   * factory would be handed null fields.
   */
  public final void initialize(final Builder builder) {

    // This factory takes no inputs, so the data source has no dependency inside this graph.
    this.miguTvChannelRemoreDataSourceProvider =
        DoubleCheck.provider(MiguTvChannelRemoreDataSource_Factory.create());

    // Reads builder.miGuTvChannelModule, which build() has already filled in when it was null.
    this.provideCardRepositoryHelperProvider =
        DoubleCheck.provider(
            MiGuTvChannelModule_ProvideCardRepositoryHelperFactory.create(
                builder.miGuTvChannelModule));

    // The repository object is created only on the first get(), typically when a subcomponent's
    // use case is first resolved; later calls return the same repository instance.
    this.miguTvChannelRepositoryProvider =
        DoubleCheck.provider(
            MiguTvChannelRepository_Factory.create(
                miguTvChannelRemoreDataSourceProvider, provideCardRepositoryHelperProvider));
  }

  /**
   * Each call builds a new subcomponent with fresh providers. Two calls therefore give two
   * independent presenters and adapters, which still share this root's repository.
   */
  @Override
  public MiguTvChannelItemComponent plusMiguTvChannelItemComponent(
      MiguTvChannelItemModule miguTvChannelItemModule) {
    return new MiguTvChannelItemComponentImpl(miguTvChannelItemModule);
  }

  /**
   * As with the item subcomponent, each call builds a new graph bound to the module passed in,
   * sharing only the root's repository.
   */
  @Override
  public MiguTvChannelListItemComponent plusMiguTvChannelListItemComponent(
      MiguTvChannelListModule miguTvChannelListModule) {
    return new MiguTvChannelListItemComponentImpl(miguTvChannelListModule);
  }

  /**
   * Holds the optional module for the root; its constructor is private and create() is the only
   * shown way to obtain one.
   */
  public static final class Builder {
    /**
     * Left null unless set before build(); a null value is replaced with a default module.
     */
    public MiGuTvChannelModule miGuTvChannelModule;

    private Builder() {}

    /**
     * Returns a new root on every call, after making sure the module field is non-null.
     */
    public MiGuTvChannelComponent build() {
      if (miGuTvChannelModule == null) {
        this.miGuTvChannelModule = new MiGuTvChannelModule();
      }
      return new DaggerMiGuTvChannelComponent(this);
    }
  }

  /**
   * Graph for the navigation channel fragment. The provider wrappers are created eagerly in
   * initialize, but each object is built only when first requested and then lives as long as this
   * subcomponent instance.
   */
  public final class MiguTvChannelItemComponentImpl implements MiguTvChannelItemComponent {
    public MiguTvChannelItemModule miguTvChannelItemModule;

    public Provider<ChannelData> provideChannelDataProvider;

    /**
     * A SchedulerModule is created per subcomponent instance, so these scheduler providers are not
     * shared with the list subcomponent or with another instance of this one.
     */
    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public MiguTvChannelTransformerModule miguTvChannelTransformerModule;

    /**
     * Set of stream transformers for refresh results, passed whole to the refresh use case.
     */
    public Provider<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>>
        provideRefreshUseCaseTransformerProvider;

    public Provider<MiguTvChannelRefreshUseCase> miguTvChannelRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
        provideUpdateUseCaseTransformerProvider;

    public Provider<MiguTvChannelUpdateUseCase> miguTvChannelUpdateUseCaseProvider;

    public Provider<MiguTvChannelRefreshPresenter> miguTvChannelRefreshPresenterProvider;

    /**
     * Integer supplied by the item module and fed to the presenter alongside the channel data.
     */
    public Provider<Integer> provideOnlinePageProvider;

    public Provider<MiguTvChannelPresenter> miguTvChannelPresenterProvider;

    public Provider<MiguTvChannelClassifyAdapter> miguTvChannelClassifyAdapterProvider;

    public Provider<Context> provideContextProvider;

    public CommonLinearRecyclerViewDeclarations commonLinearRecyclerViewDeclarations;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Takes the module that the root's plus method received; initialize rejects null.
     */
    private MiguTvChannelItemComponentImpl(MiguTvChannelItemModule miguTvChannelItemModuleParam) {
      initialize(miguTvChannelItemModuleParam);
    }

    /**
     * Every field below is set once here. The order follows dependencies, so each factory receives
     * providers that are already assigned.
     */
    public final void initialize(final MiguTvChannelItemModule miguTvChannelItemModuleParam) {

      // Fails fast with a NullPointerException on a null module, before any module-backed factory
      // is created from it.
      this.miguTvChannelItemModule = Preconditions.checkNotNull(miguTvChannelItemModuleParam);
      this.provideChannelDataProvider =
          DoubleCheck.provider(
              MiguTvChannelItemModule_ProvideChannelDataFactory.create(
                  this.miguTvChannelItemModule));

      this.schedulerModule = new SchedulerModule();

      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));

      // Transformer module created here with no arguments; both transformer sets below come from
      // this one instance.
      this.miguTvChannelTransformerModule = new MiguTvChannelTransformerModule();

      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              MiguTvChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  miguTvChannelTransformerModule));

      // The refresh use case draws on the root's shared repository plus this subcomponent's two
      // schedulers and its refresh transformers.
      this.miguTvChannelRefreshUseCaseProvider =
          DoubleCheck.provider(
              MiguTvChannelRefreshUseCase_Factory.create(
                  DaggerMiGuTvChannelComponent.this.miguTvChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));

      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              MiguTvChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  miguTvChannelTransformerModule));

      // Mirrors the refresh use case but takes the update transformer set, typed over
      // UpdateResponse of Card.
      this.miguTvChannelUpdateUseCaseProvider =
          DoubleCheck.provider(
              MiguTvChannelUpdateUseCase_Factory.create(
                  DaggerMiGuTvChannelComponent.this.miguTvChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));

      // Combines the memoized refresh and update use cases, so the refresh presenter sees the same
      // use case instances as any other consumer of those providers here.
      this.miguTvChannelRefreshPresenterProvider =
          DoubleCheck.provider(
              MiguTvChannelRefreshPresenter_Factory.create(
                  miguTvChannelRefreshUseCaseProvider, miguTvChannelUpdateUseCaseProvider));

      this.provideOnlinePageProvider =
          DoubleCheck.provider(
              MiguTvChannelItemModule_ProvideOnlinePageFactory.create(this.miguTvChannelItemModule));

      // Takes the channel data, the refresh presenter and the online page value. Because it is
      // memoized, every inject through this subcomponent gets the same presenter.
      this.miguTvChannelPresenterProvider =
          DoubleCheck.provider(
              MiguTvChannelPresenter_Factory.create(
                  provideChannelDataProvider,
                  miguTvChannelRefreshPresenterProvider,
                  provideOnlinePageProvider));

      // The card action helper factory is passed without a DoubleCheck wrapper, while the adapter
      // itself is memoized.
      this.miguTvChannelClassifyAdapterProvider =
          DoubleCheck.provider(
              MiguTvChannelClassifyAdapter_Factory.create(
                  MiguTvChannelCardActionHelper_Factory.create()));

      // The Context comes from the item module and feeds the layout manager, item decoration and
      // recycler view.
      this.provideContextProvider =
          DoubleCheck.provider(
              MiguTvChannelItemModule_ProvideContextFactory.create(this.miguTvChannelItemModule));

      // One declarations object is shared by the layout manager and animator factories; the
      // decoration factory needs only the context.
      this.commonLinearRecyclerViewDeclarations = new CommonLinearRecyclerViewDeclarations();

      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory.create(
                  commonLinearRecyclerViewDeclarations, provideContextProvider));

      this.provideItemAnimatorProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory.create(
                  commonLinearRecyclerViewDeclarations));

      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory.create(
                  provideContextProvider));

      // The raw Provider cast passes the classify adapter provider where the recycler view
      // factory's parameter type differs. Because that provider is memoized, the list view
      // receives the same adapter object that injectMiguTvChannelFragment puts into the fragment.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  provideContextProvider,
                  (Provider) miguTvChannelClassifyAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    /**
     * Entry point called from the fragment; it delegates and discards the returned fragment.
     */
    @Override
    public void inject(MiguTvChannelFragment miguTvChannelFragment) {
      injectMiguTvChannelFragment(miguTvChannelFragment);
    }

    /**
     * Sets the presenter, adapter and list view in that order. Each get() may build its object,
     * and the list view's get() reuses the adapter already built by the previous call. Injecting a
     * second fragment through the same subcomponent gives it the same three objects.
     */
    public final MiguTvChannelFragment injectMiguTvChannelFragment(
        MiguTvChannelFragment miguTvChannelFragment) {
      MiguTvChannelFragment_MembersInjector.injectPresenter(
          miguTvChannelFragment, miguTvChannelPresenterProvider.get());
      MiguTvChannelFragment_MembersInjector.injectNewsAdapter(
          miguTvChannelFragment, miguTvChannelClassifyAdapterProvider.get());
      MiguTvChannelFragment_MembersInjector.injectNewsListView(
          miguTvChannelFragment, newsRecyclerViewV2Provider.get());
      return miguTvChannelFragment;
    }
  }

  /**
   * Graph for the channel list fragment, following the same pattern as the item subcomponent. It
   * adds a load-more and a get-list use case, plus a classify value from its module.
   */
  public final class MiguTvChannelListItemComponentImpl implements MiguTvChannelListItemComponent {
    public MiguTvChannelListModule miguTvChannelListModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<MiguClassify> provideMiguClassifyDataProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public MiguTvChannelListTransformerModule miguTvChannelListTransformerModule;

    public Provider<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>>
        provideRefreshUseCaseTransformerProvider;

    public Provider<MiguTvChannelListRefreshUseCase> miguTvChannelListRefreshUseCaseProvider;

    /**
     * The load-more use case takes no transformer set, unlike the other three use cases here.
     */
    public Provider<MiguTvChannelListLoadMoreUseCase> miguTvChannelListLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
        provideUpdateUseCaseTransformerProvider;

    public Provider<MiguTvChannelListUpdateUseCase> miguTvChannelListUpdateUseCaseProvider;

    /**
     * These get-list transformers share the refresh response type but come from their own provider
     * method and their own DoubleCheck wrapper.
     */
    public Provider<Set<ObservableTransformer<MiguChannelRefreshResponse, MiguChannelRefreshResponse>>>
        provideGetListUseCaseTransformerProvider;

    public Provider<MiguTvChannelGetListUseCase> miguTvChannelGetListUseCaseProvider;

    public Provider<MiguTvChannelListRefreshPresenter> miguTvChannelListRefreshPresenterProvider;

    public Provider<MiguTvChannelListPresenter> miguTvChannelListPresenterProvider;

    public Provider<MiguTvChannelItemAdapter> miguTvChannelItemAdapterProvider;

    public Provider<Context> provideContextProvider;

    public CommonLinearRecyclerViewDeclarations commonLinearRecyclerViewDeclarations;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    private MiguTvChannelListItemComponentImpl(
        MiguTvChannelListModule miguTvChannelListModuleParam) {
      initialize(miguTvChannelListModuleParam);
    }

    /**
     * Unlike the item subcomponent, the null check on the module comes after the use case and
     * refresh presenter providers. Those providers do not read the module, so a null module still
     * fails before anything module-backed is built.
     */
    public final void initialize(final MiguTvChannelListModule miguTvChannelListModuleParam) {

      // A fresh scheduler module per list subcomponent, independent of the item subcomponent's.
      this.schedulerModule = new SchedulerModule();

      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));

      this.miguTvChannelListTransformerModule = new MiguTvChannelListTransformerModule();

      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              MiguTvChannelListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  miguTvChannelListTransformerModule));

      // All four list use cases take the root's repository, so list and item screens created from
      // one root go through one repository object.
      this.miguTvChannelListRefreshUseCaseProvider =
          DoubleCheck.provider(
              MiguTvChannelListRefreshUseCase_Factory.create(
                  DaggerMiGuTvChannelComponent.this.miguTvChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));

      this.miguTvChannelListLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              MiguTvChannelListLoadMoreUseCase_Factory.create(
                  DaggerMiGuTvChannelComponent.this.miguTvChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));

      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              MiguTvChannelListTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  miguTvChannelListTransformerModule));

      this.miguTvChannelListUpdateUseCaseProvider =
          DoubleCheck.provider(
              MiguTvChannelListUpdateUseCase_Factory.create(
                  DaggerMiGuTvChannelComponent.this.miguTvChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));

      this.provideGetListUseCaseTransformerProvider =
          DoubleCheck.provider(
              MiguTvChannelListTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  miguTvChannelListTransformerModule));

      this.miguTvChannelGetListUseCaseProvider =
          DoubleCheck.provider(
              MiguTvChannelGetListUseCase_Factory.create(
                  DaggerMiGuTvChannelComponent.this.miguTvChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideGetListUseCaseTransformerProvider));

      // The refresh presenter receives providers for all four use cases; passing providers rather
      // than instances means no use case is built until get() is called.
      this.miguTvChannelListRefreshPresenterProvider =
          DoubleCheck.provider(
              MiguTvChannelListRefreshPresenter_Factory.create(
                  miguTvChannelListRefreshUseCaseProvider,
                  miguTvChannelListLoadMoreUseCaseProvider,
                  miguTvChannelListUpdateUseCaseProvider,
                  miguTvChannelGetListUseCaseProvider));

      // Throws NullPointerException on a null module; the providers built from it below depend on
      // this assignment.
      this.miguTvChannelListModule = Preconditions.checkNotNull(miguTvChannelListModuleParam);
      this.provideChannelDataProvider =
          DoubleCheck.provider(
              MiguTvChannelListModule_ProvideChannelDataFactory.create(
                  this.miguTvChannelListModule));

      this.provideMiguClassifyDataProvider =
          DoubleCheck.provider(
              MiguTvChannelListModule_ProvideMiguClassifyDataFactory.create(
                  this.miguTvChannelListModule));

      // The presenter takes the refresh presenter plus the channel data and classify value drawn
      // from the module.
      this.miguTvChannelListPresenterProvider =
          DoubleCheck.provider(
              MiguTvChannelListPresenter_Factory.create(
                  miguTvChannelListRefreshPresenterProvider,
                  provideChannelDataProvider,
                  provideMiguClassifyDataProvider));

      // As in the item subcomponent, the card action helper factory is passed without a
      // DoubleCheck wrapper; only the adapter is memoized.
      this.miguTvChannelItemAdapterProvider =
          DoubleCheck.provider(
              MiguTvChannelItemAdapter_Factory.create(
                  MiguTvChannelListCardActionHelper_Factory.create()));

      this.provideContextProvider =
          DoubleCheck.provider(
              MiguTvChannelListModule_ProvideContextFactory.create(this.miguTvChannelListModule));

      this.commonLinearRecyclerViewDeclarations = new CommonLinearRecyclerViewDeclarations();

      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory.create(
                  commonLinearRecyclerViewDeclarations, provideContextProvider));

      this.provideItemAnimatorProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory.create(
                  commonLinearRecyclerViewDeclarations));

      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory.create(
                  provideContextProvider));

      // Uses the same raw cast as the item subcomponent, so the recycler view and the fragment end
      // up with one shared item adapter.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  provideContextProvider,
                  (Provider) miguTvChannelItemAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    @Override
    public void inject(MiguTvChannelListFragment miguTvChannelListFragment) {
      injectMiguTvChannelListFragment(miguTvChannelListFragment);
    }

    /**
     * Sets the presenter, adapter and list view. Repeated injection through this subcomponent
     * hands the same memoized objects to each fragment.
     */
    public final MiguTvChannelListFragment injectMiguTvChannelListFragment(
        MiguTvChannelListFragment miguTvChannelListFragment) {
      MiguTvChannelListFragment_MembersInjector.injectPresenter(
          miguTvChannelListFragment, miguTvChannelListPresenterProvider.get());
      MiguTvChannelListFragment_MembersInjector.injectNewsAdapter(
          miguTvChannelListFragment, miguTvChannelItemAdapterProvider.get());
      MiguTvChannelListFragment_MembersInjector.injectNewsListView(
          miguTvChannelListFragment, newsRecyclerViewV2Provider.get());
      return miguTvChannelListFragment;
    }
  }
}
