/*
 * Dagger component that wires up a VerticalFragment. It builds the card repository, schedulers,
 * use cases, presenters, adapter and recycler view, then injects the presenter, list view and
 * adapter into the fragment. The builder requires a VerticalDataModule and fills in default
 * scheduler and transformer modules. initialize() creates every provider once, in dependency
 * order, and wraps each in DoubleCheck so it gives one instance for the life of this component.
 * inject() only reads those providers, so repeated injections through the same component receive
 * the same objects.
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
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalFragment;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

public final class VerticalComponent implements VerticalFragmentComponent {
  public Provider<AdFeedBackListenerImpl> viewFactory;

  public Provider<Context> context;

  public Provider<CardListener> itemBinder;

  public Provider<ActionHelperRelatedData> cardAdapter;

  public Provider<CardListAdapter> listDataProvider;

  public Provider<RecyclerView.LayoutManager> layoutManager;

  public Provider<RecyclerView.ItemAnimator> itemAnimator;

  public Provider<ListTaskRepository> channelStore;

  public Provider<GenericCardRepositoryHelper> cardHelper;

  public Provider<CardRefreshRepository> cardRepository;

  public Provider<ItemListLoader> verticalRepository;

  public Provider<RecyclerView.ItemDecoration> itemDecoration;

  public Provider<RefreshData> refreshDataHolder;

  public Provider<Scheduler> ioScheduler;

  public Provider<Scheduler> uiScheduler;

  public Provider<VerticalPresenter> presenter2;

  public Provider<NewsRecyclerViewV2> recyclerView;

  public Provider<VerticalRefreshPresenter> refreshPresenter;

  public Provider<CardRefreshUseCase9> cardListLoader;

  public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> cardTransformers;

  public Provider<RefreshUseCase> refreshLoader;

  public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> refreshTransformers;

  public Provider<VerticalData> verticalData;

  public Provider<IncreaseRefCountUseCase> relatedUseCase;

  public Provider<DecreaseRefCountUseCase> collectionUseCase;

  public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> cardListTransformers;

  public VerticalComponent(VerticalComponentBuilder builder) {
    initialize(builder);
  }

  public static VerticalComponentBuilder builder() {
    return new VerticalComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final VerticalComponentBuilder builder) {
    // Order matters here. Each factory keeps the provider fields passed to it, so a field must be
    // assigned before any line that passes it on. Moving a line below its users would give them
    // null.
    this.verticalData = DoubleCheck.provider(VerticalDataFactory.create(builder.verticalModule));
    this.channelStore = DoubleCheck.provider(ListTaskRepositoryFactory.create());
    this.cardHelper = DoubleCheck.provider(CardHelperFactory.create(builder.verticalModule));
    // cardListLoader, refreshLoader, verticalRepository and both reference-count use cases below
    // all draw on this one memoised repository.
    this.cardRepository = DoubleCheck.provider(CardRefreshRepositoryFactory.create(channelStore, cardHelper));
    // Both schedulers come from channelModule, which build() fills with a default SchedulerModule
    // when it was not set.
    this.ioScheduler = DoubleCheck.provider(SchedulerFactory.create(builder.channelModule));
    this.uiScheduler = DoubleCheck.provider(SchedulerFactory2.create(builder.channelModule));
    // Only this transformer set also depends on verticalData; the other two sets come from
    // cardModule alone.
    this.cardListTransformers = DoubleCheck.provider(CardListTransformerSetFactory.create(builder.cardModule, verticalData));
    // These three loaders share the repository and schedulers, but each gets its own transformer
    // set: cardListTransformers, cardTransformers and refreshTransformers in turn.
    this.cardListLoader = DoubleCheck.provider(CardRefreshUseCaseFactory.create(cardRepository, ioScheduler, uiScheduler, cardListTransformers));
    this.cardTransformers = DoubleCheck.provider(CardTransformerSetFactory4.create(builder.cardModule));
    this.refreshLoader = DoubleCheck.provider(RefreshUseCaseFactory.create(cardRepository, ioScheduler, uiScheduler, cardTransformers));
    this.refreshTransformers = DoubleCheck.provider(TransformerSetFactory7.create(builder.cardModule));
    this.verticalRepository = DoubleCheck.provider(ItemListLoaderFactory.create(cardRepository, ioScheduler, uiScheduler, refreshTransformers));
    // Combines the three loaders built just above.
    this.refreshPresenter = DoubleCheck.provider(VerticalRefreshPresenterFactory.create(cardListLoader, refreshLoader, verticalRepository));
    // cardRepository is passed as a raw Provider, so no generic type check applies at this call.
    this.relatedUseCase = DoubleCheck.provider(ChannelLoadUseCaseFactory.create((Provider) cardRepository, ioScheduler, uiScheduler));
    this.collectionUseCase = DoubleCheck.provider(ComponentFactory3.create((Provider) cardRepository, ioScheduler, uiScheduler));
    // Built from the view data, the refresh presenter and both reference-count use cases. The same
    // instance also goes to the view factory and to the adapter below.
    this.presenter2 = DoubleCheck.provider(VerticalPresenterFactory.create(verticalData, refreshPresenter, relatedUseCase, collectionUseCase));
    // Context and refresh data come straight from verticalModule.
    this.context = DoubleCheck.provider(ContextProviderFactory.create(builder.verticalModule));
    this.refreshDataHolder = DoubleCheck.provider(RefreshDataFactory.create(builder.verticalModule));
    this.viewFactory = DoubleCheck.provider(CardRefreshPresenterFactory.create(context, (Provider) presenter2));
    // itemBinder takes no inputs and is supplied by SingletonFactory3.
    this.itemBinder = DoubleCheck.provider(SingletonFactory3.getInstance());
    this.cardAdapter = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataHolder, context, viewFactory));
    // The adapter receives the card adapter, the item binder and the same presenter instance that
    // the fragment gets.
    this.listDataProvider = DoubleCheck.provider(ChannelAdapterFactory.create(cardAdapter, itemBinder, (Provider) presenter2));
    this.layoutManager = DoubleCheck.provider(LayoutManagerFactory5.create(context));
    this.itemAnimator = DoubleCheck.provider(ItemAnimatorFactory3.create());
    this.itemDecoration = DoubleCheck.provider(ItemDecorationFactory4.create(context));
    // Built last because it needs the context, the adapter provider, the layout manager, the
    // animator and the decoration.
    this.recyclerView = DoubleCheck.provider(NewsRecyclerViewFactory.create(context, (Provider) listDataProvider, layoutManager, itemAnimator, itemDecoration));
  }

  @Override
  public void inject(VerticalFragment fragment) {
    injectFragment(fragment);
  }

  @SuppressWarnings("unchecked")
  public final VerticalFragment injectFragment(VerticalFragment instance) {
    // Every provider is memoised, so the presenter, list view and adapter set here are the same
    // instances the other providers in this component received.
    VerticalFragmentMembersInjector.injectPresenter(instance, presenter2.get());
    VerticalFragmentMembersInjector.injectNewsListView(instance, recyclerView.get());
    VerticalFragmentMembersInjector.injectNewsListViewAdapter(instance, listDataProvider.get());
    return instance;
  }

  public static final class VerticalComponentBuilder {
    public CardTransformerModule2 cardModule;

    public SchedulerModule channelModule;

    public VerticalDataModule verticalModule;

    public VerticalComponentBuilder() {
    }

    public VerticalFragmentComponent build() {
      // VerticalDataModule has no default; calling build() without setVerticalModule() fails here
      // with an IllegalStateException.
      if (verticalModule == null) {
        throw new IllegalStateException(VerticalDataModule.class.getCanonicalName() + " must be set");
      }
      // Unset scheduler and transformer modules get fresh defaults, so only the data module has to
      // be supplied.
      if(channelModule == null) {
        this.channelModule = new SchedulerModule();
      }
      if(cardModule == null) {
        this.cardModule = new CardTransformerModule2();
      }
      return new VerticalComponent(this);
    }

    public VerticalComponentBuilder setVerticalModule(VerticalDataModule verticalModule) {
      // Rejects null when the module is set, rather than letting it reach build().
      this.verticalModule = Preconditions.checkNotNull(verticalModule);
      return this;
    }
  }
}
