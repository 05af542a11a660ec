/*
 * Builds a graph of shared providers from four modules and uses it to fill a
 * FollowedItemListFragment. Builder.build checks the required RefreshModule5 module, fills
 * defaults for the others, and hands itself to the constructor, which runs initialize. initialize
 * wires each factory into a DoubleCheck provider in dependency order: repository, schedulers and
 * transformer sets, then use case and presenters, then adapter and list view.
 * injectFollowedItemListFragment then pulls presenter, adapter and recycler view from those
 * provider fields, which last as long as the component.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListFragment;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListPresenter;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListRefreshPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;
import com.wellatro.thor.domain.bean.UpdateResponse;

/**
 * Every provider is wrapped in DoubleCheck, so each dependency is created once per component and
 * shared. For example, the fragment's presenter and the adapter's presenter are the same instance.
 */
public final class FollowedItemListComponent implements FollowedItemListComponent2 {
    /**
     * Built from ApiClientFactory with no module, and used only as the first input of
     * dataRepositoryProvider.
     */
    public Provider<GroupTaskRepository> helperProvider;
    public Provider<GenericCardRepositoryHelper> repositoryHelperProvider;
    public Provider<CardListRepository3> dataRepositoryProvider;
    /**
     * Both scheduler providers come from the ApiModule held in Builder.dataModule. They feed both
     * useCaseProvider and presenterHelperProvider, so the two share the same scheduler instances.
     */
    public Provider<Scheduler> ioSchedulerProvider;
    public Provider<Scheduler> uiSchedulerProvider;
    /**
     * This set works on CardListBase<Card> and goes to the use case. transformerSetProvider2 works
     * on UpdateResponse<Card> and goes to the presenter helper. Both come from the CardModule in
     * Builder.presenterModule.
     */
    public Provider<Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>>> transformerSetProvider;
    public Provider<LiveCardRefreshUseCase> useCaseProvider;
    public Provider<Set<ObservableTransformer<UpdateResponse<Card>,UpdateResponse<Card>>>> transformerSetProvider2;
    public Provider<ChannelView> presenterHelperProvider;
    public Provider<FollowedItemListRefreshPresenter> refreshPresenterProvider;
    public Provider<String> categoryIdProvider;
    public Provider<FollowedItemListPresenter> presenterProvider;
    /**
     * Comes from the RefreshModule5 module. The one context is shared by the adapter, layout
     * manager, item decoration and list view.
     */
    public Provider<Context> contextProvider;
    public Provider<FollowedListAdapter> viewPresenterProvider;
    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
    public Provider<NewsRecyclerViewV2> listViewProvider;

    /**
     * Expects a Builder that build() has already completed. initialize reads all four modules
     * through the static getters and passes them to the factories as they are.
     */
    public FollowedItemListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * A fresh Builder has no modules, so setModule must be called before build() or build()
     * throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injectFollowedItemListFragment(FollowedItemListFragment fragment) {
        // The returned fragment from injectFragment is discarded, because the interface method
        // returns nothing.
        injectFragment(fragment);
    }

