package unnamed;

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

/**
 * Injection component for the keyword channel fragment. Every provider field is assigned once, in
 * initialize, from a factory given the providers it depends on.
 */
public final class KeywordChannelComponent implements KeywordChannelComponent2 {
  public cz6<Context> context;

  public cz6<RefreshData> refreshData;

  public cz6<NewsRecyclerViewV2> recyclerView;

  public cz6<KeywordData> keywordData;

  public cz6<KeywordChannelPresenter> channelPresenter;

  public cz6<CardUseCase2> cardUseCase;

  public cz6<AdvertisementDelegate> listHeaderPresenter;

  public cz6<CardListener> listHeaderSource;

  public cz6<CardListAdapter> listHeaderAdapter;

  public cz6<KeywordRefreshPresenter> refreshPresenter;

  public cz6<CardRefreshUseCase5> refreshUseCase;

  public cz6<DecreaseRefCountUseCase> channelUseCase;

  public cz6<CardRepository2> keywordDataSource;

  public cz6<ChannelNewsListRepository2> keywordRepository;

  public cz6<Scheduler> ioScheduler;

  public cz6<Scheduler> mainScheduler;

  public cz6<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> refreshTransformers;

  public cz6<RecyclerView.ItemAnimator> itemAnimator;

  public cz6<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> cardTransformers;

  public cz6<CardLoadMoreUseCase> loadMoreUseCase;

  public cz6<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> loadMoreTransformers;

  public cz6<GenericCardRepositoryHelper> cardRepositoryHelper;

  public cz6<AdvertisementCardHelper> listHeaderUseCase;

  public cz6<IncreaseRefCountUseCase> channelRepository;

  public cz6<RecyclerView.ItemDecoration> itemDecoration;

  public cz6<RecyclerView.LayoutManager> layoutManager;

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
   * Order matters: each factory call reads its dependency fields at that moment. A line moved
   * above the assignment of what it uses would pass null. For example, keywordDataSource needs
   * keywordRepository and cardRepositoryHelper first. recyclerView comes last because it takes the
   * adapter, layout manager, animator and decoration.
   */
  public final void initialize(final Builder builder) {
    this.keywordData = px6.a(KeywordDataFactory.create(builder.keywordModule));
    this.keywordRepository = px6.a(SingletonFactory2.create());
    this.cardRepositoryHelper = px6.a(GenericCardRepositoryHelperFactory4.create(builder.keywordModule));
    this.keywordDataSource = px6.a(RepositoryProviderFactory.create(keywordRepository, cardRepositoryHelper));
    this.ioScheduler = px6.a(SchedulerFactory.create(builder.sharedModule));
    this.mainScheduler = px6.a(SchedulerFactory2.create(builder.sharedModule));
    this.refreshTransformers = px6.a(KeywordTransformerFactory2.create(builder.dataModule, keywordData));
    this.refreshUseCase = px6.a(SchedulerPresenterFactory.create(keywordDataSource, ioScheduler, mainScheduler, refreshTransformers));
    this.loadMoreTransformers = px6.a(KeywordTransformerFactory.create(builder.dataModule, keywordData));
    this.loadMoreUseCase = px6.a(PresenterFactory5.create(keywordDataSource, ioScheduler, mainScheduler, loadMoreTransformers));
    this.cardTransformers = px6.a(CardTransformersFactory.create(builder.dataModule));
    this.cardUseCase = px6.a(CardPresenterFactory4.create(keywordDataSource, ioScheduler, mainScheduler, cardTransformers));
    this.refreshPresenter = px6.a(KeywordRefreshPresenterFactory.create(refreshUseCase, loadMoreUseCase, cardUseCase));
    this.channelRepository = px6.a(ChannelLoadUseCaseFactory.create(keywordDataSource, ioScheduler, mainScheduler));
    this.channelUseCase = px6.a(ComponentFactory3.create(keywordDataSource, ioScheduler, mainScheduler));
    this.channelPresenter = px6.a(KeywordChannelPresenterFactory.create(keywordData, refreshPresenter, channelRepository, channelUseCase));
    this.context = px6.a(ContextFactory8.create(builder.keywordModule));
    this.refreshData = px6.a(RefreshDataFactory.create(builder.keywordModule));
    this.listHeaderUseCase = px6.a(CardRefreshPresenterFactory.create(context, channelPresenter));
    this.listHeaderPresenter = px6.a(RefreshPresenterFactory7.create(refreshData, context, listHeaderUseCase));
    this.listHeaderSource = px6.a(SingletonFactory3.create());
    this.listHeaderAdapter = px6.a(ChannelAdapterFactory.create(listHeaderPresenter, listHeaderSource, channelPresenter));
    this.layoutManager = px6.a(LayoutManagerFactory5.create(context));
    this.itemAnimator = px6.a(ItemAnimatorFactory3.create());
    this.itemDecoration = px6.a(ItemDecorationFactory4.create(context));
    this.recyclerView = px6.a(NewsRecyclerViewFactory.create(context, listHeaderAdapter, layoutManager, itemAnimator, itemDecoration));
  }

  /**
   * Sets the fragment's presenter, recycler view and adapter from this component's providers and
   * returns the same fragment.
   */
  public final KeywordChannelFragment injectFragment(KeywordChannelFragment instance) {
    KeywordChannelInjector.injectPresenter(instance, channelPresenter.get());
    KeywordChannelInjector.injectRecyclerView(instance, recyclerView.get());
    KeywordChannelInjector.injectAdapter(instance, listHeaderAdapter.get());
    return instance;
  }

  public static final class Builder {
    public KeywordModule keywordModule;

    public SchedulerModule sharedModule;

    public KeywordTransformersModule dataModule;

    public Builder() {
    }

    /**
     * keywordModule is required and throws IllegalStateException if unset. The scheduler and
     * transformer modules default to new instances.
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

    public Builder setKeywordModule(KeywordModule keywordModule) {
      this.keywordModule = sx6.a(keywordModule);
      return this;
    }
  }
}
