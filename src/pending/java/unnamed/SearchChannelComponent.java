/*
 * Dagger-style component that wires the search channel screen. initialize links memoized providers
 * into a graph, and injectFragment hands five finished objects to a SearchChannelFragment. Each
 * provider is wrapped in DoubleCheck, so within one component every dependency is built lazily on
 * its first get() and then shared. For example, the refresh, load-more and card use cases all
 * receive one and the same repository. The Builder requires a KeywordModule and supplies default
 * scheduler and transformer modules.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.RecommendChannelDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.RecommendChannelDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelsView;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelsView_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RecommendChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RecommendChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.FetchTwoColumnHotWordChannelUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.FetchTwoColumnHotWordChannelUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

public final class SearchChannelComponent implements SearchChannelComponent2 {
    /**
     * Every field is assigned once in initialize; fields that injectFragment never reads still
     * serve as inputs to other providers.
     */
    public Provider<Context> context;
    public Provider<Scheduler> ioScheduler;
    public Provider<KeywordData> keywordData;
    public Provider<KeywordRefreshPresenter> keywordRefreshPresenter;
    public Provider<Scheduler> mainScheduler;
    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCase;
    public Provider<RepositoryProvider2> presenterSource;
    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCase;
    public Provider<ImpressionTracker> impressionTracker;
    public Provider<RefreshData> refreshData;
    public Provider<ScrollVisibilityTracker> scrollVisibilityTracker;
    public Provider<AdFeedBackListenerImpl> advertisementCardHelper;
    public Provider<ActionHelperRelatedData> advertisementDelegate;
    public Provider<ChannelDiff2> channelDiff;
    public Provider<VideoLiveListAdapter> newsAdapter;
    public Provider<RecyclerView.LayoutManager> layoutManager;
    public Provider<RecyclerView.ItemAnimator> itemAnimator;
    public Provider<RecyclerView.ItemDecoration> itemDecoration;
    public Provider<NewsRecyclerViewV2> newsRecyclerView;
    public Provider<EmptyViewWithRecommendChannelsView> emptyView;
    public Provider<EmptyViewWithRecommendChannelPresenter> emptyViewPresenter;
    public Provider<GenericCardRepositoryHelper> cardRepositoryHelper;
    public Provider<CardRepository2> repository;
    public Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> transformers;
    public Provider<CardRefreshUseCase5> transformerSource;
    public Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> secondaryTransformers;
    public Provider<CardLoadMoreUseCase> secondarySource;
    public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> cardTransformers;
    public Provider<CardUseCase2> cardSource;
    public Provider<SearchChannelPresenter> searchChannelPresenter;
    public Provider<RecommendChannelDataSource> dataSource;
    public Provider<RecommendChannelRepository> recommendRepository;
    public Provider<FetchTwoColumnHotWordChannelUseCase> fetchUseCase;

    public SearchChannelComponent(Builder builder) {
        // build() fills in the default modules before reaching this constructor.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SearchChannelFragment fragment) {
        injectFragment(fragment);
    }

    public final void initialize(Builder builder) {
        // Order in this method matters: a field must be assigned before any later line passes it
        // to another factory, otherwise its current value of null is what gets passed. keywordData
        // comes first because both transformer sets and the presenter use it.
        this.keywordData = DoubleCheck.provider(KeywordData_Factory.create(Builder.getSearchModule(builder)));
        this.presenterSource = DoubleCheck.provider(SingletonFactory2.getInstance());
        this.cardRepositoryHelper = DoubleCheck.provider(GenericCardRepositoryHelperFactory4.create(Builder.getSearchModule(builder)));
        // One repository, built from presenterSource and cardRepositoryHelper, is shared by all
        // three card use cases and both ref-count use cases.
        this.repository = DoubleCheck.provider(RepositoryProviderFactory.create(this.presenterSource, this.cardRepositoryHelper));
        // The I/O and main schedulers both come from the SchedulerModule and are passed to every
        // use case below.
        this.ioScheduler = DoubleCheck.provider(SchedulerFactory.create(Builder.getCacheModule(builder)));
        this.mainScheduler = DoubleCheck.provider(SchedulerFactory2.create(Builder.getCacheModule(builder)));
        this.transformers = DoubleCheck.provider(KeywordTransformerFactory2.create(Builder.getPresenterModule(builder), this.keywordData));
        // Refresh chain: repository, schedulers and the first keyword transformer set.
        this.transformerSource = DoubleCheck.provider(SchedulerPresenterFactory.create(this.repository, this.ioScheduler, this.mainScheduler, this.transformers));
        this.secondaryTransformers = DoubleCheck.provider(KeywordTransformerFactory.create(Builder.getPresenterModule(builder), this.keywordData));
        // Load-more chain: same inputs as the refresh chain, but with the second keyword
        // transformer set.
        this.secondarySource = DoubleCheck.provider(PresenterFactory5.create(this.repository, this.ioScheduler, this.mainScheduler, this.secondaryTransformers));
        this.cardTransformers = DoubleCheck.provider(CardTransformerFactory2.create(Builder.getPresenterModule(builder)));
        // Card chain: its transformers operate on FlaggedItemList<Card> instead of
        // ChannelCardList.
        this.cardSource = DoubleCheck.provider(CardPresenterFactory4.create(this.repository, this.ioScheduler, this.mainScheduler, this.cardTransformers));
        // Combines the refresh, load-more and card use cases into a single presenter.
        this.keywordRefreshPresenter = DoubleCheck.provider(KeywordRefreshPresenterFactory.create(this.transformerSource, this.secondarySource, this.cardSource));
        this.increaseRefCountUseCase = DoubleCheck.provider(ChannelLoadUseCaseFactory.create(this.repository, this.ioScheduler, this.mainScheduler));
        this.decreaseRefCountUseCase = DoubleCheck.provider(ComponentFactory3.create(this.repository, this.ioScheduler, this.mainScheduler));
        // The trackers take only the main scheduler.
        this.impressionTracker = DoubleCheck.provider(ImpressionTrackerFactory.create(this.mainScheduler));
        this.scrollVisibilityTracker = DoubleCheck.provider(ScrollVisibilityTrackerFactory.create(this.mainScheduler));
        // Gathers keyword data, the refresh presenter, both ref-count use cases and both trackers;
        // it has to be set before the advertisement helper and the adapter, which both take it.
        this.searchChannelPresenter = DoubleCheck.provider(SearchChannelPresenterFactory.create(this.keywordData, this.keywordRefreshPresenter, this.increaseRefCountUseCase, this.decreaseRefCountUseCase, this.impressionTracker, this.scrollVisibilityTracker));
        // Context and refresh data come from the KeywordModule, like keywordData.
        this.context = DoubleCheck.provider(ContextFactory8.create(Builder.getSearchModule(builder)));
        this.refreshData = DoubleCheck.provider(RefreshDataFactory.create(Builder.getSearchModule(builder)));
        this.advertisementCardHelper = DoubleCheck.provider(ChannelViewModelFactory.create(this.context, this.searchChannelPresenter));
        // The delegate depends on refreshData, context and the helper just created.
        this.advertisementDelegate = DoubleCheck.provider(ChannelAdapterFactory.create(this.refreshData, this.context, this.advertisementCardHelper));
        this.channelDiff = DoubleCheck.provider(ChannelDiffFactory.getInstance());
        // The adapter takes the same presenter instance that injectFragment later gives to the
        // fragment.
        this.newsAdapter = DoubleCheck.provider(VideoLiveListAdapterFactory.create(this.advertisementDelegate, this.channelDiff, this.searchChannelPresenter));
        // The layout manager needs the adapter, so it comes after it.
        this.layoutManager = DoubleCheck.provider(LayoutManagerProvider2.create(this.context, this.newsAdapter));
        this.itemAnimator = DoubleCheck.provider(DefaultItemAnimatorProvider.getInstance());
        this.itemDecoration = DoubleCheck.provider(ItemDecorationFactory3.create(this.context));
        // The recycler view is assembled from the same adapter instance that is also injected
        // separately.
        this.newsRecyclerView = DoubleCheck.provider(NewsRecyclerViewFactory.create(this.context, this.newsAdapter, this.layoutManager, this.itemAnimator, this.itemDecoration));
        // The empty view needs only context; its presenter chain runs data source → repository →
        // fetch use case (with both schedulers) → presenter.
        this.emptyView = DoubleCheck.provider(EmptyViewWithRecommendChannelsView_Factory.create(this.context));
        this.dataSource = DoubleCheck.provider(RecommendChannelDataSource_Factory.create());
        this.recommendRepository = DoubleCheck.provider(RecommendChannelRepository_Factory.create(this.dataSource));
        this.fetchUseCase = DoubleCheck.provider(FetchTwoColumnHotWordChannelUseCase_Factory.create(this.recommendRepository, this.ioScheduler, this.mainScheduler));
        this.emptyViewPresenter = DoubleCheck.provider(EmptyViewWithRecommendChannelPresenter_Factory.create(this.fetchUseCase));
    }

    /**
     * The first get() on each provider builds its transitive dependencies. Injecting again through
     * the same component yields the same instances, and the passed fragment is returned.
     */
    public final SearchChannelFragment injectFragment(SearchChannelFragment instance) {
        SearchChannelFragmentInjector.injectPresenter(instance, this.searchChannelPresenter.get());
        SearchChannelFragmentInjector.injectNewsListView(instance, this.newsRecyclerView.get());
        SearchChannelFragmentInjector.injectNewsAdapter(instance, this.newsAdapter.get());
        SearchChannelFragmentInjector.injectEmptyView(instance, this.emptyView.get());
        SearchChannelFragmentInjector.injectEmptyViewPresenter(instance, this.emptyViewPresenter.get());
        return instance;
    }

    public static final class Builder {
        /**
         * Only searchModule has a setter; the other two modules are created by build() unless they
         * are assigned directly.
         */
        public KeywordModule searchModule;
        public SchedulerModule cacheModule;
        public KeywordTransformersModule presenterModule;

        public Builder() {
        }

        /**
         * Static accessors that initialize uses to read the chosen modules.
         */
        public static KeywordModule getSearchModule(Builder builder) {
            return builder.searchModule;
        }

        public static SchedulerModule getCacheModule(Builder builder) {
            return builder.cacheModule;
        }

        public static KeywordTransformersModule getPresenterModule(Builder builder) {
            return builder.presenterModule;
        }

        public Builder setSearchModule(KeywordModule searchModule) {
            this.searchModule = NullChecks.checkNotNull(searchModule);
            // Returns the builder so calls can be chained.
            return this;
        }

        public SearchChannelComponent2 build() {
            // A missing KeywordModule fails fast with an IllegalStateException naming the module
            // class.
            if (this.searchModule == null) {
                throw new IllegalStateException(KeywordModule.class.getCanonicalName() + " must be set");
            }
            if (this.cacheModule == null) {
                // Default modules are created fresh for each build, not shared across components.
                this.cacheModule = new SchedulerModule();
            }
            if (this.presenterModule == null) {
                this.presenterModule = new KeywordTransformersModule();
            }
            return new SearchChannelComponent(this);
        }
    }
}