    /**
     * The order of assignment matters. Each provider must exist before any later factory receives
     * it, and the scheduler and transformer-set providers must precede useCaseProvider and
     * presenterHelperProvider.
     */
    public final void initialize(Builder builder) {
        this.helperProvider = DoubleCheck.provider(ApiClientFactory.create());

        // The repository helper, the category id and the context all come from the one
        // RefreshModule5 instance.
        this.repositoryHelperProvider = DoubleCheck.provider(GenericCardRepositoryHelperFactory3.create(Builder.getModule(builder)));

        this.dataRepositoryProvider =
                DoubleCheck.provider(
                        RepositoryFactory3.create(
                                helperProvider,
                                repositoryHelperProvider)
                );

        this.ioSchedulerProvider =
                DoubleCheck.provider(ChannelSchedulerFactory.create(Builder.getDataModule(builder)));

        this.uiSchedulerProvider =
                DoubleCheck.provider(SchedulerFactory2.create(Builder.getDataModule(builder)));

        this.transformerSetProvider =
                DoubleCheck.provider(CardTransformerSetFactory.create(Builder.getPresenterModule(builder)));

        // The use case gets the shared repository, both schedulers and the CardListBase
        // transformer set.
        this.useCaseProvider =
                DoubleCheck.provider(DependencyFactory.create(dataRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, transformerSetProvider));

        this.transformerSetProvider2 = DoubleCheck.provider(TransformerSetFactory2.create(Builder.getPresenterModule(builder)));

        // Gets the same repository instance as useCaseProvider, because dataRepositoryProvider is
        // memoized, but paired with the UpdateResponse transformer set.
        this.presenterHelperProvider = DoubleCheck.provider(PresenterFactory2.create(dataRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, transformerSetProvider2));

        this.refreshPresenterProvider = DoubleCheck.provider(FollowedItemListRefreshPresenterFactory.create(useCaseProvider, presenterHelperProvider));

        this.categoryIdProvider =
                DoubleCheck.provider(CategoryIdFactory.create(Builder.getModule(builder)));

        // The presenter wraps the refresh presenter and the category id. Because it is memoized,
        // the fragment and the adapter get this one instance.
        this.presenterProvider =
                DoubleCheck.provider(FollowedItemListPresenterProvider.create(refreshPresenterProvider, categoryIdProvider));

        this.contextProvider =
                DoubleCheck.provider(ContextFactory.create(Builder.getModule(builder)));

        this.viewPresenterProvider = DoubleCheck.provider(FollowedItemFactory.create(presenterProvider, contextProvider));

        // Layout manager and item animator come from the RecyclerViewModule2 in
        // Builder.cardModule.
        this.layoutManagerProvider =
                DoubleCheck.provider(LayoutManagerFactory3.create(Builder.getCardModule(builder), contextProvider));

        this.itemAnimatorProvider =
                DoubleCheck.provider(ItemAnimatorProvider4.create(Builder.getCardModule(builder)));

        this.itemDecorationProvider =
                DoubleCheck.provider(ItemDecorationFactory.create(contextProvider));

        // The adapter provider is passed as a raw Provider, so its type argument is not checked
        // here. The list view is built from the same adapter instance that the fragment receives.
        this.listViewProvider =
                DoubleCheck.provider(NewsListViewFactory.create(contextProvider, (Provider) viewPresenterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    /**
     * The presenter is injected first, then the adapter built from it, then the list view built
     * from that adapter.
     */
    public final FollowedItemListFragment injectFragment(FollowedItemListFragment fragment) {
        // Each get() returns the memoized instance, so a second injection gets the same presenter,
        // adapter and view.
        FollowedItemListMembersInjector.injectPresenter(fragment, presenterProvider.get());
        FollowedItemListMembersInjector.injectAdapter(fragment, viewPresenterProvider.get());
        FollowedItemListMembersInjector.injectRecyclerView(fragment, listViewProvider.get());
        return fragment;
    }

    public static final class Builder {

        /**
         * Field names and module types do not line up: dataModule holds an ApiModule,
         * presenterModule a CardModule, and cardModule a RecyclerViewModule2.
         */
        public RefreshModule5 module;
        public ApiModule dataModule;
        public CardModule presenterModule;
        public RecyclerViewModule2 cardModule;

        public Builder() {
            super();
        }

        /**
         * Only the RefreshModule5 module is required. The other three modules fall back to default
         * instances when unset.
         */
        public FollowedItemListComponent2 build() {
            // This is the only required module. It is the only one that has no default constructor
            // call below.
            if (module == null) {
                throw new IllegalStateException(RefreshModule5.class.getCanonicalName() + " must be set");
            }
            if (dataModule == null) {
                this.dataModule = new ApiModule();
            }
            if (presenterModule == null) {
                this.presenterModule = new CardModule();
            }
            if (cardModule == null) {
                cardModule = new RecyclerViewModule2();
            }
            return new FollowedItemListComponent(this);
        }

        /** Sets the value for the module field. */
        public Builder setModule(RefreshModule5 module) {
            // Passing null fails here at once, not later in build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Static accessors used by initialize. They return whatever the fields hold, so they are
         * non-null only after build() has run.
         */
        public static RefreshModule5 getModule(Builder builder){
            return builder.module;
        }

        public static ApiModule getDataModule(Builder builder){
            return builder.dataModule;
        }

        public static CardModule getPresenterModule(Builder builder) {
            return builder.presenterModule;
        }

        public static RecyclerViewModule2 getCardModule(Builder builder) {
            return builder.cardModule;
        }
    }
}
