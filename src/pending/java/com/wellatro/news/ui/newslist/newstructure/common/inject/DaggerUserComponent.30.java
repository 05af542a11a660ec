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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.singlenormal.SingleNormalChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.worldcup.WorldCupChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelPresenter_Factory;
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
 * Component whose five providers are read by the inner components through
 * DaggerUserComponent.this. The inner classes are not static, so each channel component is tied to
 * one outer instance and shares these data-source and helper providers with its siblings.
 */
public final class DaggerUserComponent implements UserComponent {

	public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

	public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

	public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;

	public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

	public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

	/**
	 * Per-channel component. Every provider here is wrapped in DoubleCheck, so each object is
	 * built at most once per component instance. Two fragments injected by the same instance would
	 * therefore share one presenter, adapter and list view.
	 */
	public final class SingleNormalChannelComponentImpl implements SingleNormalChannelComponent {
		public Provider<ChannelData> provideChannelDataProvider;

		public Provider<Scheduler> provideUiSchedulerProvider;

		public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

		public Provider<Scheduler> provideIoSchedulerProvider;

		public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

		public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

		public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

		public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

		public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
				provideReadCacheUseCaseTransformerProvider;

		public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

		public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
				provideRefreshUseCaseTransformerProvider;

		public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

		public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
				provideLoadMoreUseCaseTransformerProvider;

		public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

		public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
				provideUpdateUseCaseTransformerProvider;

		public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

		public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
				provideGetListUseCaseTransformerProvider;

		public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

		public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

		public Provider<SingleNormalChannelPresenter> singleNormalChannelPresenterProvider;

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

		public SchedulerModule schedulerModule;

		public NormalChannelTransformerModule normalChannelTransformerModule;

		public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

		public ChannelModule channelModule;

		/**
		 * The constructor is the only shown caller of initialize. That call has to finish before
		 * inject runs, or the provider fields are still null.
		 */
		private SingleNormalChannelComponentImpl(ChannelModule module) {
			initialize(module);
		}

		/**
		 * The order of the steps matters. Each factory captures the Provider reference it is given
		 * at creation time, so a provider must be assigned before any later factory takes it.
		 * Moving a step above its inputs would pass null into that factory. Calling this again
		 * replaces every provider, so later get calls would return new objects rather than the
		 * ones already handed out.
		 */
		public final void initialize(final ChannelModule channelModuleParam) {
			// Throws NullPointerException on a null module before any provider is built.
			this.channelModule = Preconditions.checkNotNull(channelModuleParam);
			// ChannelData comes first: the repository and all five transformer sets below depend
			// on it.
			this.provideChannelDataProvider =
					DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));

