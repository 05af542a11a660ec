/*
 * Builds and injects the object graph for InsightCollectionFragment. initialize creates each
 * provider once and wraps it in DoubleCheck, so its object is built on the first get() and then
 * reused for the life of this component. Data flows from the repository helper and the video
 * collection data source into a shared ChannelRepository. From there it goes into two presenters,
 * each with its own transformer set, which RefreshPresenterFactory joins and
 * InsightCollectionPresenterFactory wraps. The adapter and recycler view come from the view-side
 * modules, and injectFragment then hands the fragment its presenter, adapter and recycler view.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionFragment;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionPresenter;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionRefreshPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.wellatro.thor.inject.SchedulerModule;

public final class InsightCollectionComponent implements InsightCollectionComponent2 {
    public Provider<InsightCollectionRefreshPresenter> refreshPresenterProvider;

    public Provider<InsightCollectionPresenter> presenterProvider;

    public Provider<InsightCollectionAdapter> viewModelProvider;

    public Provider<Context> contextProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> recyclerViewProvider;

    public Provider<VideoCollectionRepository> dataSourceProvider;

    public Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

    public Provider<ChannelRepository> transformerProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<Set<ObservableTransformer<CardListState, CardListState>>> transformersProvider;

    public Provider<ChannelPresenter> useCaseProvider;

    public Provider<Set<ObservableTransformer<CardListState, CardListState>>>
            refreshTransformersProvider;

    public Provider<InsightPresenter> refreshUseCaseProvider;

    /**
     * The constructor is public, but build() is the path that checks the modules and fills in
     * defaults before initialize reads them.
     */
    public InsightCollectionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any factory that takes it, because each factory receives
     * the field's value at the time of the call; moving a line above its dependencies would pass
     * them null.
     */
    public final void initialize(final Builder builder) {
        this.repositoryHelperProvider =
                DoubleCheck.provider(GenericCardRepositoryHelperFactory7.create(builder.collectionModule));
        // VideoCollectionRepositoryFactory.create() takes no module, unlike the helper above,
        // which reads collectionModule.
        this.dataSourceProvider = DoubleCheck.provider(VideoCollectionRepositoryFactory.create());
        this.transformerProvider =
                DoubleCheck.provider(
                        CardRepositoryFactory4.create(repositoryHelperProvider, dataSourceProvider));
        this.ioSchedulerProvider =
                DoubleCheck.provider(SchedulerFactory.create(builder.schedulerModule));
        this.uiSchedulerProvider =
                DoubleCheck.provider(SchedulerFactory2.create(builder.schedulerModule));
        this.transformersProvider = DoubleCheck.provider(TransformersFactory.create(builder.dataModule));
        // ChannelPresenter and the InsightPresenter below both take transformerProvider, so
        // through DoubleCheck they share one ChannelRepository instance as well as the same IO and
        // UI schedulers.
        this.useCaseProvider =
                DoubleCheck.provider(
                        ChannelPresenterFactory.create(
                                transformerProvider,
                                ioSchedulerProvider,
                                uiSchedulerProvider,
                                transformersProvider));
        // TransformersFactory2 builds a second transformer set from the same dataModule, and it
        // goes only to the refresh presenter chain.
        this.refreshTransformersProvider =
                DoubleCheck.provider(TransformersFactory2.create(builder.dataModule));
        this.refreshUseCaseProvider =
                DoubleCheck.provider(
                        PresenterFactory8.create(
                                transformerProvider,
                                ioSchedulerProvider,
                                uiSchedulerProvider,
                                refreshTransformersProvider));
        // Both presenter chains meet here, and presenterProvider below depends only on this joined
        // presenter.
        this.refreshPresenterProvider =
                DoubleCheck.provider(
                        RefreshPresenterFactory.create(useCaseProvider, refreshUseCaseProvider));
        this.presenterProvider =
                DoubleCheck.provider(
                        InsightCollectionPresenterFactory.create(refreshPresenterProvider));
        // The adapter is cached, so the instance injected into the fragment is the same one that
        // NewsRecyclerViewFactory receives for the recycler view.
        this.viewModelProvider = DoubleCheck.provider(VideoInfoFactory.getInstance());
        this.contextProvider =
                DoubleCheck.provider(ContextFactory13.create(builder.collectionModule));
        // The layout manager needs the Context that collectionModule supplies, which is why
        // contextProvider is set first.
        this.layoutManagerProvider =
                DoubleCheck.provider(LayoutManagerFactory.create(builder.transformerModule, contextProvider));
        this.itemAnimatorProvider =
                DoubleCheck.provider(ItemAnimatorFactory2.create(builder.transformerModule));
        this.itemDecorationProvider =
                DoubleCheck.provider(DecorationProviderFactory.create(builder.transformerModule));
        this.recyclerViewProvider =
                DoubleCheck.provider(
                        NewsRecyclerViewFactory.create(
                                contextProvider,
                                viewModelProvider,
                                layoutManagerProvider,
                                itemAnimatorProvider,
                                itemDecorationProvider));
    }

    @Override
    public void inject(InsightCollectionFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * The get() calls here build the presenter chain on first use, and later injections from this
     * component reuse the same objects.
     */
    public final InsightCollectionFragment injectFragment(InsightCollectionFragment instance) {
        InsightCollectionInjector.injectPresenter(instance, presenterProvider.get());
        InsightCollectionInjector.injectViewModel(instance, viewModelProvider.get());
        InsightCollectionInjector.injectRecyclerView(instance, recyclerViewProvider.get());
        return instance;
    }

    public static final class Builder {
        public AppModule2 collectionModule;
        public SchedulerModule schedulerModule;
        public UseCaseTransformersModule dataModule;
        public RefreshViewModule transformerModule;

        public Builder() {}

        /**
         * Only collectionModule is required and has a setter. If it is missing, build() throws
         * IllegalStateException naming AppModule2, while the scheduler, transformers and view
         * modules are created with their no-argument constructors when left null.
         */
        public InsightCollectionComponent2 build() {
            if (collectionModule == null) {
                throw new IllegalStateException(AppModule2.class.getCanonicalName() + " must be set");
            }
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            if (dataModule == null) {
                this.dataModule = new UseCaseTransformersModule();
            }
            if (transformerModule == null) {
                this.transformerModule = new RefreshViewModule();
            }
            return new InsightCollectionComponent(this);
        }

        public Builder setCollectionModule(AppModule2 collectionModule) {
            this.collectionModule = NullChecks.checkNotNull(collectionModule);
            return this;
        }
    }
}
