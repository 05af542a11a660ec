/*
 * Assembles the insight collection screen's object graph and injects it into
 * InsightCollectionFragment. The Builder collects four modules, and build() creates the component,
 * whose constructor runs initialize to chain the factories. A repository helper and a repository
 * feed a remote source. That source, two schedulers and two transformer sets feed a refresh use
 * case and a list presenter, which feed the refresh presenter and then the screen presenter. A
 * separate chain builds the recycler view from a context, the adapter, a layout manager, an item
 * animator and an item decoration. inject then pulls the presenter, adapter and list view from
 * these providers into the fragment.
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
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;

/**
 * Wires the insight collection screen. Every binding is wrapped in DoubleCheck.provider, so within
 * one component each dependency is built on the first get() and shared after that.
 */
public final class DaggerInsightCollectionComponent implements InsightCollectionComponent3 {
  public Provider<GenericCardRepositoryHelper> cardRepositoryHelper;

  public Provider<VideoCollectionRepository> insightRepository;

  public Provider<VideoLiveCardRepository2> insightRemoteSource;

  public Provider<Scheduler> ioScheduler;

  public Provider<Scheduler> mainScheduler;

  public Provider<Set<ObservableTransformer<CardListState, CardListState>>>
      loadMoreTransformers;

  public Provider<CardRefreshUseCase> cardRefreshUseCaseProvider;

  public Provider<Set<ObservableTransformer<CardListState, CardListState>>>
      refreshTransformers;

  public Provider<ListPresenter> listPresenterProvider;

  public Provider<InsightCollectionRefreshPresenter> refreshPresenterProvider;

  public Provider<InsightCollectionPresenter> insightCollectionPresenterProvider;

  public Provider<InsightCollectionAdapter> adapterProvider;

  public Provider<Context> contextProvider;

  public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

  public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

  /**
   * In the shown code only build() calls this constructor, after it has filled every unset module
   * with a default, so initialize never reads a null module from the Builder.
   */
  public DaggerInsightCollectionComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Factories take earlier provider fields as arguments, and a field not yet
   * assigned would still be null when passed in.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {

    this.cardRepositoryHelper =
        DoubleCheck.provider(GenericCardRepositoryHelperFactory7.create(builder.channelModule));

    this.insightRepository = DoubleCheck.provider(InsightRepositoryFactory.create());

    // Takes both providers assigned just above, so they must come first. Because they are scoped,
    // the remote source and any later consumer share one helper and one repository.
    this.insightRemoteSource =
        DoubleCheck.provider(
            CardRepositoryFactory4.create(cardRepositoryHelper, insightRepository));

    // Both schedulers come from the same cardModule through two different factories. Every
    // consumer below takes ioScheduler first and mainScheduler second.
    this.ioScheduler = DoubleCheck.provider(SchedulerFactory.create(builder.cardModule));

    this.mainScheduler = DoubleCheck.provider(SchedulerFactory2.create(builder.cardModule));

    this.loadMoreTransformers =
        DoubleCheck.provider(LoadMoreTransformersFactory.create(builder.insightModule));

    // The use case takes loadMoreTransformers, while listPresenterProvider below takes
    // refreshTransformers. Both sets come from insightModule.
    this.cardRefreshUseCaseProvider =
        DoubleCheck.provider(
            ChannelPresenterFactory.create(
                insightRemoteSource, ioScheduler, mainScheduler, loadMoreTransformers));

    this.refreshTransformers =
        DoubleCheck.provider(TransformersFactory2.create(builder.insightModule));

    this.listPresenterProvider =
        DoubleCheck.provider(
            PresenterFactory8.create(
                insightRemoteSource, ioScheduler, mainScheduler, refreshTransformers));

    // Needs both the use case and the list presenter, so both chains must be set up before this
    // line.
    this.refreshPresenterProvider =
        DoubleCheck.provider(
            InsightCollectionRefreshPresenterFactory.create(
                cardRefreshUseCaseProvider, listPresenterProvider));

    this.insightCollectionPresenterProvider =
        DoubleCheck.provider(
            InsightCollectionPresenterFactory.create(refreshPresenterProvider));

    // The adapter is built without any module.
    this.adapterProvider = DoubleCheck.provider(VideoInfoFactory.getInstance());

    // The Context comes from channelModule, the one module build() requires. The layout manager
    // below takes it as an argument.
    this.contextProvider = DoubleCheck.provider(ContextFactory13.create(builder.channelModule));

    // The layout manager, item animator and item decoration all come from networkModule, which
    // build() defaults to a new RecyclerViewModule when it is unset.
    this.layoutManagerProvider =
        DoubleCheck.provider(
            LayoutManagerProvider.create(builder.networkModule, contextProvider));

    this.itemAnimatorProvider =
        DoubleCheck.provider(
            ItemAnimatorProvider.create(builder.networkModule));

    this.itemDecorationProvider =
        DoubleCheck.provider(
            ChannelItemDecorationFactory.create(builder.networkModule));

    // The raw Provider cast hands adapterProvider over unchecked, which the suppression on
    // initialize covers.
    this.newsRecyclerViewProvider =
        DoubleCheck.provider(
            NewsRecyclerViewFactory.create(
                contextProvider,
                (Provider) adapterProvider,
                layoutManagerProvider,
                itemAnimatorProvider,
                itemDecorationProvider));
  }

  /**
   * Delegates to injectFragment and discards the fragment it returns.
   */
  @Override
  public void inject(InsightCollectionFragment insightCollectionFragment) {
    injectFragment(insightCollectionFragment);
  }

  public static final class Builder {
    public AppModule2 channelModule;

    public SchedulerModule cardModule;

    public UseCaseTransformersModule insightModule;

    public RecyclerViewModule networkModule;

    public Builder() {}

    /**
     * Only channelModule is required. The other three modules fall back to their default
     * constructors when unset.
     */
    public InsightCollectionComponent3 build() {
      // setChannelModule already rejects null, but this check still matters when build() runs
      // without that setter having been called at all.
      if (channelModule == null) {
        throw new IllegalStateException(AppModule2.class.getCanonicalName() + " must be set");
      }
      // Each default module is stored back on the Builder, so a second build() on the same Builder
      // reuses these instances.
      if (cardModule == null) {
        this.cardModule = new SchedulerModule();
      }
      if (insightModule == null) {
        this.insightModule = new UseCaseTransformersModule();
      }
      if (networkModule == null) {
        this.networkModule = new RecyclerViewModule();
      }
      return new DaggerInsightCollectionComponent(this);
    }

    /**
     * A null module is rejected here, before build() runs.
     */
    public Builder setChannelModule(AppModule2 channelModule) {
      this.channelModule = Preconditions.checkNotNull(channelModule);
      return this;
    }
  }

  /**
   * Presenter, adapter and list view come from scoped providers, so a second fragment injected by
   * the same component gets the same instances.
   */
  public final InsightCollectionFragment injectFragment(
      InsightCollectionFragment insightCollectionFragment) {
    // The first get() here builds the whole presenter chain, from the remote source through both
    // presenters, unless something has already requested it.
    InsightCollectionMembersInjector.injectPresenter(
        insightCollectionFragment, insightCollectionPresenterProvider.get());
    InsightCollectionMembersInjector.injectAdapter(
        insightCollectionFragment, adapterProvider.get());
    // The list view is built from the same scoped adapterProvider that injectAdapter read just
    // above.
    InsightCollectionMembersInjector.injectListView(
        insightCollectionFragment, newsRecyclerViewProvider.get());
    return insightCollectionFragment;
  }
}
