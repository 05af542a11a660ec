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
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelRefreshHeaderManager;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelRefreshHeaderManager_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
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

public final class DaggerUserComponent implements UserComponent {
    /**
     * Every popular-channel use case factory reads this provider when a child component
     * initializes, so it must be set before then.
     */
    public Provider<PopularChannelRepository> popularChannelRepositoryProvider;

    /**
     * Wires the popular channel component: builds the providers for its use cases,
     * presenters, adapters and list views, and injects them into the popular channel fragment.
     */
    public final class PopularChannelComponentImpl implements PopularChannelComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<PopularChannelLoadMoreUseCase> popularChannelLoadMoreUseCaseProvider;
        public Provider<PopularChannelPresenter> popularChannelPresenterProvider;
        public Provider<PopularChannelReadCacheUseCase> popularChannelReadCacheUseCaseProvider;
        public Provider<PopularChannelRefreshHeaderManager> popularChannelRefreshHeaderManagerProvider;
        public Provider<PopularChannelRefreshUseCase> popularChannelRefreshUseCaseProvider;
        public PopularChannelTransformerModule popularChannelTransformerModule;
        public Provider<PopularChannelUpdateUseCase> popularChannelUpdateUseCaseProvider;
        public Provider<PopularRefreshPresenter> popularRefreshPresenterProvider;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Context> provideContextProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public SchedulerModule schedulerModule;

        /**
         * Instances are only created inside DaggerUserComponent. Each instance has its own cached
         * presenter, adapter and list view, so a second component yields separate objects.
         */
        private PopularChannelComponentImpl(ChannelModule module) {
            initialize(module);
        }

        /**
         * Order matters here: each provider is built from providers assigned above it, so moving a
         * line above one of its inputs passes a null provider into that factory. Every provider is
         * wrapped by DoubleCheck, so within one component each type is created on the first get()
         * and the same instance is returned after that.
         */
        public final void initialize(final ChannelModule module) {
            // A null module fails here before any provider is built. The field is assigned inline
            // because the later channel module factories read channelModule, not the parameter.
            provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule = Preconditions.checkNotNull(module)));
            // One SchedulerModule backs both the UI and the IO scheduler providers. The UI
            // scheduler provider must exist before the use cases below that take it.
            provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule = new SchedulerModule()));
            // This reads the outer component's repository provider when initialize runs. Every use
            // case in this component shares that one provider.
            channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create(DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideUiSchedulerProvider));
            provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider));
            decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider));
            provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule,
                    provideUiSchedulerProvider));
            // The transformer module is created here and reused by the refresh, load-more and
            // update transformer factories below, so this line must stay ahead of them.
            provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(PopularChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(popularChannelTransformerModule = new PopularChannelTransformerModule(),
                    provideChannelDataProvider));
            // Each of the four popular-channel use cases gets the same repository, the same IO and
            // UI schedulers, and its own transformer set built from the channel data.
            popularChannelReadCacheUseCaseProvider = DoubleCheck.provider(PopularChannelReadCacheUseCase_Factory.create(DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
            provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(PopularChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(popularChannelTransformerModule,
                    provideChannelDataProvider));
            popularChannelRefreshUseCaseProvider = DoubleCheck.provider(PopularChannelRefreshUseCase_Factory.create(DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
            provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(PopularChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(popularChannelTransformerModule,
                    provideChannelDataProvider));
            popularChannelLoadMoreUseCaseProvider = DoubleCheck.provider(PopularChannelLoadMoreUseCase_Factory.create(DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
            provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(popularChannelTransformerModule,
                    provideChannelDataProvider));
            // The local alias refers to the same cached provider as the field and is what the
            // refresh presenter below receives.
            Provider updateUseCaseProvider = popularChannelUpdateUseCaseProvider = DoubleCheck.provider(PopularChannelUpdateUseCase_Factory.create(DaggerUserComponent.this.popularChannelRepositoryProvider,
                    provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
            // The refresh presenter takes all four use cases. The header manager and the channel
            // presenter below both receive this one cached refresh presenter.
            popularRefreshPresenterProvider = DoubleCheck.provider(PopularRefreshPresenter_Factory.create(popularChannelReadCacheUseCaseProvider,
                    popularChannelRefreshUseCaseProvider, popularChannelLoadMoreUseCaseProvider, updateUseCaseProvider));
            // The context comes from the channel module, so the ad listener, action helper, layout
            // manager, item decoration and list view all use the context the module was built
            // with.
            Provider contextProvider = provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            // The header manager shares the channel data and context with the presenter, so both
            // see the same module-supplied values.
            Provider refreshHeaderManagerProvider = popularChannelRefreshHeaderManagerProvider = DoubleCheck.provider(PopularChannelRefreshHeaderManager_Factory.create(popularRefreshPresenterProvider,
                    provideChannelDataProvider, contextProvider));
            popularChannelPresenterProvider = DoubleCheck.provider(PopularChannelPresenter_Factory.create(provideChannelDataProvider,
                    channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider,
                    decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider,
                    popularRefreshPresenterProvider, refreshHeaderManagerProvider));
            // Refresh data also comes from the channel module and is used only by the action
            // helper.
            provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The listener takes the presenter provider rather than a presenter, so it resolves to
            // the same cached presenter as the fragment and the adapter.
            Provider adFeedBackProvider = adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider,
                    (Provider) popularChannelPresenterProvider));
            actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider,
                    provideContextProvider, adFeedBackProvider));
            Provider adReportProvider = advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            // The adapter gets the same presenter as the fragment, through the cached provider.
            newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider,
                    adReportProvider, (Provider) popularChannelPresenterProvider));
            // The layout manager and the item decoration are built from the module context. The
            // item animator takes no inputs.
            provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
            provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
            Provider itemDecorationProvider = provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
            // The list view receives the same cached adapter that injectNewsAdapter sets on the
            // fragment, so the view and the fragment hold one adapter.
            newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider,
                    (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider,
                    provideItemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(PopularChannelFragment fragment) {
            injectPopularChannelFragment(fragment);
        }

        /**
         * This sets the presenter, list view and adapter on the fragment and returns the same
         * fragment. Injecting again through the same component reuses the cached objects instead
         * of creating new ones.
         */
        public final PopularChannelFragment injectPopularChannelFragment(PopularChannelFragment instance) {
            // The presenter provider is cached, so the presenter set here is the same object the
            // adapter and the ad feedback listener received, and all three act on one presenter.
            BaseChannelFragment_MembersInjector.injectPresenter(instance, popularChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }
    }

    /**
     * The private constructor means a Builder can only be obtained inside this class.
     */
    public static final class Builder {
        private Builder() {}

        /**
         * Each call creates a separate component with its own state.
         */
        public UserComponent build() {
            return new DaggerUserComponent(this);
        }
    }
}
