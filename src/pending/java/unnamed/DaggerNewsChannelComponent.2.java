package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.profile.business.presentation.BProfileFeedFragment;
import com.wellatro.news.profile.business.presentation.BProfileFeedPresenter;
import com.wellatro.news.profile.business.presentation.BProfileFeedRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicDetailPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ComicChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.home.presentation.ComicChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshView;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Root component for the news channel screens. The nested subcomponents are inner, non-static
 * classes. Each one holds its parent and reaches the parent's bindings through
 * DaggerNewsChannelComponent.this. DoubleCheck.provider makes a binding build its value on the
 * first get() and return that same value afterwards.
 */
public final class DaggerNewsChannelComponent implements ChannelComponent {
  public Provider<NonPersonalPopularConfigRepository> nonPersonalPopularConfigRepositoryProvider;

  public Provider<PopularNewsConfigRepository> popularNewsConfigRepositoryProvider;

  public Provider<PopularHelper> popularHelperProvider;

  public Provider<ListTaskRepository> listTaskRepositoryProvider4;

  public Provider<PersonalPopularChannelRepository> popularChannelRepositoryProvider2;

  public Provider<CardLoadUseCase> loadMoreUseCaseProvider5;

  public Provider<PopularLocalDataSource> popularLocalDataSourceProvider;

  public Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider;

  public Provider<PopularOfflineDataSource> popularOfflineDataSourceProvider;

  public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

  public Provider<PopularChannelRepository> popularChannelRepositoryProvider;

  public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

  public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

  public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

  public Provider<HotLocalDataSource> hotLocalDataSourceProvider;

  public Provider<HotRemoteDataSource> hotRemoteDataSourceProvider;

  public Provider<HotOfflineDataSource> hotOfflineDataSourceProvider;

  public Provider<HotChannelRepository> hotChannelRepositoryProvider;

  public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;

  public Provider<KuaixunRemoteDataSource> kuaixunRemoteDataSourceProvider;

  public Provider<KuaixunOfflineDataSource> kuaixunOfflineDataSourceProvider;

  public Provider<KuaixunChannelRepository> kuaixunChannelRepositoryProvider;

  public Provider<BoilPointListRemoteDataSource> boilPointListRemoteDataSourceProvider;

  public Provider<BoilPointListOfflineDataSource> boilPointListOfflineDataSourceProvider;

  public Provider<BoilPointListRepository> boilPointListRepositoryProvider;

  public Provider<InsightChannelRepositoryFactory> insightChannelRepositoryFactoryProvider;

  public Provider<InsightChannelLocalDataSource> insightChannelLocalDataSourceProvider;

  public Provider<InsightChannelRemoteDataSource> insightChannelRemoteDataSourceProvider;

  public Provider<InsightChannelOfflineDataSource> insightChannelOfflineDataSourceProvider;

  public Provider<NewsListCacheRepository> channelPresenterConfigProvider;

  public Provider<TaskObservableFactory2> kuaishouChannelProvider;

  public Provider<ChannelRefreshConfig> channelRefreshConfigProvider;

  /**
   * This injects ComicChannelFragment. The three providers read at injection must be assigned
   * first; a field that is still null throws NullPointerException on get().
   */
  public final class ComicChannelComponentImpl implements ComicChannelSubcomponent {
    public Provider<CardListAdapter> comicNewsAdapterProvider;

    public Provider<NewsRecyclerViewV2> comicNewsListViewProvider;

    public SchedulerModule channelModuleProvider;

    public NormalChannelTransformerModule comicChannelFragmentModule;

    public Provider<Scheduler> schedulerProvider;

    public Provider<ComicChannelPresenter> comicChannelPresenterProvider;

    public final ComicChannelFragment injectComicChannelFragment2(ComicChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, comicChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, comicNewsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, comicNewsAdapterProvider.get());
      return instance;
    }

