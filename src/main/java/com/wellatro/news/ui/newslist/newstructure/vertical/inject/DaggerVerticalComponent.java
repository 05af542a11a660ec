/*
 * Builds and holds the object graph for the vertical news list screen, and fills a
 * VerticalFragment's fields from it. The builder takes a required VerticalModule plus scheduler
 * and transformer modules. initialize wires one memoized provider per dependency, and each factory
 * receives the providers it needs. Data flows from the data source and repository through the
 * refresh, load-more and update use cases into the presenters. The context, refresh data and
 * presenter then feed the ad-feedback listener, adapter and list view. initialize must finish
 * before inject is called, because inject reads the providers it assigns.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.inject;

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
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalDataSource;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalRepository;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalFragment;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter_Factory;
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

/**
 * Each public provider field is assigned once by initialize and wraps a factory in DoubleCheck.
 * The first get on a field creates the object, and every later get on this component returns that
 * same instance.
 */
public final class DaggerVerticalComponent implements VerticalComponent {
    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public Provider<Context> provideContextProvider;

    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    /**
     * The three transformer-set providers are told apart only by which field initialize passes to
     * each use-case factory. The refresh and load-more fields even share one element type, so
     * swapping them would silently give a use case the wrong chain.
     */
    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            provideLoadMoreUseCaseTransformerProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            provideRefreshUseCaseTransformerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
            provideUpdateUseCaseTransformerProvider;

    public Provider<VerticalData> provideVerticalDataProvider;

    public Provider<VerticalDataSource> verticalDataSourceProvider;

    public Provider<VerticalLoadMoreUseCase> verticalLoadMoreUseCaseProvider;

    public Provider<VerticalPresenter> verticalPresenterProvider;

    public Provider<VerticalRefreshPresenter> verticalRefreshPresenterProvider;

    public Provider<VerticalRefreshUseCase> verticalRefreshUseCaseProvider;

    public Provider<VerticalRepository> verticalRepositoryProvider;

    public Provider<VerticalUpdateUseCase> verticalUpdateUseCaseProvider;

    /**
     * Private so that components come only from Builder.build, which has already checked or
     * defaulted every module that initialize reads.
     */
    private DaggerVerticalComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns the providers in dependency order. A factory's create captures the provider fields
     * it is given at that moment, so each field must be set before any later line passes it;
     * moving a line above its inputs would hand a factory null. The module methods behind these
     * factories run only when a provider's get is first called, not here.
     */
    public final void initialize(final Builder builder) {
        // Module-backed bindings read builder.verticalModule, which build guarantees is non-null.
        this.provideVerticalDataProvider =
                DoubleCheck.provider(VerticalModule_ProvideVerticalDataFactory.create(builder.verticalModule));
        this.verticalDataSourceProvider = DoubleCheck.provider(VerticalDataSource_Factory.create());
        this.provideGenericRepositoryHelperProvider = DoubleCheck.provider(VerticalModule_ProvideGenericRepositoryHelperFactory.create(builder.verticalModule));
        // The repository depends on the data source and helper providers assigned just above.
        // Every use case below receives this same memoized provider, so all of them share one
        // repository instance.
        this.verticalRepositoryProvider = DoubleCheck.provider(VerticalRepository_Factory.create(verticalDataSourceProvider, provideGenericRepositoryHelperProvider));
        // The io and ui schedulers come from schedulerModule, which build supplies by default when
        // it is absent; every use case below receives both.
        this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
        this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
        // This is the only transformer set that depends on another binding, the VerticalData
        // provider, so it must be assigned after provideVerticalDataProvider.
        this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(VerticalTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(builder.verticalTransformerModule, provideVerticalDataProvider));
        this.verticalRefreshUseCaseProvider = DoubleCheck.provider(VerticalRefreshUseCase_Factory.create(verticalRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
        this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(VerticalTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(builder.verticalTransformerModule));
        this.verticalLoadMoreUseCaseProvider = DoubleCheck.provider(VerticalLoadMoreUseCase_Factory.create(verticalRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
        this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(VerticalTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(builder.verticalTransformerModule));
        this.verticalUpdateUseCaseProvider = DoubleCheck.provider(VerticalUpdateUseCase_Factory.create(verticalRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
        // The refresh presenter takes all three list use cases, so their providers must already be
        // assigned.
        this.verticalRefreshPresenterProvider = DoubleCheck.provider(VerticalRefreshPresenter_Factory.create(verticalRefreshUseCaseProvider, verticalLoadMoreUseCaseProvider, verticalUpdateUseCaseProvider));
        // The reference-count use cases reuse the same repository and scheduler providers as the
        // list use cases.
        this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) verticalRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) verticalRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        // The presenter needs the VerticalData binding, the refresh presenter and both
        // reference-count use cases, all assigned above.
        this.verticalPresenterProvider = DoubleCheck.provider(VerticalPresenter_Factory.create(provideVerticalDataProvider, verticalRefreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider));
        this.provideContextProvider = DoubleCheck.provider(VerticalModule_ProvideContextFactory.create(builder.verticalModule));
        this.provideRefreshDataProvider = DoubleCheck.provider(VerticalModule_ProvideRefreshDataFactory.create(builder.verticalModule));
        // The presenter provider is passed here and again to the adapter. Because it is memoized,
        // the ad-feedback listener, the adapter and the fragment all get one presenter instance.
        this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) verticalPresenterProvider));
        this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
        this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
        this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) verticalPresenterProvider));
        // The layout manager, item animator and item decoration come from the shared news-list
        // declarations. Together with the adapter, they are the inputs of the list view factory on
        // the last line.
        this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
        this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
        this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
        this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }

    @Override
    public void inject(VerticalFragment verticalFragment) {
        injectVerticalFragment(verticalFragment);
    }

    /**
     * Sets the presenter, list view and adapter on the fragment, in that order, each from its
     * memoized provider. Repeated injections on the same component hand out the same three
     * instances. The first call triggers construction of their whole dependency chain.
     */
    public final VerticalFragment injectVerticalFragment(VerticalFragment instance) {
        VerticalFragment_MembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
        VerticalFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
        VerticalFragment_MembersInjector.injectNewsListViewAdapter(instance, newRecyclerViewAdapterProvider.get());
        return instance;
    }

    /**
     * Collects modules before build. The fields are public and may be set directly, and build
     * reads whatever they hold at that point.
     */
    public static final class Builder {
        public SchedulerModule schedulerModule;

        public VerticalModule verticalModule;

        public VerticalTransformerModule verticalTransformerModule;

        private Builder() {
        }

        /**
         * Rejects a missing VerticalModule with an IllegalStateException naming the module class,
         * because its context and VerticalData have no default. The scheduler and transformer
         * modules are built with no-argument constructors whenever they are null, including when
         * null was set through the public fields.
         */
        public VerticalComponent build() {
            if (verticalModule == null) {
                throw new IllegalStateException(VerticalModule.class.getCanonicalName() + " must be set");
            }
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            if (verticalTransformerModule == null) {
                this.verticalTransformerModule = new VerticalTransformerModule();
            }
            return new DaggerVerticalComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException, so the failure points at this call
         * rather than surfacing later in build.
         */
        public Builder verticalModule(VerticalModule verticalModule) {
            this.verticalModule = Preconditions.checkNotNull(verticalModule);
            return this;
        }
    }
}
