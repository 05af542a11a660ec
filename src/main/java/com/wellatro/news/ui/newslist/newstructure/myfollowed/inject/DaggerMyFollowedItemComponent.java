/*
 * Wires the followed-media list screen. A remote data source and a card helper feed the
 * repository; the repository, the IO and UI schedulers and a transformer set for each response
 * type then build the refresh and update use cases. Those use cases feed the refresh presenter,
 * which feeds the list presenter along with the utk string, then the adapter and the recycler
 * view. Every binding is wrapped in DoubleCheck, so one component creates at most one object per
 * binding and gives that object to every consumer. Callers build the component through Builder,
 * which requires MyFollowedItemModule, and then call inject on a FollowedItemListFragment.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.inject.CommonLinearRecyclerViewDeclarations;
import com.wellatro.news.ui.newslist.newstructure.common.inject.CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.data.FollowedWemediaRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.data.FollowedWemediaRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.data.FollowedWemediaRepository;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.data.FollowedWemediaRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemAdapter;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListFragment;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListPresenter;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListRefreshPresenter_Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;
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

public final class DaggerMyFollowedItemComponent implements MyFollowedItemComponent {
  public Provider<FollowedWemediaRemoteDataSource> followedWemediaRemoteDataSourceProvider;

  public Provider<GenericCardRepositoryHelper> provideCardRepositoryHelperProvider;

  public Provider<FollowedWemediaRepository> followedWemediaRepositoryProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

  public Provider<FollowedWemediaListRefreshUseCase> followedWemediaListRefreshUseCaseProvider;

  public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

  public Provider<FollowedWemediaListUpdateUseCase> followedWemediaListUpdateUseCaseProvider;

  public Provider<FollowedItemListRefreshPresenter> followedItemListRefreshPresenterProvider;

  /**
   * Returns the module's utk string; the factory behind it throws NullPointerException if the
   * module holds null.
   */
  public Provider<String> provideUtkProvider;

  public Provider<FollowedItemListPresenter> followedItemListPresenterProvider;

  public Provider<Context> provideContextProvider;

  public Provider<FollowedItemAdapter> followedItemAdapterProvider;

  public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  /**
   * Only Builder.build() calls this constructor, and by then all four module fields are non-null.
   */
  private DaggerMyFollowedItemComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each line passes field values that were set earlier. If a line moved above
   * the providers it depends on, it would pass null, and the first get() through it would throw
   * NullPointerException.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {

    // DoubleCheck keeps the first get() result, so there is one remote data source per component,
    // created lazily.
    this.followedWemediaRemoteDataSourceProvider = DoubleCheck.provider(FollowedWemediaRemoteDataSource_Factory.create());

    this.provideCardRepositoryHelperProvider = DoubleCheck.provider(MyFollowedItemModule_ProvideCardRepositoryHelperFactory.create(builder.myFollowedItemModule));

    // The repository uses both providers above, so it has to come after them.
    this.followedWemediaRepositoryProvider = DoubleCheck.provider(FollowedWemediaRepository_Factory.create(followedWemediaRemoteDataSourceProvider, provideCardRepositoryHelperProvider));

    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));

    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));

    this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(MyFollowedItemTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(builder.myFollowedItemTransformerModule));

    // The refresh and update use cases share one repository and one scheduler pair, but each gets
    // its own transformer set, since the set types differ.
    this.followedWemediaListRefreshUseCaseProvider = DoubleCheck.provider(FollowedWemediaListRefreshUseCase_Factory.create(followedWemediaRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));

    this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(MyFollowedItemTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(builder.myFollowedItemTransformerModule));

    this.followedWemediaListUpdateUseCaseProvider = DoubleCheck.provider(FollowedWemediaListUpdateUseCase_Factory.create(followedWemediaRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));

    // The presenter receives providers rather than objects, so neither use case is built until the
    // presenter itself is first requested.
    this.followedItemListRefreshPresenterProvider = DoubleCheck.provider(FollowedItemListRefreshPresenter_Factory.create(followedWemediaListRefreshUseCaseProvider, followedWemediaListUpdateUseCaseProvider));

    this.provideUtkProvider = DoubleCheck.provider(MyFollowedItemModule_ProvideUtkFactory.create(builder.myFollowedItemModule));

    this.followedItemListPresenterProvider = DoubleCheck.provider(FollowedItemListPresenter_Factory.create(followedItemListRefreshPresenterProvider, provideUtkProvider));

    this.provideContextProvider = DoubleCheck.provider(MyFollowedItemModule_ProvideContextFactory.create(builder.myFollowedItemModule));

    // The adapter, the list view, the layout manager and the item decoration share the single
    // context object held by provideContextProvider.
    this.followedItemAdapterProvider = DoubleCheck.provider(FollowedItemAdapter_Factory.create(followedItemListPresenterProvider, provideContextProvider));

    this.provideLayoutManagerProvider = DoubleCheck.provider(CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory.create(builder.commonLinearRecyclerViewDeclarations, provideContextProvider));

    this.provideItemAnimatorProvider = DoubleCheck.provider(CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory.create(builder.commonLinearRecyclerViewDeclarations));

    // Unlike the layout manager and the animator, the decoration factory takes only the context
    // and no module.
    this.provideItemDecorationProvider = DoubleCheck.provider(CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));

    // The list view gets the same adapter object that the fragment receives in
    // injectFollowedItemListFragment, because both read followedItemAdapterProvider.
    this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) followedItemAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
  }

  @Override
  public void inject(FollowedItemListFragment fragment) {
    injectFollowedItemListFragment(fragment);
  }

  /**
   * Sets the presenter, adapter and list view on the fragment from the component's shared
   * providers and returns the same fragment. Calling it twice on one component gives the same
   * three objects both times.
   */
  public final FollowedItemListFragment injectFollowedItemListFragment(FollowedItemListFragment instance) {
    FollowedItemListFragment_MembersInjector.injectPresenter(instance, followedItemListPresenterProvider.get());
    FollowedItemListFragment_MembersInjector.injectNewsAdapter(instance, followedItemAdapterProvider.get());
    FollowedItemListFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
    return instance;
  }

  /**
   * Only myFollowedItemModule has a setter. build() creates the other three modules with their
   * no-argument constructors whenever their fields are null.
   */
  public static final class Builder {
    public MyFollowedItemModule myFollowedItemModule;

    public SchedulerModule schedulerModule;

    public MyFollowedItemTransformerModule myFollowedItemTransformerModule;

    public CommonLinearRecyclerViewDeclarations commonLinearRecyclerViewDeclarations;

    private Builder() {
    }

    public MyFollowedItemComponent build() {
      // This is the one module with no default, because its context and utk must come from the
      // caller; building without it throws IllegalStateException.
      if (myFollowedItemModule == null) {
        throw new IllegalStateException(MyFollowedItemModule.class.getCanonicalName() + " must be set");
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (myFollowedItemTransformerModule == null) {
        this.myFollowedItemTransformerModule = new MyFollowedItemTransformerModule();
      }
      if (commonLinearRecyclerViewDeclarations == null) {
        this.commonLinearRecyclerViewDeclarations = new CommonLinearRecyclerViewDeclarations();
      }
      return new DaggerMyFollowedItemComponent(this);
    }

    public Builder myFollowedItemModule(MyFollowedItemModule myFollowedItemModule) {
      // Preconditions.checkNotNull rejects null at once, so the mistake shows up here rather than
      // in build().
      this.myFollowedItemModule = Preconditions.checkNotNull(myFollowedItemModule);
      return this;
    }
  }
}
