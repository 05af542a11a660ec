package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideChannelDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemeFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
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
 * Top-level component. The four providers below are read by the nested daily components when they
 * build their repository, so they must be set on this instance before any nested component runs
 * initialize.
 */
public final class DaggerUserComponent implements UserComponent {
	public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

	public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

	public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

	public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

	/**
	 * Inner (non-static) class so it can read the enclosing component's providers. Every provider
	 * here is wrapped in DoubleCheck, so each binding is built at most once per component
	 * instance: one fragment injected from this component gets the same presenter, adapter and
	 * repository that the adapter, list view and ad listener hold.
	 */
	public final class DailyThemeComponentImpl implements DailyThemeComponent {
		public ChannelModule channelModule;

		public SchedulerModule schedulerModule;

		public NormalChannelTransformerModule normalChannelTransformerModule;

		public Provider<ChannelData> provideChannelDataProvider;

		public Provider<DailyThemeRemoteDataSource> dailyThemeRemoteDataSourceProvider;

		public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

		public Provider<Scheduler> provideUiSchedulerProvider;

		public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

		public Provider<Scheduler> provideIoSchedulerProvider;

		public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

		public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

		public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

		public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

		public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

		public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

		public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

		public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

		public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

		public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

		public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

		public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

		public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

		public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

		public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

		public Provider<DailyThemePresenter> dailyThemePresenterProvider;

		public Provider<Context> provideContextProvider;

		public Provider<RefreshData> provideRefreshDataProvider;

		public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

		public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

		public Provider<AdvertisementReport> advertisementReportProvider;

		public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

		public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

		public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

		public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

		public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;


  /**
   * Order matters throughout: each factory captures the provider object held in the field at the
   * moment it is called. Moving a line above the assignment of a field it reads would capture
   * null, and the failure would only show on the first get().
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final ChannelModule module){
        // Throws NullPointerException for a null module. The assignment inside the call also
        // stores channelModule, which the report-viewed-ids, context and refresh-data lines read
        // later, so this must stay the first step.
        this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule = Preconditions.checkNotNull(module)));

        this.dailyThemeRemoteDataSourceProvider = DoubleCheck.provider(DailyThemeRemoteDataSource_Factory.create());

        // Reads the enclosing component's providers at this point, not lazily. Every use case
        // below is built on this one memoized provider, so refresh, load-more, update, cache and
        // ref-count all act on the same repository instance.
        this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(DailyThemeModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider, DaggerUserComponent.this.normalChannelRepositoryFactoryProvider, DaggerUserComponent.this.normalChannelLocalDataSourceProvider, dailyThemeRemoteDataSourceProvider, DaggerUserComponent.this.normalChannelOfflineDataSourceProvider, DaggerUserComponent.this.genericCardRepositoryHelperProvider));

        // schedulerModule is created here, inside the call. The io scheduler line reuses the
        // field, so it has to come after this one.
        this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule = new SchedulerModule()));

        // The raw Provider cast lets the repository provider be passed where the factory declares
        // a different type parameter. The @SuppressWarnings on initialize covers this unchecked
        // conversion and the ones below. Book-state changes get only the ui scheduler. The
        // ref-count use cases get both io and ui.
        this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));

        this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

        this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

        this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

        // Built from the module rather than from the repository, so it does not depend on the
        // repository provider above.
        this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));

        this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));

        // normalChannelTransformerModule is created inline here and reused by the four transformer
        // lines that follow. Each use case gets its own transformer set, built from the same
        // channel data.
        this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(this.normalChannelTransformerModule = new NormalChannelTransformerModule(), provideChannelDataProvider));

        this.normalReadCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));

        this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));

        this.normalChannelRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));

        this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));

        this.normalChannelLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));

        this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));

        this.normalChannelUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));

        this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(normalChannelTransformerModule, provideChannelDataProvider));

        this.normalChannelGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideGetListUseCaseTransformerProvider));

        // Combines the five list use cases. It must come after all of them, because it captures
        // their providers.
        this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(normalReadCacheUseCaseProvider, normalChannelRefreshUseCaseProvider, normalChannelLoadMoreUseCaseProvider, normalChannelUpdateUseCaseProvider, normalChannelGetListUseCaseProvider));

        // Needs the channel data, the four channel use cases, the viewed-ids reporter and the
        // refresh presenter. Everything it captures is assigned above.
        this.dailyThemePresenterProvider = DoubleCheck.provider(DailyThemePresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, normalRefreshPresenterProvider));

        this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));

        this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));

        // The ad feedback listener and the adapter receive the presenter provider. Because of
        // DoubleCheck, both reach the same presenter that is injected into the fragment.
        this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) dailyThemePresenterProvider));

        this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));

        this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());

        // Built from the action helper, the ad report and the presenter. The list view below takes
        // this same memoized provider, so the view and the fragment share one adapter.
        this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) dailyThemePresenterProvider));

        // The layout manager and the item decoration need the context from the module. The
        // animator needs nothing.
        this.provideLayoutManagerProvider = DoubleCheck.provider(DailyListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));

        this.provideItemAnimatorProvider = DoubleCheck.provider(DailyListDeclarations_ProvideItemAnimatorFactory.create());

        this.provideItemDecorationProvider = DoubleCheck.provider(DailyListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));

        // The last step, because it captures the adapter and the three list-layout providers
        // assigned just above.
        this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
  }

	@Override
	public void inject(DailyThemeFragment dailyThemeFragment) {
		injectDailyThemeFragment(dailyThemeFragment);
	}


  /**
   * The first get() on each provider builds the object and the ones it depends on. Getting the
   * list view builds the adapter, so the adapter line then returns the cached one. Injecting a
   * second fragment from the same component hands it the same three objects. Returns the instance
   * it was given.
   */
  public final DailyThemeFragment injectDailyThemeFragment(DailyThemeFragment instance) {
    BaseChannelFragment_MembersInjector.injectPresenter(instance, this.dailyThemePresenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, this.newsRecyclerViewV2Provider.get());
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, this.newRecyclerViewAdapterProvider.get());
    return instance;
  }
}

	/**
	 * Daily-channel counterpart of the theme component. It holds DailyChannelRemoteDataSource and
	 * DailyChannelPresenter where the theme component holds the theme ones.
	 */
	public final class DailyChannelComponentImpl implements DailyChannelComponent {
		public ChannelModule channelModule;

		public NormalChannelTransformerModule normalChannelTransformerModule;

		public Provider<DailyChannelRemoteDataSource> dailyChannelRemoteDataSourceProvider;

		public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

		public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

		public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

		public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

		public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

		public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

		public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

		public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

		public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

		public Provider<DailyChannelPresenter> dailyChannelPresenterProvider;

		public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

		public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

		public Provider<AdvertisementReport> advertisementReportProvider;

		public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

		public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
}

}
