package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.VideoImmerseActivity_MembersInjector;
import com.wellatro.news.ui.content.video.VideoImmerseContract$Presenter;
import com.wellatro.news.ui.content.video.data.VideoImmerseChannelListRepository;
import com.wellatro.news.ui.content.video.data.VideoImmerseListRepository;
import com.wellatro.news.ui.content.video.domain.VideoImmerseChannelRequest;
import com.wellatro.news.ui.content.video.domain.VideoImmerseRequest;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment_MembersInjector;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelComponent;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelModule;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseChannelModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseComponent;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.inject.VideoImmerseModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideGenericRepositoryHelperFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideReadCacheUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionComponent;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoComponent;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

/**
 * Generated user component: holds shared provider fields and the nested component
 * implementations that wire video immersion, vine channel and test oppo list objects
 * from those providers.
 */
public final class DaggerUserComponent implements UserComponent {

  /**
   * Shared by all nested components created from this instance. Nested initialize methods read
   * these fields once, so they must be set before any nested component is constructed.
   */
  public Provider<VideoImmerseListRepository> videoImmerseListRepositoryProvider;

  public Provider<VideoImmerseChannelListRepository> videoImmerseChannelListRepositoryProvider;

  public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

  public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;

  public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

  /**
   * Used only by VineChannelComponentImpl, together with the three normal-channel data source
   * providers, to build its NormalChannelRepository.
   */
  public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

  /**
   * Non-static inner class, so each instance is tied to one DaggerUserComponent and reads its
   * repository providers through DaggerUserComponent.this. Every provider below is wrapped in
   * DoubleCheck, so each binding yields at most one object per VideoImmerseComponentImpl instance.
   */
  public final class VideoImmerseComponentImpl implements VideoImmerseComponent {
    public VideoImmerseModule videoImmerseModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<VideoImmerseContract$Presenter> createPresenterProvider;

    public Provider<RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> provideUpdateUseCaseProvider;

    /**
     * Private constructor, so only DaggerUserComponent can create this component.
     */
    private VideoImmerseComponentImpl(VideoImmerseModule videoImmerseModuleParam) {
      initialize(videoImmerseModuleParam);
    }

