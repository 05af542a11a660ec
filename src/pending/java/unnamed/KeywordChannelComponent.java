/*
 * Wires the keyword channel screen by building a graph of providers, each wrapped in DoubleCheck
 * so it yields one shared instance per component. The data side comes first: a keyword data source
 * feeds the refresh, load-more, card and channel use cases, which feed the refresh and channel
 * presenters. The view side follows: context and refresh data feed the header pieces, the adapter,
 * the layout helpers and finally the recycler view. inject then hands the presenter, recycler view
 * and adapter to a KeywordChannelFragment. A component is obtained through Builder, which requires
 * a KeywordModule.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordRefreshPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

public final class KeywordChannelComponent implements KeywordChannelComponent2 {
  public Provider<Context> context;

  public Provider<RefreshData> refreshData;

  public Provider<NewsRecyclerViewV2> recyclerView;

  public Provider<KeywordData> keywordData;

  public Provider<KeywordChannelPresenter> channelPresenter;

  public Provider<CardUseCase2> cardUseCase;

  public Provider<ActionHelperRelatedData> listHeaderPresenter;

  public Provider<CardListener> listHeaderSource;

  public Provider<CardListAdapter> listHeaderAdapter;

  public Provider<KeywordRefreshPresenter> refreshPresenter;

  public Provider<CardRefreshUseCase5> refreshUseCase;

  public Provider<DecreaseRefCountUseCase> channelUseCase;

  public Provider<CardRepository2> keywordDataSource;

  public Provider<ChannelNewsListRepository2> keywordRepository;

  /**
   * ioScheduler and mainScheduler both come from the same SchedulerModule; the use cases receive
   * both, one for background work and one for delivering results.
   */
  public Provider<Scheduler> ioScheduler;

  public Provider<Scheduler> mainScheduler;

  /**
   * Refresh and load-more each get their own transformer set, built by different factories from
   * the same transformers module and keyword data.
   */
  public Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> refreshTransformers;

  public Provider<RecyclerView.ItemAnimator> itemAnimator;

  public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> cardTransformers;

  public Provider<CardLoadMoreUseCase> loadMoreUseCase;

  public Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> loadMoreTransformers;

  public Provider<GenericCardRepositoryHelper> cardRepositoryHelper;

  public Provider<AdFeedBackListenerImpl> listHeaderUseCase;

  public Provider<IncreaseRefCountUseCase> channelRepository;

  public Provider<RecyclerView.ItemDecoration> itemDecoration;

  public Provider<RecyclerView.LayoutManager> layoutManager;

  /**
   * All providers are assigned during construction, so the component is ready for inject as soon
   * as build returns.
   */
  public KeywordChannelComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(KeywordChannelFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Assignment order matters: each factory receives the provider fields as they are at that
   * moment, so a dependency must be assigned before any line that passes it on, or the factory
   * would hold null.
   */
  public final void initialize(final Builder builder) {
    this.keywordData = DoubleCheck.provider(KeywordDataFactory.create(builder.keywordModule));
    this.keywordRepository = DoubleCheck.provider(SingletonFactory2.create());
    this.cardRepositoryHelper = DoubleCheck.provider(GenericCardRepositoryHelperFactory4.create(builder.keywordModule));
    // The data source is shared by the refresh, load-more, card and both channel use cases below;
    // because of DoubleCheck they all receive the same instance.
    this.keywordDataSource = DoubleCheck.provider(RepositoryProviderFactory.create(keywordRepository, cardRepositoryHelper));
    this.ioScheduler = DoubleCheck.provider(SchedulerFactory.create(builder.sharedModule));
    this.mainScheduler = DoubleCheck.provider(SchedulerFactory2.create(builder.sharedModule));
    this.refreshTransformers = DoubleCheck.provider(KeywordTransformerFactory2.create(builder.dataModule, keywordData));
    this.refreshUseCase = DoubleCheck.provider(SchedulerPresenterFactory.create(keywordDataSource, ioScheduler, mainScheduler, refreshTransformers));
    this.loadMoreTransformers = DoubleCheck.provider(KeywordTransformerFactory.create(builder.dataModule, keywordData));
    this.loadMoreUseCase = DoubleCheck.provider(PresenterFactory5.create(keywordDataSource, ioScheduler, mainScheduler, loadMoreTransformers));
    this.cardTransformers = DoubleCheck.provider(CardTransformersFactory.create(builder.dataModule));
    this.cardUseCase = DoubleCheck.provider(CardPresenterFactory4.create(keywordDataSource, ioScheduler, mainScheduler, cardTransformers));
    // The refresh presenter combines three use cases built above, so it must follow them.
    this.refreshPresenter = DoubleCheck.provider(KeywordRefreshPresenterFactory.create(refreshUseCase, loadMoreUseCase, cardUseCase));
    this.channelRepository = DoubleCheck.provider(ChannelLoadUseCaseFactory.create(keywordDataSource, ioScheduler, mainScheduler));
    this.channelUseCase = DoubleCheck.provider(ComponentFactory3.create(keywordDataSource, ioScheduler, mainScheduler));
    // The channel presenter depends on keyword data, the refresh presenter and both channel use
    // cases; the header use case and the adapter below also take it, so they share the same
    // presenter the fragment receives.
    this.channelPresenter = DoubleCheck.provider(KeywordChannelPresenterFactory.create(keywordData, refreshPresenter, channelRepository, channelUseCase));
    this.context = DoubleCheck.provider(ContextFactory8.create(builder.keywordModule));
    this.refreshData = DoubleCheck.provider(RefreshDataFactory.create(builder.keywordModule));
    this.listHeaderUseCase = DoubleCheck.provider(CardRefreshPresenterFactory.create(context, channelPresenter));
    this.listHeaderPresenter = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshData, context, listHeaderUseCase));
    this.listHeaderSource = DoubleCheck.provider(SingletonFactory3.create());
    // The adapter is also passed into the recycler view factory, so the view and the fragment end
    // up with the same adapter instance.
    this.listHeaderAdapter = DoubleCheck.provider(ChannelAdapterFactory.create(listHeaderPresenter, listHeaderSource, channelPresenter));
    this.layoutManager = DoubleCheck.provider(LayoutManagerFactory5.create(context));
    this.itemAnimator = DoubleCheck.provider(ItemAnimatorFactory3.create());
    this.itemDecoration = DoubleCheck.provider(ItemDecorationFactory4.create(context));
    // The recycler view is assigned last because it depends on the adapter, layout manager, item
    // animator and item decoration.
    this.recyclerView = DoubleCheck.provider(NewsRecyclerViewFactory.create(context, listHeaderAdapter, layoutManager, itemAnimator, itemDecoration));
  }

  /**
   * Calling get here creates the presenter, recycler view and adapter on first use; later
   * injections from the same component reuse those cached instances.
   */
  public final KeywordChannelFragment injectFragment(KeywordChannelFragment instance) {
    KeywordChannelInjector.injectPresenter(instance, channelPresenter.get());
    KeywordChannelInjector.injectRecyclerView(instance, recyclerView.get());
    KeywordChannelInjector.injectAdapter(instance, listHeaderAdapter.get());
    return instance;
  }

  /**
   * Only keywordModule has a setter; the scheduler and transformers modules fall back to new
   * default instances in build when left null.
   */
  public static final class Builder {
    public KeywordModule keywordModule;

    public SchedulerModule sharedModule;

    public KeywordTransformersModule dataModule;

    public Builder() {
    }

    /**
     * A missing KeywordModule throws IllegalStateException because the keyword data, context,
     * refresh data and repository helper providers all come from it.
     */
    public KeywordChannelComponent2 build() {
      if (keywordModule == null) {
        throw new IllegalStateException(KeywordModule.class.getCanonicalName() + " must be set");
      }
      if (sharedModule == null) {
        this.sharedModule = new SchedulerModule();
      }
      if (dataModule == null) {
        this.dataModule = new KeywordTransformersModule();
      }
      return new KeywordChannelComponent(this);
    }

    /**
     * Rejects null at once, so the failure shows up at the call site and not later in build.
     */
    public Builder setKeywordModule(KeywordModule keywordModule) {
      this.keywordModule = Preconditions.checkNotNull(keywordModule);
      return this;
    }
  }
}
