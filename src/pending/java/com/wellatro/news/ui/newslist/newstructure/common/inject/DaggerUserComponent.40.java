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
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaiXunChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaixunRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaixunRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalListViewChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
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
     * Repository provider shared by every channel component created from this instance. The
     * channel component's initialize copies its value, so it must be set before any
     * KuaiXunChannelComponentImpl is initialized.
     */
    public Provider<KuaixunChannelRepository> kuaixunChannelRepositoryProvider;

    /**
     * Kuaixun channel graph. Call initialize once with a non-null ChannelModule before inject;
     * until then every provider field is null and inject throws NullPointerException.
     */
    public final class KuaiXunChannelComponentImpl implements KuaiXunChannelComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<KuaiXunChannelPresenter> kuaiXunChannelPresenterProvider;
        public Provider<KuaixunChannelLoadMoreUseCase> kuaixunChannelLoadMoreUseCaseProvider;
        public Provider<KuaixunChannelReadCacheUseCase> kuaixunChannelReadCacheUseCaseProvider;
        public Provider<KuaixunChannelRefreshUseCase> kuaixunChannelRefreshUseCaseProvider;
        public KuaixunChannelTransformerModule kuaixunChannelTransformerModule;
        public Provider<KuaixunChannelUpdateUseCase> kuaixunChannelUpdateUseCaseProvider;
        public Provider<KuaixunRefreshPresenter> kuaixunRefreshPresenterProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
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
         * Calling this again replaces every provider, so instances cached by the earlier providers
         * are dropped and later injections get new ones.
         */
        public final void initialize(final ChannelModule channelModule) {
            this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule = Preconditions.checkNotNull(channelModule)));
            // A new SchedulerModule per component instance, so these scheduler providers are not
            // shared with any other component.
            this.schedulerModule = new SchedulerModule();
            // DoubleCheck wraps each binding so that every get() on this component returns the
            // same instance, built on first use.
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule));
            // Providers are passed by their current field value. This outer repository provider
            // must already be set when initialize runs, because assigning it later does not reach
            // factories built here.
            this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create(DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideUiSchedulerProvider));
            // Order rule for this method: each provider field must be assigned before any create
            // call that takes it. Otherwise the factory receives null and fails only on the first
            // get().
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(this.schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider));
            this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(this.channelModule, this.provideUiSchedulerProvider));
            this.kuaixunChannelTransformerModule = new KuaixunChannelTransformerModule();
            this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(this.kuaixunChannelTransformerModule, this.provideChannelDataProvider));
            // The read cache, refresh, load more and update use cases all share the outer
            // repository and the same IO and UI schedulers. Each takes its own transformer set
            // built just above it.
            this.kuaixunChannelReadCacheUseCaseProvider = DoubleCheck.provider(KuaixunChannelReadCacheUseCase_Factory.create(DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider, this.provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(this.kuaixunChannelTransformerModule, this.provideChannelDataProvider));
            this.kuaixunChannelRefreshUseCaseProvider = DoubleCheck.provider(KuaixunChannelRefreshUseCase_Factory.create(DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider, this.provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(this.kuaixunChannelTransformerModule, this.provideChannelDataProvider));
            this.kuaixunChannelLoadMoreUseCaseProvider = DoubleCheck.provider(KuaixunChannelLoadMoreUseCase_Factory.create(DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider, this.provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(KuaixunChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(this.kuaixunChannelTransformerModule, this.provideChannelDataProvider));
            this.kuaixunChannelUpdateUseCaseProvider = DoubleCheck.provider(KuaixunChannelUpdateUseCase_Factory.create(DaggerUserComponent.this.kuaixunChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider, this.provideUpdateUseCaseTransformerProvider));
            // The refresh presenter needs all four use cases, so it is built after the last of
            // them.
            this.kuaixunRefreshPresenterProvider = DoubleCheck.provider(KuaixunRefreshPresenter_Factory.create(this.kuaixunChannelReadCacheUseCaseProvider, this.kuaixunChannelRefreshUseCaseProvider, this.kuaixunChannelLoadMoreUseCaseProvider, this.kuaixunChannelUpdateUseCaseProvider));
            this.kuaiXunChannelPresenterProvider = DoubleCheck.provider(KuaiXunChannelPresenter_Factory.create(this.provideChannelDataProvider, this.channelBookStateChangeUseCaseProvider, this.increaseRefCountUseCaseProvider, this.decreaseRefCountUseCaseProvider, this.provideReportViewedIdsInNewsListUseCaseProvider, this.kuaixunRefreshPresenterProvider));
            this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            // The raw cast passes the presenter provider where the factory declares another
            // parameter type. Generics are not checked, so a type mismatch shows up as
            // ClassCastException only when the value is used.
            this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(this.provideContextProvider, (Provider) this.kuaiXunChannelPresenterProvider));
            this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(this.provideRefreshDataProvider, this.provideContextProvider, this.adFeedBackListenerImplProvider));
            // Takes no dependencies, but is still wrapped so the adapter gets one shared instance.
            this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(this.actionHelperRelatedDataProvider, this.advertisementReportProvider, (Provider) this.kuaiXunChannelPresenterProvider));
            this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListUnDeclarations_ProvideLayoutManagerFactory.create(this.provideContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListUnDeclarations_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider = DoubleCheck.provider(NewsListUnDeclarations_ProvideItemDecorationFactory.create(this.provideContextProvider));
            // The list view receives the same adapter instance that injectNewsAdapter later hands
            // to the fragment, because both read one DoubleCheck provider.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(this.provideContextProvider, (Provider) this.newRecyclerViewAdapterProvider, this.provideLayoutManagerProvider, this.provideItemAnimatorProvider, this.provideItemDecorationProvider));
        }

        @Override
        public void inject(KuaiXunChannelFragment kuaiXunChannelFragment) {
            injectKuaiXunChannelFragment(kuaiXunChannelFragment);
        }

        /**
         * Sets the presenter, the list view and the adapter on the fragment, then returns that
         * same fragment.
         */
        public final KuaiXunChannelFragment injectKuaiXunChannelFragment(KuaiXunChannelFragment kuaiXunChannelFragment) {
            // The first get() on each provider builds the instance with its whole dependency
            // chain. A second fragment injected by this component therefore shares the presenter,
            // list view and adapter with the first.
            BaseChannelFragment_MembersInjector.injectPresenter(kuaiXunChannelFragment, this.kuaiXunChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(kuaiXunChannelFragment, this.newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(kuaiXunChannelFragment, this.newRecyclerViewAdapterProvider.get());
            return kuaiXunChannelFragment;
        }
    }

    /**
     * Normal channel graph with the same provider layout, plus its own NormalChannelRepository
     * provider and a get-list use case with its transformer set.
     */
    public final class NormalListViewChannelComponentImpl implements NormalListViewChannelComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<NormalChannelPresenter> normalChannelPresenterProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public NormalChannelTransformerModule normalChannelTransformerModule;
        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Context> provideContextProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public SchedulerModule schedulerModule;

        /**
         * Private, so only the enclosing class creates it. initialize runs in the constructor, so
         * the providers are set as soon as the object exists.
         */
        private NormalListViewChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }
    }
}