    public ComicChannelComponentImpl(ChannelModule channelModule) {
      initialize(channelModule);
    }
  }

  /**
   * Subcomponent for ComicWebReaderActivity. All of its providers are memoized, so several
   * activities injected from one instance receive the same presenter.
   */
  public final class ComicWebReaderSubcomponent implements ComicWebReaderComponent {
    public ComicWebReaderModule comicWebReaderModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<ComicChapterPresenter> comicChapterPresenterProvider;

    public Provider<CardOperationUseCase> cardOperationUseCaseProvider;

    public Provider<ComicChapterPresenter2> comicReadingHistoryPresenterProvider;

    public ComicWebReaderSubcomponent() {
      initialize();
    }

    @Override
    public void injectActivity(ComicWebReaderActivity comicWebReaderActivity) {
      injectComicWebReaderActivity(comicWebReaderActivity);
    }

    public final void initialize() {
      // The module is created here with no argument. The album detail subcomponent instead
      // requires its module from the caller.
      this.comicWebReaderModule = new ComicWebReaderModule();
      this.ioSchedulerProvider = DoubleCheck.provider(ComicWebReaderIoSchedulerFactory.create(comicWebReaderModule));
      this.mainSchedulerProvider = DoubleCheck.provider(ComicWebReaderMainSchedulerFactory.create(comicWebReaderModule));
      // The chapter presenter and the operation use case receive the same memoized io and main
      // providers, so they share one Scheduler of each kind.
      this.comicChapterPresenterProvider = DoubleCheck.provider(ComicWebReaderChapterPresenterFactory.create(comicWebReaderModule, getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.cardOperationUseCaseProvider = DoubleCheck.provider(ComicWebReaderOperationUseCaseFactory.create(comicWebReaderModule, getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.comicReadingHistoryPresenterProvider = DoubleCheck.provider(RepositoryFactory4.create(comicChapterPresenterProvider, cardOperationUseCaseProvider));
    }

    public final ComicWebReaderActivity injectComicWebReaderActivity(ComicWebReaderActivity instance) {
      ComicWebReaderActivity_MembersInjector.injectComicReadingHistoryPresenter(instance, comicReadingHistoryPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the album detail screen. Its schedulers, context, chapter data source and
   * comicRepositoryProvider are shared with the comment and catalog components it creates. Those
   * components are inner classes holding a reference to it.
   */
  public final class ComicAlbumDetailSubcomponent implements ComicAlbumDetailComponent {
    public RefreshDataModule2 refreshDataModule2;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<ComicChapterPresenter> chapterPresenterProvider;

    public Provider<CardOperationUseCase> cardOperationUseCaseProvider;

    public Provider<ComicChapterPresenter2> comicRepositoryProvider;

    public Provider<ComicDataLoader> comicDataLoaderProvider;

    public Provider<ComicChapterDataSource> comicChapterDataSourceProvider;

    public Provider<ApiServiceClient> apiServiceClientProvider;

    public Provider<LikeDocUseCase> likeDocUseCaseProvider;

    public Provider<DislikeNewsUseCase2> dislikeNewsUseCaseProvider;

    public Provider<ComicDetailPagePresenter> comicDetailPagePresenterProvider;

    public ComicAlbumDetailSubcomponent(RefreshDataModule2 refreshDataModule2) {

      initialize(refreshDataModule2);
    }

    public final void initialize(final RefreshDataModule2 refreshDataModule2) {
      // The field is assigned from the checked parameter, and every later line reads
      // this.refreshDataModule2. A null module therefore fails here with NullPointerException
      // before any factory sees it.
      this.refreshDataModule2 = Preconditions.checkNotNull(refreshDataModule2);
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(this.refreshDataModule2));
      this.refreshDataProvider = DoubleCheck.provider(RefreshDataFactory.create(this.refreshDataModule2));
      this.ioSchedulerProvider = DoubleCheck.provider(IoSchedulerFactory.create(this.refreshDataModule2));
      this.mainSchedulerProvider = DoubleCheck.provider(MainSchedulerFactory.create(this.refreshDataModule2));
      // The outer instance is passed explicitly, so this inner class draws the api service from
      // the parent's binding rather than creating its own.
      this.chapterPresenterProvider = DoubleCheck.provider(ChapterPresenterFactory.create(this.refreshDataModule2, getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.cardOperationUseCaseProvider = DoubleCheck.provider(OperationUseCaseFactory.create(this.refreshDataModule2, getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      // RepositoryFactory4 combines the chapter presenter and the operation use case. The comment
      // and catalog components reuse this provider instead of building their own.
      this.comicRepositoryProvider = DoubleCheck.provider(RepositoryFactory4.create(chapterPresenterProvider, cardOperationUseCaseProvider));
      this.comicDataLoaderProvider = DoubleCheck.provider(ComicDataLoaderFactory.create());
      // The chapter data source is built once here. It is shared with apiServiceClientProvider
      // below and with every catalog component this subcomponent creates.
      this.comicChapterDataSourceProvider = DoubleCheck.provider(ChapterDataSourceFactory.create(comicDataLoaderProvider));
      this.apiServiceClientProvider = DoubleCheck.provider(ApiServiceClientFactory.create(this.refreshDataModule2, comicChapterDataSourceProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.likeDocUseCaseProvider = DoubleCheck.provider(LikeDocUseCaseFactory.create(this.refreshDataModule2, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.dislikeNewsUseCaseProvider = DoubleCheck.provider(DislikeNewsUseCaseFactory.create(this.refreshDataModule2, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.comicDetailPagePresenterProvider = DoubleCheck.provider(ComicDetailPresenterFactory.create(contextProvider, refreshDataProvider, comicRepositoryProvider, apiServiceClientProvider, likeDocUseCaseProvider, dislikeNewsUseCaseProvider));
    }

    @Override
    public ComicCommentComponent comicCommentComponent(ComicAlbumModule comicAlbumModule) {
      // Each call returns a new child component. Album values come from the given module, while
      // the memoized parent bindings stay shared.
      return new ComicCommentComponentImpl(comicAlbumModule);
    }

    @Override
    public ComicCatalogComponent comicCatalogComponent(ComicAlbumModule comicAlbumModule) {
      return new ComicCatalogComponentImpl(comicAlbumModule);
    }

    @Override
    public void injectActivity(ComicAlbumDetailActivity comicAlbumDetailActivity) {
      injectComicAlbumDetailActivity(comicAlbumDetailActivity);
    }

    public final ComicAlbumDetailActivity injectComicAlbumDetailActivity(ComicAlbumDetailActivity instance) {
      ComicAlbumDetailActivity_MembersInjector.injectPagePresenter(instance, comicDetailPagePresenterProvider.get());
      return instance;
    }

    /**
     * Child of ComicAlbumDetailSubcomponent. It owns the comment repository and use cases but
     * borrows schedulers, context and the chapter repository from its parent.
     */
    public final class ComicCommentComponentImpl implements ComicCommentComponent {
      public ComicAlbumModule comicAlbumModule;

      public ComicCommentViewModule comicCommentViewModule;

      public Provider<CommentDataSource> commentDataSourceProvider;

      public Provider<ComicCommentRepository> comicCommentRepositoryProvider;

      public Provider<ComicCommentRefreshUseCase> commentRefreshUseCaseProvider;

      public Provider<ComicCommentLoadMoreUseCase> commentLoadMoreUseCaseProvider;

      public Provider<ComicCommentUpdateUseCase> commentUpdateUseCaseProvider;

      public Provider<ComicCommentRefreshPresenter> comicCommentRefreshPresenterProvider;

      public Provider<ComicAlbum> comicAlbumProvider;

      public Provider<ComicCommentOperationUseCase> commentOperationUseCaseProvider;

      public Provider<ComicCommentPresenter> comicCommentPresenterProvider;

      public Provider<ComicCommentListOptions> commentListOptionsProvider;

      public Provider<ComicCommentAdapter> comicCommentAdapterProvider;

      public Provider<ComicCommentRefreshListView> comicCommentRefreshListViewProvider;

      public ComicCommentComponentImpl(ComicAlbumModule comicAlbumModule) {

        initialize(comicAlbumModule);
      }

      /**
       * The comment repository is created before the four use cases that read it. The album module
       * is not needed until the presenter.
       */
      public final void initialize(final ComicAlbumModule comicAlbumModule) {
        this.commentDataSourceProvider = DoubleCheck.provider(CommentDataSourceFactory.create());
        this.comicCommentRepositoryProvider = DoubleCheck.provider(ComicCommentRepositoryFactory.create(commentDataSourceProvider));
        // The scheduler providers come from the enclosing ComicAlbumDetailSubcomponent. Every
        // comment use case therefore runs on the same io and main Scheduler instances as the album
        // page.
        this.commentRefreshUseCaseProvider = DoubleCheck.provider(ComicCommentRefreshUseCaseFactory.create(comicCommentRepositoryProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        this.commentLoadMoreUseCaseProvider = DoubleCheck.provider(ComicCommentLoadMoreUseCaseFactory.create(comicCommentRepositoryProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        this.commentUpdateUseCaseProvider = DoubleCheck.provider(ComicCommentUpdateUseCaseFactory.create(comicCommentRepositoryProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        this.comicCommentRefreshPresenterProvider = DoubleCheck.provider(ComicCommentRefreshPresenterFactory.create(commentRefreshUseCaseProvider, commentLoadMoreUseCaseProvider, commentUpdateUseCaseProvider));
        // The album module is checked only here, after the first use cases are built. A null
        // module still makes the constructor throw NullPointerException before any provider can be
        // used.
        this.comicAlbumModule = Preconditions.checkNotNull(comicAlbumModule);
        this.comicAlbumProvider = DoubleCheck.provider(ComicAlbumFactory.create(this.comicAlbumModule));
        this.commentOperationUseCaseProvider = DoubleCheck.provider(ComicCommentOperationUseCaseFactory.create(comicCommentRepositoryProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        // This shares the parent's comicRepositoryProvider, so the comment presenter and the album
        // detail page work on one ComicChapterPresenter2 instance.
        this.comicCommentPresenterProvider = DoubleCheck.provider(ComicCommentPresenterFactory.create(comicCommentRefreshPresenterProvider, comicAlbumProvider, commentOperationUseCaseProvider, ComicAlbumDetailSubcomponent.this.comicRepositoryProvider));
        this.comicCommentViewModule = new ComicCommentViewModule();
        this.commentListOptionsProvider = DoubleCheck.provider(ComicCommentListOptionsFactory.create(comicCommentViewModule));
        // The adapter is built before the refresh list view, which takes it as a dependency.
        // Because both are memoized, injectComicCommentFragment gives the fragment the same
        // adapter the list view holds.
        this.comicCommentAdapterProvider = DoubleCheck.provider(ComicCommentAdapterFactory.create(ComicAlbumDetailSubcomponent.this.contextProvider, comicCommentPresenterProvider));
        this.comicCommentRefreshListViewProvider = DoubleCheck.provider(ComicCommentRefreshListViewFactory.create(ComicAlbumDetailSubcomponent.this.contextProvider, commentListOptionsProvider, comicCommentAdapterProvider));
      }

      @Override
      public void injectFragment(ComicCommentFragment comicCommentFragment) {
        injectComicCommentFragment(comicCommentFragment);
      }

      /**
       * The presenter, refresh view and adapter come from memoized providers. Injecting a second
       * fragment from this component reuses the first fragment's objects.
       */
      public final ComicCommentFragment injectComicCommentFragment(ComicCommentFragment instance) {
        ComicCommentFragmentMembersInjector.injectPresenter(instance, comicCommentPresenterProvider.get());
        ComicCommentFragmentMembersInjector.injectComicCommentRefreshView(instance, comicCommentRefreshListViewProvider.get());
        ComicCommentFragmentMembersInjector.injectAdapter(instance, comicCommentAdapterProvider.get());
        return instance;
      }
    }

    /**
     * Child of ComicAlbumDetailSubcomponent. It owns only its use cases, presenter and view
     * pieces. Chapter data, refresh data, context and repository come from the parent.
     */
    public final class ComicCatalogComponentImpl implements ComicCatalogComponent {
      public ComicAlbumModule comicAlbumModule;

      public Provider<ComicCatalogRefreshUseCase> catalogRefreshUseCaseProvider;

      public Provider<ComicCatalogLoadMoreUseCase> catalogLoadMoreUseCaseProvider;

      public Provider<ComicCatalogUpdateUseCase> catalogUpdateUseCaseProvider;

      public Provider<ComicCatalogRefreshPresenter> comicCatalogRefreshPresenterProvider;

      public Provider<ComicAlbum> comicAlbumProvider;

      public Provider<ComicCatalogPresenter> comicCatalogPresenterProvider;

      public ComicCatalogViewFactory comicCatalogViewFactory;

      public Provider<ComicCatalogAdapter> comicCatalogAdapterProvider;

      public Provider<ComicCatalogRefreshListView> comicCatalogRefreshListViewProvider;

      public ComicCatalogComponentImpl(ComicAlbumModule comicAlbumModule) {

        initialize(comicAlbumModule);
      }

      public final void initialize(final ComicAlbumModule comicAlbumModule) {
        // The catalog use cases read chapters from the parent's comicChapterDataSourceProvider.
        // That is the same memoized source the album page's ApiServiceClient uses, so catalog and
        // page see one data source.
        this.catalogRefreshUseCaseProvider = DoubleCheck.provider(ComicCatalogRefreshUseCaseFactory.create(ComicAlbumDetailSubcomponent.this.comicChapterDataSourceProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        this.catalogLoadMoreUseCaseProvider = DoubleCheck.provider(ComicCatalogLoadMoreUseCaseFactory.create(ComicAlbumDetailSubcomponent.this.comicChapterDataSourceProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        this.catalogUpdateUseCaseProvider = DoubleCheck.provider(ComicCatalogUpdateUseCaseFactory.create(ComicAlbumDetailSubcomponent.this.comicChapterDataSourceProvider, ComicAlbumDetailSubcomponent.this.ioSchedulerProvider, ComicAlbumDetailSubcomponent.this.mainSchedulerProvider));
        this.comicCatalogRefreshPresenterProvider = DoubleCheck.provider(ComicCatalogRefreshPresenterFactory.create(catalogRefreshUseCaseProvider, catalogLoadMoreUseCaseProvider, catalogUpdateUseCaseProvider));
        // Each catalog component wraps its own ComicAlbumModule. Two catalog components built from
        // different modules see different albums while still sharing the parent's data source and
        // repository.
        this.comicAlbumModule = Preconditions.checkNotNull(comicAlbumModule);
        this.comicAlbumProvider = DoubleCheck.provider(ComicAlbumFactory.create(this.comicAlbumModule));
        this.comicCatalogPresenterProvider = DoubleCheck.provider(ComicCatalogPresenterFactory.create(comicCatalogRefreshPresenterProvider, comicAlbumProvider, ComicAlbumDetailSubcomponent.this.refreshDataProvider, ComicAlbumDetailSubcomponent.this.comicRepositoryProvider));
        // This one is not wrapped in DoubleCheck, so every get() on it produces a fresh value.
        // Only the adapter below, which consumes it, is created once.
        this.comicCatalogViewFactory = ComicCatalogViewFactory.create(ComicAlbumDetailSubcomponent.this.contextProvider, comicAlbumProvider);
        this.comicCatalogAdapterProvider = DoubleCheck.provider(ComicCatalogAdapterFactory.create(ComicAlbumDetailSubcomponent.this.contextProvider, comicCatalogViewFactory, ComicAlbumDetailSubcomponent.this.comicRepositoryProvider));
        this.comicCatalogRefreshListViewProvider = DoubleCheck.provider(ComicCatalogRefreshListViewFactory.create(ComicAlbumDetailSubcomponent.this.contextProvider, comicCatalogAdapterProvider));
      }

      @Override
      public void injectFragment(ComicCatalogFragment comicCatalogFragment) {
        injectComicCatalogFragment(comicCatalogFragment);
      }

      /**
       * All three values are memoized. The adapter given to the fragment is the same one the
       * refresh list view was built with.
       */
      public final ComicCatalogFragment injectComicCatalogFragment(ComicCatalogFragment instance) {
        ComicCatalogFragmentMembersInjector.injectPresenter(instance, comicCatalogPresenterProvider.get());
        ComicCatalogFragmentMembersInjector.injectComicCatalogRefreshView(instance, comicCatalogRefreshListViewProvider.get());
        ComicCatalogFragmentMembersInjector.injectAdapter(instance, comicCatalogAdapterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Favorite list subcomponent. It creates its own SchedulerModule, so its Scheduler instances are
   * separate from those of the album and web reader subcomponents.
   */
  public final class ComicFavoriteSubcomponent implements ComicFavoriteComponent {
    public AppModule4 appModule4;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<InterestProvider> interestProvider;

    public Provider<ComicFavoriteWithHistoryPresenter> comicFavoriteWithHistoryPresenterProvider;

    public Provider<ComicPresenter> comicPresenterProvider;

    public Provider<ComicFavoriteRefreshPresenter> comicFavoriteRefreshPresenterProvider;

    public Provider<FavoriteDataSource> favoriteDataSourceProvider;

    public Provider<ComicFavoriteUseCase> comicFavoriteUseCaseProvider;

    public Provider<ComicFavoritePresenter> comicFavoritePresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<ComicFavoriteAdapter2> comicFavoriteAdapter2Provider;

    public Provider<ComicFavoriteRefreshListView> comicFavoriteRefreshListViewProvider;

    public ComicFavoriteSubcomponent(AppModule4 appModule4) {

      initialize(appModule4);
    }

    @Override
    public void injectFragment(ComicFavoriteFragment comicFavoriteFragment) {
      injectComicFavoriteFragment(comicFavoriteFragment);
    }

    public final void initialize(final AppModule4 appModule4) {
      // The module is checked before any factory receives it. A null AppModule4 makes the
      // constructor throw NullPointerException.
      this.appModule4 = Preconditions.checkNotNull(appModule4);
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      this.interestProvider = DoubleCheck.provider(InterestProviderFactory.create(this.appModule4, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.comicFavoriteWithHistoryPresenterProvider = DoubleCheck.provider(ContentInteractorFactory.create(this.appModule4, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.comicPresenterProvider = DoubleCheck.provider(ComicPresenterFactory.create(this.appModule4, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      // comicPresenterProvider is memoized, so the refresh presenter built here and the favorite
      // presenter below share one ComicPresenter.
      this.comicFavoriteRefreshPresenterProvider = DoubleCheck.provider(FavoriteRefreshPresenterFactory.create(interestProvider, comicFavoriteWithHistoryPresenterProvider, comicPresenterProvider));
      this.favoriteDataSourceProvider = DoubleCheck.provider(ProvidePresenterFactory.create(this.appModule4, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.comicFavoriteUseCaseProvider = DoubleCheck.provider(ComicFavoriteUseCaseFactory.create(this.appModule4, getContentRepositoryProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.comicFavoritePresenterProvider = DoubleCheck.provider(ComicFavoritePresenterFactory.create(comicFavoriteRefreshPresenterProvider, favoriteDataSourceProvider, comicPresenterProvider, comicFavoriteUseCaseProvider));
      // The context is needed only by the list view at the end, so it can be built this late.
      // Moving the list view above this line would pass a null field to its factory.
      this.contextProvider = DoubleCheck.provider(ContextFactory2.create(this.appModule4));
      this.comicFavoriteAdapter2Provider = DoubleCheck.provider(FavoriteAdapterFactory.create(comicFavoritePresenterProvider));
      this.comicFavoriteRefreshListViewProvider = DoubleCheck.provider(ComicFavoriteRefreshListViewFactory.create(contextProvider, comicFavoriteAdapter2Provider));
    }

    public final ComicFavoriteFragment injectComicFavoriteFragment(ComicFavoriteFragment instance) {
      // Presenter, list view and adapter are memoized. Repeated injection from one subcomponent
      // hands out the same objects, and the adapter is the one the list view holds.
      ComicFavoriteFragment_MembersInjector.injectPresenter(instance, comicFavoritePresenterProvider.get());
      ComicFavoriteFragment_MembersInjector.injectListView(instance, comicFavoriteRefreshListViewProvider.get());
      ComicFavoriteFragment_MembersInjector.injectAdapter(instance, comicFavoriteAdapter2Provider.get());
      return instance;
    }
  }

  /**
   * Reading history subcomponent with its own SchedulerModule. Its repository, use cases and
   * presenters are built once per instance.
   */
  public final class ComicReadingHistorySubcomponent implements ComicReadingHistoryComponent {
    public SchedulerModule schedulerModule;

    public AppModule3 appModule3;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<ComicReadingHistoryRepository> comicReadingHistoryRepositoryProvider;

    public Provider<ComicReadingUseCase> feedObservableFactoryProvider;

    public Provider<ComicReadingHistoryRefreshPresenter> comicReadingHistoryRefreshPresenterProvider;

    public Provider<DeleteAlbumHistoryUseCase> deleteAlbumUseCaseProvider;

    public Provider<ComicReadingHistoryPagePresenter> comicReadingHistoryPagePresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<ComicReadingHistoryAdapter> comicReadingHistoryAdapterProvider;

    public Provider<ComicReadingHistoryRefreshView> comicReadingHistoryRefreshViewProvider;

    public ComicReadingHistorySubcomponent(AppModule3 appModule3) {

      initialize(appModule3);
    }

    @Override
    public void injectFragment(ComicReadingHistoryFragment comicReadingHistoryFragment) {
      injectComicReadingHistoryFragment(comicReadingHistoryFragment);
    }

    public final void initialize(final AppModule3 appModule3) {
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      this.comicReadingHistoryRepositoryProvider = DoubleCheck.provider(ReadingHistoryRepositoryFactory.create(getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.feedObservableFactoryProvider = DoubleCheck.provider(FeedPresenterFactory.create(getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      this.comicReadingHistoryRefreshPresenterProvider = DoubleCheck.provider(ComicReadingHistoryRefreshPresenter_Factory.create(comicReadingHistoryRepositoryProvider, feedObservableFactoryProvider));
      // The module is checked just before its first use in the delete use case. None of the
      // providers above depend on it.
      this.appModule3 = Preconditions.checkNotNull(appModule3);
      this.deleteAlbumUseCaseProvider = DoubleCheck.provider(SchedulersProvidersFactory.create(this.appModule3, getApiServiceProvider(DaggerNewsChannelComponent.this), ioSchedulerProvider, mainSchedulerProvider));
      // feedObservableFactoryProvider is memoized, so the page presenter and the refresh presenter
      // it wraps share one ComicReadingUseCase.
      this.comicReadingHistoryPagePresenterProvider = DoubleCheck.provider(ReadingHistoryPresenterFactory.create(comicReadingHistoryRefreshPresenterProvider, deleteAlbumUseCaseProvider, feedObservableFactoryProvider));
      this.contextProvider = DoubleCheck.provider(ContextFactory16.create(this.appModule3));
      this.comicReadingHistoryAdapterProvider = DoubleCheck.provider(ReadingHistoryAdapterFactory.create(contextProvider, comicReadingHistoryPagePresenterProvider));
      this.comicReadingHistoryRefreshViewProvider = DoubleCheck.provider(ComicReadingHistoryRefreshViewFactory.create(contextProvider, comicReadingHistoryAdapterProvider));
    }

    /**
     * The adapter injected last is the same memoized instance that the refresh view received when
     * it was built.
     */
    public final ComicReadingHistoryFragment injectComicReadingHistoryFragment(ComicReadingHistoryFragment instance) {
      ComicReadingHistoryFragment_MembersInjector.injectFragmentPresenter(instance, comicReadingHistoryPagePresenterProvider.get());
      ComicReadingHistoryFragment_MembersInjector.injectRefreshView(instance, comicReadingHistoryRefreshViewProvider.get());
      ComicReadingHistoryFragment_MembersInjector.injectAdapter(instance, comicReadingHistoryAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for BProfileFeedFragment. It builds the presenter, adapter and list view from one
   * RefreshModule7, and only the channel repository comes from the parent.
   */
  public final class BProfileFeedSubcomponent implements ProfileFeedSubcomponent {
    public Provider<CardListAdapter> cardListAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider2;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider2;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider2;

    public Provider<NewsRecyclerViewV2> newsListViewProvider2;

    public RefreshModule7 refreshModule7;

    public ProfileFeedModule profileFeedModule;

    public SchedulerModule schedulerModule;

    public CardTransformerModule cardTransformerModule;

    public Provider<ProfileFeedData> profileFeedDataProvider;

    public Provider<String> stringProvider;

    public Provider<AdConfigHolder> adConfigHolderProvider;

    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

    public Provider<ProfileCommentRepository> profileCommentRepositoryProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<Set<ObservableTransformer<ProfileFeedResult, ProfileFeedResult>>> readCacheTransformersProvider;

    public Provider<CardListUseCase2> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ProfileFeedResult, ProfileFeedResult>>> refreshTransformersProvider;

    public Provider<ProfileFeedLocalSource> profileFeedLocalSourceProvider;

    public Provider<Set<ObservableTransformer<CardListUpdate<Card>, CardListUpdate<Card>>>> cardTransformersProvider;

    public Provider<CardUpdateUseCase3> cardUpdateUseCaseProvider;

    public Provider<BProfileFeedRefreshPresenter> bProfileFeedRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> bProfileRefDecreaseUseCaseProvider;

    public Provider<BProfileFeedPresenter> bProfileFeedPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> bProfileAdvertisementDelegateProvider;

    public Provider<CardListener> cardListenerProvider;

    public BProfileFeedSubcomponent(RefreshModule7 refreshModule7) {

      initialize(refreshModule7);
    }

    @Override
    public void injectFragment(BProfileFeedFragment bProfileFeedFragment) {
      injectBProfileFeedFragment(bProfileFeedFragment);
    }

    /**
     * Steps run in dependency order. Each factory stores the Provider fields passed to it, so
     * every field must be assigned before it is handed on. Reordering lines can pass null without
     * any compile error.
     */
    public final void initialize(final RefreshModule7 refreshModule7) {
      this.refreshModule7 = Preconditions.checkNotNull(refreshModule7);
      this.profileFeedDataProvider = DoubleCheck.provider(ProfileFeedDataFactory.create(this.refreshModule7));
      this.profileFeedModule = new ProfileFeedModule();
      this.stringProvider = DoubleCheck.provider(StringProviderFactory.create(this.refreshModule7));
      this.adConfigHolderProvider = DoubleCheck.provider(AdConfigHolderFactory.create());
      this.genericCardRepositoryHelperProvider = DoubleCheck.provider(GenericCardRepositoryHelperFactory.create(this.refreshModule7));
      // Every later use case in this subcomponent reads from this one memoized repository. This is
      // the only place here that reaches the parent through getChannelRepositoryProvider.
      this.profileCommentRepositoryProvider = DoubleCheck.provider(ProfileCommentRepositoryFactory.create(profileFeedModule, stringProvider, getChannelRepositoryProvider(DaggerNewsChannelComponent.this), adConfigHolderProvider, genericCardRepositoryHelperProvider));
      this.schedulerModule = new SchedulerModule();
      this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(schedulerModule));
      this.mainSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(schedulerModule));
      this.cardTransformerModule = new CardTransformerModule();
      // The read-cache, refresh and card-update transformer sets come from the same
      // CardTransformerModule. They are three separate bindings, each memoized on its own, so
      // changing one set leaves the other two untouched.
      this.readCacheTransformersProvider = DoubleCheck.provider(ReadCacheTransformersFactory.create(cardTransformerModule));
      this.readCacheUseCaseProvider = DoubleCheck.provider(CardListUseCase2Factory.create(profileCommentRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, readCacheTransformersProvider));
      this.refreshTransformersProvider = DoubleCheck.provider(RefreshTransformerSetFactory.create(cardTransformerModule));
      this.profileFeedLocalSourceProvider = DoubleCheck.provider(ProfileFeedLocalSourceFactory.create(profileCommentRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, refreshTransformersProvider));
      this.cardTransformersProvider = DoubleCheck.provider(CardTransformerSetProvider.create(cardTransformerModule));
      this.cardUpdateUseCaseProvider = DoubleCheck.provider(NewsPresenterFactory2.create(profileCommentRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, cardTransformersProvider));
      this.bProfileFeedRefreshPresenterProvider = DoubleCheck.provider(ProfileFeedRefreshPresenterFactory.create(readCacheUseCaseProvider, profileFeedLocalSourceProvider, cardUpdateUseCaseProvider));
      // The raw Provider cast drops the generic check, so the compiler will not catch a change to
      // the repository's type here. A mismatch would only surface as a ClassCastException once
      // get() builds the use case. The same holds for the other raw casts in this method.
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create((Provider) profileCommentRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.bProfileRefDecreaseUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create((Provider) profileCommentRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
      this.bProfileFeedPresenterProvider = DoubleCheck.provider(ProfileFeedPresenterFactory.create(profileFeedDataProvider, bProfileFeedRefreshPresenterProvider, increaseRefCountUseCaseProvider, bProfileRefDecreaseUseCaseProvider));
      this.contextProvider = DoubleCheck.provider(ContextProviderFactory3.create(this.refreshModule7));
      this.refreshDataProvider = DoubleCheck.provider(ProfileFeedRefreshDataFactory.create(this.refreshModule7, profileFeedDataProvider));
      // The advertisement helper sits on top of the feed presenter, which pulls in the refresh
      // presenter and the repository chain. The first get() on this provider therefore builds that
      // whole chain.
      this.advertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(contextProvider, (Provider) bProfileFeedPresenterProvider));
      this.bProfileAdvertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
      this.cardListenerProvider = DoubleCheck.provider(SingletonFactory3.create());
      // This must come after bProfileFeedPresenterProvider and
      // bProfileAdvertisementDelegateProvider are assigned. The factory keeps the Provider
      // references it is given, so a field that is still null here would only fail later, when
      // get() runs.
      this.cardListAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(bProfileAdvertisementDelegateProvider, cardListenerProvider, (Provider) bProfileFeedPresenterProvider));
      this.layoutManagerProvider2 = DoubleCheck.provider(LayoutManagerFactory6.create(contextProvider));
      this.itemAnimatorProvider2 = DoubleCheck.provider(ItemAnimatorFactory.create());
      this.provideItemDecorationProvider2 = DoubleCheck.provider(ItemDecorationFactory2.create(contextProvider));
      // The list view receives the same memoized adapter that injectBProfileFeedFragment later
      // hands to the fragment, so the fragment and its view share one adapter per subcomponent.
      this.newsListViewProvider2 = DoubleCheck.provider(NewsRecyclerViewFactory.create(contextProvider, (Provider) cardListAdapterProvider, layoutManagerProvider2, itemAnimatorProvider2, provideItemDecorationProvider2));
    }

    public final BProfileFeedFragment injectBProfileFeedFragment(BProfileFeedFragment instance) {
      // Presenter, list view and adapter are memoized. A second fragment injected by the same
      // subcomponent receives the very same three objects as the first.
      ProfileFeedInjector.injectPresenter(instance, bProfileFeedPresenterProvider.get());
      ProfileFeedInjector.injectNewsListView(instance, newsListViewProvider2.get());
      ProfileFeedInjector.injectNewsAdapter(instance, cardListAdapterProvider.get());
      return instance;
    }
  }

  public final class ProfileOtherFragmentComponent implements ProfileOtherComponent {
    public Provider<CardListAdapter> cardListAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider2;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider2;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider2;

    public Provider<NewsRecyclerViewV2> newsListViewProvider2;

    public VerticalDataModule verticalDataModule;

    public ProfileOtherModule profileOtherModule;

    public SchedulerModule schedulerModule;

    public CardTransformerModule2 cardTransformerModule;

    public Provider<VerticalData> verticalDataProvider;

    public Provider<String> stringProvider;

    public Provider<VerticalConfigHolder> verticalConfigHolderProvider;

    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

    public Provider<CardRefreshRepository> cardRefreshRepositoryProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<Scheduler> mainSchedulerProvider;

    public Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>> readCacheTransformersProvider;

    public Provider<VerticalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>> refreshTransformersProvider;

    public Provider<VerticalRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<CardListUpdate<Card>, CardListUpdate<Card>>>> cardTransformersProvider;

    public Provider<VerticalUpdateUseCase> updateUseCaseProvider;

    public Provider<VerticalRefreshPresenter> verticalRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
  }
}