    public final void initialize(final VideoImmerseModule videoImmerseModuleParam) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so a missing
      // module fails at construction rather than at injection.
      this.videoImmerseModule = Preconditions.checkNotNull(videoImmerseModuleParam);
      // The SchedulerModule is created and stored inside this call so that the next line can reuse
      // the same module. Swapping these two lines would pass a null module to the UI scheduler
      // factory. Each component instance builds its own SchedulerModule, so scheduler objects are
      // not shared between sibling components.
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Each factory captures the provider references it is given at create time. The outer
      // videoImmerseListRepositoryProvider must already be assigned when this component is built,
      // and a later reassignment of that outer field is not seen here.
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(VideoImmerseModule_ProvideRefreshUseCaseFactory.create(videoImmerseModule, DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(VideoImmerseModule_ProvideLoadMoreUseCaseFactory.create(videoImmerseModule, DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Ref-count use cases here receive only the UI scheduler. Refresh, load-more and update also
      // receive the IO scheduler.
      this.provideIncreaseRefCountUseCaseProvider = DoubleCheck.provider(VideoImmerseModule_ProvideIncreaseRefCountUseCaseFactory.create(videoImmerseModule, DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideUiSchedulerProvider));
      this.provideDecreaseRefCountUseCaseProvider = DoubleCheck.provider(VideoImmerseModule_ProvideDecreaseRefCountUseCaseFactory.create(videoImmerseModule, DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideUiSchedulerProvider));
      this.provideUpdateUseCaseProvider = DoubleCheck.provider(VideoImmerseModule_ProvideUpdateUseCaseFactory.create(videoImmerseModule, DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Must run after every use-case provider above is assigned. If it is moved earlier, the
      // presenter factory captures null providers and fails on first get().
      this.createPresenterProvider = DoubleCheck.provider(VideoImmerseModule_CreatePresenterFactory.create(videoImmerseModule, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideIncreaseRefCountUseCaseProvider, provideDecreaseRefCountUseCaseProvider, provideUpdateUseCaseProvider));
    }

    @Override
    public void inject(VideoImmerseActivity videoImmerseActivity) {
      injectVideoImmerseActivity(videoImmerseActivity);
    }

    /**
     * Returns the same instance it was given, after setting its presenter field.
     */
    public final VideoImmerseActivity injectVideoImmerseActivity(VideoImmerseActivity instance) {
      // Because createPresenterProvider is double-checked, every activity injected through the
      // same component instance receives the same presenter object.
      VideoImmerseActivity_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Mirrors VideoImmerseComponentImpl but is keyed on VideoImmerseChannelRequest and
   * ChannelResponse. It injects the same VideoImmerseContract$Presenter type into
   * VideoImmerseActivity.
   */
  public final class VideoImmerseChannelComponentImpl implements VideoImmerseChannelComponent {
    public VideoImmerseChannelModule videoImmerseChannelModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<VideoImmerseContract$Presenter> createPresenterProvider;

    public Provider<RefreshUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, VideoImmerseChannelRequest, ChannelResponse>> provideLoadMoreUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> fetchUpdatedListUseCaseWrapperForUpdatableCardListRepositoryProvider;

    private VideoImmerseChannelComponentImpl(VideoImmerseChannelModule videoImmerseChannelModuleParam) {
      initialize(videoImmerseChannelModuleParam);
    }

    public final void initialize(final VideoImmerseChannelModule videoImmerseChannelModuleParam) {
      this.videoImmerseChannelModule = Preconditions.checkNotNull(videoImmerseChannelModuleParam);
      // Same pattern as the other components: schedulerModule is assigned inside this call and
      // reused on the next line, so the order of these two lines matters.
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Refresh and load-more read from the outer videoImmerseChannelListRepositoryProvider, which
      // must be assigned before this component is built.
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(VideoImmerseChannelModule_ProvideRefreshUseCaseFactory.create(videoImmerseChannelModule, DaggerUserComponent.this.videoImmerseChannelListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(VideoImmerseChannelModule_ProvideLoadMoreUseCaseFactory.create(videoImmerseChannelModule, DaggerUserComponent.this.videoImmerseChannelListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.fetchUpdatedListUseCaseWrapperForUpdatableCardListRepositoryProvider = DoubleCheck.provider(FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository_Factory.create(DaggerUserComponent.this.videoImmerseListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Assigned last because it consumes the five use-case providers assigned above.
      this.createPresenterProvider = DoubleCheck.provider(VideoImmerseChannelModule_CreatePresenterFactory.create(videoImmerseChannelModule, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, fetchUpdatedListUseCaseWrapperForUpdatableCardListRepositoryProvider));
    }

    @Override
    public void inject(VideoImmerseActivity videoImmerseActivity) {
      injectVideoImmerseActivity(videoImmerseActivity);
    }

    public final VideoImmerseActivity injectVideoImmerseActivity(VideoImmerseActivity instance) {
      // One presenter per component instance; repeated inject calls reuse it.
      VideoImmerseActivity_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the video components, this one builds its own NormalChannelRepository instead of taking
   * a ready-made repository provider from the outer class.
   */
  public final class VineChannelComponentImpl implements VineChannelComponent {
    public VineChannelModule vineChannelModule;

    public SchedulerModule schedulerModule;

    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

    public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> provideLoadMoreUseCaseProvider;

    public Provider<ReadCacheUseCase<Card>> provideReadCacheUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> provideUpdateUseCaseProvider;

    public Provider<VineContract$Presenter> createPresenterProvider;

    private VineChannelComponentImpl(VineChannelModule vineChannelModuleParam) {
      initialize(vineChannelModuleParam);
    }

    public final void initialize(final VineChannelModule vineChannelModuleParam) {
      this.vineChannelModule = Preconditions.checkNotNull(vineChannelModuleParam);
      // Must come before the next line, which passes this helper provider into the repository
      // factory.
      this.provideGenericRepositoryHelperProvider = DoubleCheck.provider(VineChannelModule_ProvideGenericRepositoryHelperFactory.create(vineChannelModule));
      // The repository is double-checked here, so every use case below shares one
      // NormalChannelRepository per component instance.
      this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(VineChannelModule_ProvideNormalChannelRepositoryFactory.create(vineChannelModule, DaggerUserComponent.this.normalChannelRepositoryFactoryProvider, DaggerUserComponent.this.normalChannelLocalDataSourceProvider, DaggerUserComponent.this.normalChannelRemoteDataSourceProvider, DaggerUserComponent.this.normalChannelOfflineDataSourceProvider, provideGenericRepositoryHelperProvider));
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // All use cases below depend on provideNormalChannelRepositoryProvider and the two scheduler
      // providers, so those three must already be assigned.
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideRefreshUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideLoadMoreUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideReadCacheUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideReadCacheUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // As in VideoImmerseComponentImpl, the ref-count use cases receive only the UI scheduler.
      this.provideIncreaseRefCountUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideIncreaseRefCountUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      this.provideDecreaseRefCountUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideDecreaseRefCountUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      this.provideUpdateUseCaseProvider = DoubleCheck.provider(VineChannelModule_ProvideUpdateUseCaseFactory.create(vineChannelModule, provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // This presenter also takes a read-cache use case, which the video presenters do not. It
      // must stay after all six providers it receives.
      this.createPresenterProvider = DoubleCheck.provider(VineChannelModule_CreatePresenterFactory.create(vineChannelModule, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideReadCacheUseCaseProvider, provideIncreaseRefCountUseCaseProvider, provideDecreaseRefCountUseCaseProvider, provideUpdateUseCaseProvider));
    }

    @Override
    public void inject(VideoImmersionFragment videoImmersionFragment) {
      injectVideoImmersionFragment(videoImmersionFragment);
    }

    public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
      // The same VineContract$Presenter instance is handed to each fragment injected through this
      // component instance.
      VideoImmersionFragment_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
      return instance;
    }
  }

  public final class VineVideoCollectionComponentImpl implements VineVideoCollectionComponent {
    public Provider<VineContract$Presenter> createPresenterProvider;

    /**
     * Same injection path as VineChannelComponentImpl, but the presenter comes from this class's
     * own createPresenterProvider field.
     */
    @Override
    public void inject(VideoImmersionFragment videoImmersionFragment) {
      injectVideoImmersionFragment(videoImmersionFragment);
    }

    public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
      VideoImmersionFragment_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
      return instance;
    }
  }

  public final class TestOppoComponentImpl implements TestOppoComponent {
    public Provider<Context> provideContextProvider;

    public Provider<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
  }
}
