/*
 * Dagger component that builds the search channel screen's object graph and injects it into
 * SearchChannelFragment. The builder requires a KeywordModule and creates default scheduler and
 * keyword-transformer modules. initialize then wires one provider per binding, each wrapped in
 * DoubleCheck, so every binding yields one cached instance for the life of this component.
 * Providers are created in dependency order: keyword data, repositories and schedulers first, then
 * use cases, presenters, the adapter and finally the recycler view. injectFragment pulls the
 * presenter, list view, adapter, empty view and empty-view presenter into the fragment.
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

/**
 * Can only be built through builder(), and each built instance owns its own set of cached
 * providers.
 */
public final class DaggerSearchChannelComponent implements SearchChannelComponent3 {

    /**
     * Keyword data from the keyword module, shared by both result-transformer sets and the search
     * presenter.
     */
    public Provider<KeywordData> keywordDataProvider;
    public Provider<ChannelNewsListRepository2> channelNewsListRepositoryProvider;
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    /**
     * Card repository built from the channel news list repository and the generic card repository
     * helper; the refresh, load-more, card and ref-count use cases all read from it.
     */
    public Provider<CardRepository2> cardRepositoryProvider;
    /**
     * The IO and main schedulers come from the scheduler module; use cases get both, while the
     * trackers get only the main one.
     */
    public Provider<Scheduler> ioSchedulerProvider;
    public Provider<Scheduler> mainSchedulerProvider;
    public Provider<Set<ObservableTransformer<CardListResult, CardListResult>>> loadMoreTransformersProvider;
    public Provider<CardRefreshUseCase5> refreshUseCaseProvider;
    public Provider<Set<ObservableTransformer<CardListResult, CardListResult>>> refreshTransformersProvider;
    public Provider<CardLoadMoreUseCase> loadMoreUseCaseProvider;
    public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>>
            cardTransformersProvider;
    public Provider<CardUseCase2> cardUseCaseProvider;
    public Provider<KeywordRefreshPresenter> keywordRefreshPresenterProvider;
    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
    public Provider<ImpressionTracker> impressionTrackerProvider;
    public Provider<ScrollVisibilityTracker> scrollVisibilityTrackerProvider;
    public Provider<SearchChannelPresenter> searchChannelPresenterProvider;
    public Provider<Context> contextProvider;
    public Provider<RecommendChannelDataSource> recommendChannelDataSourceProvider;
    public Provider<RecommendChannelRepository> recommendChannelRepositoryProvider;
    public Provider<FetchTwoColumnHotWordChannelUseCase> fetchTwoColumnHotWordChannelUseCaseProvider;
    public Provider<EmptyViewWithRecommendChannelsView> emptyViewProvider;
    public Provider<EmptyViewWithRecommendChannelPresenter> emptyViewPresenterProvider;
    public Provider<RefreshData> refreshDataProvider;
    public Provider<AdFeedBackListenerImpl> advertisementCardHelperProvider;
    public Provider<ActionHelperRelatedData> advertisementDelegateProvider;
    public Provider<CardListener> cardListenerProvider;
    public Provider<CardListAdapter> cardListAdapterProvider;
    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
    public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

