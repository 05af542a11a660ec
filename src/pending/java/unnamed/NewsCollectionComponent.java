/*
 * Builds the dependency graph for the news collection screen and injects a NewsCollectionFragment
 * with its presenter, adapter and list view. initialize assigns all providers in dependency order
 * and wraps each in DoubleCheck, so each object is created once per component and shared. For
 * example, one card repository serves both the refresh use case and the refresh config. Builder
 * supplies four modules: only the context-and-repository module is required, and build creates the
 * others with default constructors when unset.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionFragment;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionPresenter;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionRefreshPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.wellatro.thor.inject.SchedulerModule;

public final class NewsCollectionComponent implements NewsCollectionComponentContract {
    /**
     * Transformers from the view module handed to the refresh config; a separate provider from the
     * set given to the refresh use case.
     */
    public Provider<Set<ObservableTransformer<CardListState, CardListState>>> postTransformersProvider;

    public Provider<NewsCollectionAdapter> defaultProvider;

    public Provider<VideoCollectionRepository> videoCollectionRepositoryProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<CardRefreshConfig> cardRefreshConfigProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    /**
     * Supplies the CardRefreshUseCase10 that feeds the refresh presenter.
     */
    public Provider<CardRefreshUseCase10> collectionRepositoryProvider;

    public Provider<Context> provideContextProvider;

    /**
     * Transformer set from the view module handed to the refresh use case.
     */
    public Provider<Set<ObservableTransformer<CardListState, CardListState>>>
            setOfObservableTransformerOfCardListStateAndCardListStateProvider;

    public Provider<VideoLiveCardRepository2> cardRepositoryProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<GenericCardRepositoryHelper> provideCardRepositoryHelperProvider;

    public Provider<NewsCollectionPresenter> newsCollectionPresenterProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public Provider<NewsCollectionRefreshPresenter> newsCollectionRefreshPresenterProvider;

    /**
     * All providers are assigned here, so the builder must already hold its modules, which build
     * makes sure of.
     */
    public NewsCollectionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NewsCollectionFragment newsCollectionFragment) {
        injectNewsCollectionFragment(newsCollectionFragment);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final Builder builder) {
        this.provideCardRepositoryHelperProvider =
                DoubleCheck.provider(CardRepositoryHelperFactory.create(builder.appModule));
        this.videoCollectionRepositoryProvider =
                DoubleCheck.provider(VideoCollectionRepositoryFactory.create());
        this.cardRepositoryProvider =
                DoubleCheck.provider(
                        CardRepositoryFactory4.create(
                                provideCardRepositoryHelperProvider, videoCollectionRepositoryProvider));
        // Both schedulers come from the network module through separate factories.
        this.ioSchedulerProvider =
                DoubleCheck.provider(SchedulerFactory.create(builder.networkModule));
        this.mainSchedulerProvider =
                DoubleCheck.provider(SchedulerFactory2.create(builder.networkModule));
        this.setOfObservableTransformerOfCardListStateAndCardListStateProvider =
                DoubleCheck.provider(TransformerSetFactory9.create(builder.viewModule));
        this.collectionRepositoryProvider =
                DoubleCheck.provider(
                        CardRefreshUseCase10Factory.create(
                                cardRepositoryProvider,
                                ioSchedulerProvider,
                                mainSchedulerProvider,
                                setOfObservableTransformerOfCardListStateAndCardListStateProvider));
        this.postTransformersProvider =
                DoubleCheck.provider(TransformersProvider2.create(builder.viewModule));
        this.cardRefreshConfigProvider =
                DoubleCheck.provider(
                        CardRefreshConfigFactory.create(
                                cardRepositoryProvider,
                                ioSchedulerProvider,
                                mainSchedulerProvider,
                                postTransformersProvider));
        // The refresh presenter combines the use case and the refresh config; the screen presenter
        // then wraps it.
        this.newsCollectionRefreshPresenterProvider =
                DoubleCheck.provider(
                        NewsCollectionRefreshPresenterFactory.create(
                                collectionRepositoryProvider, cardRefreshConfigProvider));
        this.newsCollectionPresenterProvider =
                DoubleCheck.provider(
                        NewsCollectionPresenterFactory.create(newsCollectionRefreshPresenterProvider));
        this.defaultProvider = DoubleCheck.provider(DefaultProvider.create());
        // Context comes from the same app module as the repository helper.
        this.provideContextProvider = DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
        this.provideLayoutManagerProvider =
                DoubleCheck.provider(
                        NewsCollectionLayoutManagerFactory.create(builder.repositoryModule, provideContextProvider));
        this.provideItemAnimatorProvider =
                DoubleCheck.provider(ItemAnimatorProvider3.create(builder.repositoryModule));
        this.provideItemDecorationProvider =
                DoubleCheck.provider(NewsCollectionItemDecorationFactory.create(builder.repositoryModule));
        // The recycler view receives context, adapter, layout manager, animator and decoration;
        // its adapter is the same scoped instance later injected into the fragment.
        this.newsRecyclerViewV2Provider =
                DoubleCheck.provider(
                        NewsRecyclerViewFactory.create(
                                provideContextProvider,
                                defaultProvider,
                                provideLayoutManagerProvider,
                                provideItemAnimatorProvider,
                                provideItemDecorationProvider));
    }

    /**
     * Sets presenter, adapter and list view on the fragment through the members injector and
     * returns the same fragment; repeated calls hand out the same scoped instances.
     */
    public final NewsCollectionFragment injectNewsCollectionFragment(
            NewsCollectionFragment newsCollectionFragment) {
        NewsCollectionMembersInjector.injectPresenter(
                newsCollectionFragment, newsCollectionPresenterProvider.get());
        NewsCollectionMembersInjector.injectAdapter(newsCollectionFragment, defaultProvider.get());
        NewsCollectionMembersInjector.injectListView(
                newsCollectionFragment, newsRecyclerViewV2Provider.get());
        return newsCollectionFragment;
    }

    /**
     * Holds modules until build; the fields are public and can be set directly, while setAppModule
     * passes its argument through NullChecks.checkNotNull.
     */
    public static final class Builder {
        public ContextAndRepoModule appModule;

        public NewsCollectionListModule repositoryModule;

        public SchedulerModule networkModule;

        public VineUiModule viewModule;

        public Builder() {
        }

        public Builder setAppModule(ContextAndRepoModule appModule) {
            this.appModule = NullChecks.checkNotNull(appModule);
            return this;
        }

        /**
         * A missing app module throws IllegalStateException naming ContextAndRepoModule; the
         * component is returned behind its contract interface.
         */
        public NewsCollectionComponentContract build() {
            if (appModule == null) {
                throw new IllegalStateException(
                        ContextAndRepoModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                this.networkModule = new SchedulerModule();
            }
            if (viewModule == null) {
                this.viewModule = new VineUiModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new NewsCollectionListModule();
            }
            return new NewsCollectionComponent(this);
        }
    }
}