			// The repository is built per channel component from the outer, shared data sources.
			// Every use case below receives this one instance.
			this.provideNormalChannelRepositoryProvider =
					DoubleCheck.provider(
							CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
									provideChannelDataProvider,
									DaggerUserComponent.this.normalChannelRepositoryFactoryProvider,
									DaggerUserComponent.this.normalChannelLocalDataSourceProvider,
									DaggerUserComponent.this.normalChannelRemoteDataSourceProvider,
									DaggerUserComponent.this.normalChannelOfflineDataSourceProvider,
									DaggerUserComponent.this.genericCardRepositoryHelperProvider));

			// Each channel component gets its own SchedulerModule. The UI and IO scheduler
			// providers are memoized per component, not across components.
			this.schedulerModule = new SchedulerModule();
			this.provideUiSchedulerProvider =
					DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));

			// The raw Provider cast hands the repository provider to a factory that declares a
			// different type argument. The type is only checked when the value is used.
			this.channelBookStateChangeUseCaseProvider =
					DoubleCheck.provider(
							ChannelBookStateChangeUseCase_Factory.create(
									(Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));

			this.provideIoSchedulerProvider =
					DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));

			this.increaseRefCountUseCaseProvider =
					DoubleCheck.provider(
							IncreaseRefCountUseCase_Factory.create(
									(Provider) provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider));

			this.decreaseRefCountUseCaseProvider =
					DoubleCheck.provider(
							DecreaseRefCountUseCase_Factory.create(
									(Provider) provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider));

			// This use case comes from ChannelModule, not from a factory of its own. It takes only
			// the UI scheduler and does not receive the repository.
			this.provideReportViewedIdsInNewsListUseCaseProvider =
					DoubleCheck.provider(
							ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
									channelModule, provideUiSchedulerProvider));

			this.notifyRepositorySomeDataChangeUseCaseProvider =
					DoubleCheck.provider(
							NotifyRepositorySomeDataChangeUseCase_Factory.create(
									(Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));

			// Each use case gets its own transformer set, built from the channel data. The
			// read-cache, update, and the three ChannelResponse sets are separate providers even
			// where their types match.
			this.normalChannelTransformerModule = new NormalChannelTransformerModule();
			this.provideReadCacheUseCaseTransformerProvider =
					DoubleCheck.provider(
							NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
									normalChannelTransformerModule, provideChannelDataProvider));

			// The five list use cases take the same arguments in the same order: repository, IO
			// scheduler, UI scheduler, then their transformer set.
			this.normalReadCacheUseCaseProvider =
					DoubleCheck.provider(
							NormalReadCacheUseCase_Factory.create(
									provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider,
									provideReadCacheUseCaseTransformerProvider));

			this.provideRefreshUseCaseTransformerProvider =
					DoubleCheck.provider(
							NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
									normalChannelTransformerModule, provideChannelDataProvider));

			this.normalChannelRefreshUseCaseProvider =
					DoubleCheck.provider(
							NormalChannelRefreshUseCase_Factory.create(
									provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider,
									provideRefreshUseCaseTransformerProvider));

			this.provideLoadMoreUseCaseTransformerProvider =
					DoubleCheck.provider(
							NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
									normalChannelTransformerModule, provideChannelDataProvider));

			this.normalChannelLoadMoreUseCaseProvider =
					DoubleCheck.provider(
							NormalChannelLoadMoreUseCase_Factory.create(
									provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider,
									provideLoadMoreUseCaseTransformerProvider));

			this.provideUpdateUseCaseTransformerProvider =
					DoubleCheck.provider(
							NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
									normalChannelTransformerModule, provideChannelDataProvider));

			this.normalChannelUpdateUseCaseProvider =
					DoubleCheck.provider(
							NormalChannelUpdateUseCase_Factory.create(
									provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider,
									provideUpdateUseCaseTransformerProvider));

			this.provideGetListUseCaseTransformerProvider =
					DoubleCheck.provider(
							NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
									normalChannelTransformerModule, provideChannelDataProvider));

			this.normalChannelGetListUseCaseProvider =
					DoubleCheck.provider(
							NormalChannelGetListUseCase_Factory.create(
									provideNormalChannelRepositoryProvider,
									provideIoSchedulerProvider,
									provideUiSchedulerProvider,
									provideGetListUseCaseTransformerProvider));

			// Bundles the five list use cases. It must come after all of them and before the
			// channel presenter that consumes it.
			this.normalRefreshPresenterProvider =
					DoubleCheck.provider(
							NormalRefreshPresenter_Factory.create(
									normalReadCacheUseCaseProvider,
									normalChannelRefreshUseCaseProvider,
									normalChannelLoadMoreUseCaseProvider,
									normalChannelUpdateUseCaseProvider,
									normalChannelGetListUseCaseProvider));

			// One presenter instance per component. The same object reaches the fragment, the ad
			// feedback listener and the adapter, through the raw casts below.
			this.singleNormalChannelPresenterProvider =
					DoubleCheck.provider(
							SingleNormalChannelPresenter_Factory.create(
									provideChannelDataProvider,
									channelBookStateChangeUseCaseProvider,
									increaseRefCountUseCaseProvider,
									decreaseRefCountUseCaseProvider,
									provideReportViewedIdsInNewsListUseCaseProvider,
									notifyRepositorySomeDataChangeUseCaseProvider,
									normalRefreshPresenterProvider));

			// Context and RefreshData come from the same ChannelModule instance that was checked
			// at the top of this method.
			this.provideContextProvider =
					DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));

			this.provideRefreshDataProvider =
					DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));

			// The listener depends on the presenter, so the presenter provider must already be
			// assigned here.
			this.adFeedBackListenerImplProvider =
					DoubleCheck.provider(
							AdFeedBackListenerImpl_Factory.create(
									provideContextProvider, (Provider) singleNormalChannelPresenterProvider));

			this.actionHelperRelatedDataProvider =
					DoubleCheck.provider(
							ActionHelperRelatedData_Factory.create(
									provideRefreshDataProvider,
									provideContextProvider,
									adFeedBackListenerImplProvider));

			this.advertisementReportProvider =
					DoubleCheck.provider(AdvertisementReport_Factory.create());

			// The adapter memoized here is the same object that the list view receives below and
			// that inject assigns to the fragment.
			this.newRecyclerViewAdapterProvider =
					DoubleCheck.provider(
							NewRecyclerViewAdapter_Factory.create(
									actionHelperRelatedDataProvider,
									advertisementReportProvider,
									(Provider) singleNormalChannelPresenterProvider));

			// The layout manager and the item decoration both depend on the context provider. The
			// item animator takes no inputs.
			this.provideLayoutManagerProvider =
					DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));

			this.provideItemAnimatorProvider =
					DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());

			this.provideItemDecorationProvider =
					DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));

			// The list view is assigned last because it depends on the adapter and the three
			// RecyclerView helpers above.
			this.newsRecyclerViewV2Provider =
					DoubleCheck.provider(
							NewsRecyclerViewV2_Factory.create(
									provideContextProvider,
									(Provider) newRecyclerViewAdapterProvider,
									provideLayoutManagerProvider,
									provideItemAnimatorProvider,
									provideItemDecorationProvider));
		}

		@Override
		public void inject(SingleNormalChannelFragment singleNormalChannelFragment) {
			injectSingleNormalChannelFragment(singleNormalChannelFragment);
		}

		/**
		 * Sets the presenter, list view and adapter on the fragment, in that order. The first get
		 * builds the whole presenter chain, including the repository. Because every provider is
		 * memoized, the adapter set here is the same instance held by the injected list view.
		 * Injecting a second fragment from this component gives it these same objects.
		 */
		public final SingleNormalChannelFragment injectSingleNormalChannelFragment(
				SingleNormalChannelFragment instance) {
			BaseChannelFragment_MembersInjector.injectPresenter(
					instance, singleNormalChannelPresenterProvider.get());
			BaseChannelFragment_MembersInjector.injectNewsListView(
					instance, newsRecyclerViewV2Provider.get());
			BaseChannelFragment_MembersInjector.injectNewsAdapter(
					instance, newRecyclerViewAdapterProvider.get());
			return instance;
		}
	}

	/**
	 * Holds provider fields for the world-cup channel that mirror the single-normal component:
	 * shared channel data, use cases, adapter and list view.
	 */
	public final class WorldCupChannelComponentImpl implements WorldCupChannelComponent {
		public Provider<ChannelData> provideChannelDataProvider;

		public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

		public Provider<Scheduler> provideIoSchedulerProvider;

		public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

		public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

		public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

		public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

		public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

		public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

		public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

		public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
				provideGetListUseCaseTransformerProvider;

		public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

		public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

		public Provider<Context> provideContextProvider;

		public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

		public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

		public Provider<AdvertisementReport> advertisementReportProvider;

		public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

		public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

		public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

		public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

		public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

		public NormalChannelTransformerModule normalChannelTransformerModule;

		public ChannelModule channelModule;

	}
}