    /**
     * Private so that construction goes through Builder.build, which checks and fills in the
     * modules before initialize runs.
     */
    private DaggerSearchChannelComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SearchChannelFragment fragment) {
        // The fragment returned by injectFragment is dropped here.
        injectFragment(fragment);
    }

    /**
     * The order of assignments matters: each line passes earlier provider fields to its factory by
     * value, so a field read before it is assigned would hand that factory null.
     */
    public final void initialize(final Builder builder) {
        // DoubleCheck.of makes get() build the object on the first call and return that same
        // object afterwards, so every binding is a singleton for this component.
        this.keywordDataProvider = DoubleCheck.of(KeywordDataFactory.create(builder.keywordModule));
        // This repository factory takes no inputs.
        this.channelNewsListRepositoryProvider = DoubleCheck.of(SingletonFactory2.create());
        this.genericCardRepositoryHelperProvider =
                DoubleCheck.of(GenericCardRepositoryHelperFactory4.create(builder.keywordModule));
        // Reads the two providers above, so it must come after them.
        this.cardRepositoryProvider =
                DoubleCheck.of(
                        RepositoryProviderFactory.create(
                                channelNewsListRepositoryProvider, genericCardRepositoryHelperProvider));
        this.ioSchedulerProvider =
                DoubleCheck.of(SchedulerFactory.create(builder.schedulerModule));
        this.mainSchedulerProvider =
                DoubleCheck.of(SchedulerFactory2.create(builder.schedulerModule));
        // Both result-transformer sets come from the keyword transformers module combined with the
        // keyword data.
        this.loadMoreTransformersProvider =
                DoubleCheck.of(
                        KeywordTransformerFactory2.create(
                                builder.keywordTransformersModule, keywordDataProvider));
        // Each card-list use case combines the card repository, both schedulers and one
        // transformer set.
        this.refreshUseCaseProvider =
                DoubleCheck.of(
                        SchedulerPresenterFactory.create(
                                cardRepositoryProvider,
                                ioSchedulerProvider,
                                mainSchedulerProvider,
                                loadMoreTransformersProvider));
        this.refreshTransformersProvider =
                DoubleCheck.of(
                        KeywordTransformerFactory.create(
                                builder.keywordTransformersModule, keywordDataProvider));
        this.loadMoreUseCaseProvider =
                DoubleCheck.of(
                        PresenterFactory5.create(
                                cardRepositoryProvider,
                                ioSchedulerProvider,
                                mainSchedulerProvider,
                                refreshTransformersProvider));
        // Card transformers work on flagged card lists rather than card list results, and need
        // only the transformers module.
        this.cardTransformersProvider =
                DoubleCheck.of(CardTransformersFactory.create(builder.keywordTransformersModule));
        this.cardUseCaseProvider =
                DoubleCheck.of(
                        CardPresenterFactory4.create(
                                cardRepositoryProvider,
                                ioSchedulerProvider,
                                mainSchedulerProvider,
                                cardTransformersProvider));
        // The keyword refresh presenter gets the refresh, load-more and card use cases;
        // KeywordRefreshPresenterFactory resolves each one once.
        this.keywordRefreshPresenterProvider =
                DoubleCheck.of(
                        KeywordRefreshPresenterFactory.create(
                                refreshUseCaseProvider, loadMoreUseCaseProvider, cardUseCaseProvider));
        // The raw Provider cast skips generic type checking so the card repository provider fits
        // the ref-count factory's parameter type; the same cast appears further down for the
        // presenter and adapter.
        this.increaseRefCountUseCaseProvider =
                DoubleCheck.of(
                        ChannelLoadUseCaseFactory.create(
                                (Provider) cardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
        this.decreaseRefCountUseCaseProvider =
                DoubleCheck.of(
                        ComponentFactory3.create(
                                (Provider) cardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
        // The impression and scroll-visibility trackers depend only on the main scheduler.
        this.impressionTrackerProvider =
                DoubleCheck.of(ImpressionTrackerFactory.create(mainSchedulerProvider));
        this.scrollVisibilityTrackerProvider =
                DoubleCheck.of(ScrollVisibilityTrackerFactory.create(mainSchedulerProvider));
        // The search presenter joins the keyword data, the keyword refresh presenter, both
        // ref-count use cases and both trackers; the fragment, the ad feedback helper and the
        // adapter factory all get this one cached provider.
        this.searchChannelPresenterProvider =
                DoubleCheck.of(
                        SearchChannelPresenterFactory.create(
                                keywordDataProvider,
                                keywordRefreshPresenterProvider,
                                increaseRefCountUseCaseProvider,
                                decreaseRefCountUseCaseProvider,
                                impressionTrackerProvider,
                                scrollVisibilityTrackerProvider));
        // Context is also taken from the keyword module; together with the keyword data, the card
        // repository helper and the refresh data, this is why build has no default for that
        // module.
        this.contextProvider = DoubleCheck.of(ContextFactory8.create(builder.keywordModule));
        // Recommended-channel chain for the empty view: the data source feeds the repository,
        // which feeds the two-column hot-word use case running on the IO and main schedulers.
        this.recommendChannelDataSourceProvider =
                DoubleCheck.of(RecommendChannelDataSource_Factory.create());
        this.recommendChannelRepositoryProvider =
                DoubleCheck.of(RecommendChannelRepository_Factory.create(recommendChannelDataSourceProvider));
        this.fetchTwoColumnHotWordChannelUseCaseProvider =
                DoubleCheck.of(
                        FetchTwoColumnHotWordChannelUseCase_Factory.create(
                                recommendChannelRepositoryProvider,
                                ioSchedulerProvider,
                                mainSchedulerProvider));
        // The empty view needs only the context, and its presenter needs only the hot-word use
        // case.
        this.emptyViewProvider =
                DoubleCheck.of(EmptyViewWithRecommendChannelsView_Factory.create(contextProvider));
        this.emptyViewPresenterProvider =
                DoubleCheck.of(
                        EmptyViewWithRecommendChannelPresenter_Factory.create(
                                fetchTwoColumnHotWordChannelUseCaseProvider));
        // Refresh data from the keyword module feeds the advertisement delegate below.
        this.refreshDataProvider =
                DoubleCheck.of(RefreshDataFactory.create(builder.keywordModule));
        // The ad feedback helper is built from the context and the search presenter.
        this.advertisementCardHelperProvider =
                DoubleCheck.of(
                        CardRefreshPresenterFactory.create(
                                contextProvider, (Provider) searchChannelPresenterProvider));
        this.advertisementDelegateProvider =
                DoubleCheck.of(
                        RefreshPresenterFactory7.create(
                                refreshDataProvider, contextProvider, advertisementCardHelperProvider));
        // This card listener factory takes no inputs.
        this.cardListenerProvider = DoubleCheck.of(SingletonFactory3.create());
        // The adapter combines the advertisement delegate, the card listener and the search
        // presenter.
        this.cardListAdapterProvider =
                DoubleCheck.of(
                        ChannelAdapterFactory.create(
                                advertisementDelegateProvider,
                                cardListenerProvider,
                                (Provider) searchChannelPresenterProvider));
        // The layout manager, item animator and item decoration do not depend on keyword data;
        // only the decoration needs the context.
        this.layoutManagerProvider =
                DoubleCheck.of(LayoutManagerProvider.create());
        this.itemAnimatorProvider = DoubleCheck.of(ItemAnimatorFactory.create());
        this.itemDecorationProvider = DoubleCheck.of(ItemDecorationProvider.create(contextProvider));
        // Assigned last because it reads the adapter, layout manager, animator and decoration
        // providers, all of which must already be set.
        this.newsRecyclerViewProvider =
                DoubleCheck.of(
                        NewsRecyclerViewFactory.create(
                                contextProvider,
                                (Provider) cardListAdapterProvider,
                                layoutManagerProvider,
                                itemAnimatorProvider,
                                itemDecorationProvider));
    }

    /**
     * The first injection creates each needed binding through get(); a second injection with the
     * same component gets the same presenter, views and adapter objects, because of the
     * DoubleCheck wrapping.
     */
    public final SearchChannelFragment injectFragment(SearchChannelFragment instance) {
        SearchChannelFragmentInjector.injectPresenter(
                instance, searchChannelPresenterProvider.get());
        SearchChannelFragmentInjector.injectNewsListView(instance, newsRecyclerViewProvider.get());
        // The adapter comes from the same cached provider that was handed to the recycler view
        // factory.
        SearchChannelFragmentInjector.injectNewsAdapter(instance, cardListAdapterProvider.get());
        SearchChannelFragmentInjector.injectEmptyView(instance, emptyViewProvider.get());
        SearchChannelFragmentInjector.injectEmptyViewPresenter(
                instance, emptyViewPresenterProvider.get());
        return instance;
    }

    /**
     * Collects the modules for one component. Only the keyword module has a setter, so the
     * scheduler and transformer modules always take their defaults.
     */
    public static final class Builder {
        private KeywordModule keywordModule;
        private SchedulerModule schedulerModule;
        private KeywordTransformersModule keywordTransformersModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when no keyword module was given; the other two modules are
         * created with their no-argument constructors.
         */
        public SearchChannelComponent3 build() {
            if (keywordModule == null) {
                throw new IllegalStateException(KeywordModule.class.getCanonicalName() + " must be set");
            }
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            if (keywordTransformersModule == null) {
                this.keywordTransformersModule = new KeywordTransformersModule();
            }
            return new DaggerSearchChannelComponent(this);
        }

        public Builder keywordModule(KeywordModule keywordModule) {
            // The argument passes through NullChecks.checkNotNull before it is stored, and the
            // builder returns itself so calls can be chained.
            this.keywordModule = NullChecks.checkNotNull(keywordModule);
            return this;
        }
    }
}
