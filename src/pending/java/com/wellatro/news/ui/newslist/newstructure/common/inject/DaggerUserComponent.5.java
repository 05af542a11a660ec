package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.City;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository;
import com.wellatro.news.lockscreen.feed.domain.LockScreenLoadMoreUseCase;
import com.wellatro.news.lockscreen.feed.domain.LockScreenLoadMoreUseCase_Factory;
import com.wellatro.news.lockscreen.feed.domain.LockScreenRefreshUseCase;
import com.wellatro.news.lockscreen.feed.domain.LockScreenRefreshUseCase_Factory;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedComponent;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule_ProvideChannelDataFactory;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule_ProvideContextFactory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedAdapter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedAdapter_Factory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedFragment;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedFragment_MembersInjector;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedPresenter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedPresenter_Factory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshListView;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshListView_Factory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshPresenter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRepository;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedPresenter;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedRefreshPresenter;
import com.wellatro.news.ui.settings.city.data.CityRepository;
import com.wellatro.news.ui.settings.city.domain.CityGetListUseCase;
import com.wellatro.news.ui.settings.city.domain.CityGetListUseCase_Factory;
import com.wellatro.news.ui.settings.city.domain.CityRefreshUseCase;
import com.wellatro.news.ui.settings.city.domain.CityRefreshUseCase_Factory;
import com.wellatro.news.ui.settings.city.inject.CityComponent;
import com.wellatro.news.ui.settings.city.inject.CityModule;
import com.wellatro.news.ui.settings.city.inject.CityModule_ProvideContextFactory;
import com.wellatro.news.ui.settings.city.inject.CityModule_ProvideCurrentCityFactory;
import com.wellatro.news.ui.settings.city.inject.CityModule_ProvideRequestCityOnlyFactory;
import com.wellatro.news.ui.settings.city.presentation.CityAdapter;
import com.wellatro.news.ui.settings.city.presentation.CityAdapter_Factory;
import com.wellatro.news.ui.settings.city.presentation.CityFragment;
import com.wellatro.news.ui.settings.city.presentation.CityFragment_MembersInjector;
import com.wellatro.news.ui.settings.city.presentation.CityPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityPresenter_Factory;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshPresenter_Factory;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshView;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshView_Factory;
import com.wellatro.thor.domain.bean.UpdateResponse;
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
 * Holds the user-level repository providers. Each inner component is a non-static inner class so
 * it can read them through DaggerUserComponent.this. Every binding below is wrapped in
 * DoubleCheck, so each value is built lazily once and then reused for the life of the component
 * instance that owns it.
 */
public final class DaggerUserComponent implements UserComponent {
  public Provider<CityRepository> cityRepositoryProvider;

  public Provider<LockScreenChannelRepository> lockScreenChannelRepositoryProvider;

  /**
   * One instance backs one lock-screen feed scope. Because every provider is memoized, all
   * fragments injected through the same instance share one presenter, one adapter and one list
   * view.
   */
  public final class LockScreenFeedComponentImpl implements LockScreenFeedComponent {
    public Provider<LockScreenFeedAdapter> lockScreenFeedAdapterProvider;
    public LockScreenFeedModule lockScreenFeedModule;
    public Provider<LockScreenFeedPresenter> lockScreenFeedPresenterProvider;
    public Provider<LockScreenFeedRefreshListView> lockScreenFeedRefreshListViewProvider;
    public Provider<LockScreenFeedRefreshPresenter> lockScreenFeedRefreshPresenterProvider;
    public Provider<LockScreenLoadMoreUseCase> lockScreenLoadMoreUseCaseProvider;
    public Provider<LockScreenRefreshUseCase> lockScreenRefreshUseCaseProvider;
    public Provider<ChannelData> provideChannelDataProvider;
    public Provider<Context> provideContextProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    public SchedulerModule schedulerModule;

    /**
     * Must run before inject, because every provider field stays null until it does. The outer
     * lockScreenChannelRepositoryProvider must already be assigned at this point, since the
     * factories capture the Provider reference they are handed here, not the outer field.
     */
    public final void initialize(final LockScreenFeedModule module) {
      // Each component creates its own SchedulerModule, so the IO and UI schedulers memoized here
      // are separate from the ones in CityComponentImpl.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The refresh and load-more use cases receive the same repository provider and the same two
      // memoized schedulers. Both therefore subscribe and observe on identical scheduler
      // instances.
      this.lockScreenRefreshUseCaseProvider =
          DoubleCheck.provider(
              LockScreenRefreshUseCase_Factory.create(
                  DaggerUserComponent.this.lockScreenChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.lockScreenLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              LockScreenLoadMoreUseCase_Factory.create(
                  DaggerUserComponent.this.lockScreenChannelRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.lockScreenFeedRefreshPresenterProvider =
          DoubleCheck.provider(
              LockScreenFeedRefreshPresenter_Factory.create(
                  lockScreenRefreshUseCaseProvider, lockScreenLoadMoreUseCaseProvider));
      // A null module throws NullPointerException here, after the scheduler and use-case providers
      // already exist. The field has to be assigned before the two module factories below, because
      // each one captures the field's value at creation.
      this.lockScreenFeedModule = Preconditions.checkNotNull(module);
      this.provideChannelDataProvider =
          DoubleCheck.provider(
              LockScreenFeedModule_ProvideChannelDataFactory.create(lockScreenFeedModule));
      this.lockScreenFeedPresenterProvider =
          DoubleCheck.provider(
              LockScreenFeedPresenter_Factory.create(
                  lockScreenFeedRefreshPresenterProvider, provideChannelDataProvider));
      // Memoized, so the adapter given to the refresh list view below is the same object the
      // fragment receives. Items shown by the list view and the fragment's adapter stay in one
      // place.
      this.lockScreenFeedAdapterProvider =
          DoubleCheck.provider(LockScreenFeedAdapter_Factory.create());
      this.provideContextProvider =
          DoubleCheck.provider(
              LockScreenFeedModule_ProvideContextFactory.create(lockScreenFeedModule));
      this.lockScreenFeedRefreshListViewProvider =
          DoubleCheck.provider(
              LockScreenFeedRefreshListView_Factory.create(
                  provideContextProvider, lockScreenFeedAdapterProvider));
    }

    /**
     * Delegates so the fragment is filled with presenter, adapter and list view in one call.
     */
    @Override
    public void inject(LockScreenFeedFragment fragment) {
      injectLockScreenFeedFragment(fragment);
    }

    /**
     * Each get() on first use builds the whole dependency chain, for example presenter, then
     * refresh presenter, then both use cases. Later calls return the cached objects. The same
     * instance that was passed in is returned.
     */
    public final LockScreenFeedFragment injectLockScreenFeedFragment(LockScreenFeedFragment instance) {
      LockScreenFeedFragment_MembersInjector.injectPresenter(instance, lockScreenFeedPresenterProvider.get());
      LockScreenFeedFragment_MembersInjector.injectAdapter(instance, lockScreenFeedAdapterProvider.get());
      LockScreenFeedFragment_MembersInjector.injectNewsListView(
          instance, lockScreenFeedRefreshListViewProvider.get());
      return instance;
    }
  }

  /**
   * Wires the city screen. Like the lock-screen component, every binding is memoized per component
   * instance.
   */
  public final class CityComponentImpl implements CityComponent {
    public Provider<CityAdapter> cityAdapterProvider;
    public Provider<CityGetListUseCase> cityGetListUseCaseProvider;
    public CityModule cityModule;
    public Provider<CityPresenter> cityPresenterProvider;
    public Provider<CityRefreshPresenter> cityRefreshPresenterProvider;
    public Provider<CityRefreshUseCase> cityRefreshUseCaseProvider;
    public Provider<CityRefreshView> cityRefreshViewProvider;
    public Provider<AppCompatActivity> provideContextProvider;
    public Provider<City> provideCurrentCityProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<Boolean> provideRequestCityOnlyProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    public SchedulerModule schedulerModule;

    /**
     * Private, so only the enclosing component can create one. Calling initialize here means
     * injection works as soon as construction returns.
     */
    private CityComponentImpl(CityModule module) {
      initialize(module);
    }

    public final void initialize(final CityModule module) {
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Both city use cases share the outer cityRepositoryProvider and this component's two
      // memoized schedulers.
      this.cityRefreshUseCaseProvider =
          DoubleCheck.provider(
              CityRefreshUseCase_Factory.create(
                  DaggerUserComponent.this.cityRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.cityGetListUseCaseProvider =
          DoubleCheck.provider(
              CityGetListUseCase_Factory.create(
                  DaggerUserComponent.this.cityRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.cityRefreshPresenterProvider =
          DoubleCheck.provider(
              CityRefreshPresenter_Factory.create(
                  cityRefreshUseCaseProvider, cityGetListUseCaseProvider));
      // A null module fails here with NullPointerException. The field must be set before the three
      // module factories below read it.
      this.cityModule = Preconditions.checkNotNull(module);
      // The single memoized activity is shared by the presenter, the adapter and the refresh view.
      this.provideContextProvider =
          DoubleCheck.provider(CityModule_ProvideContextFactory.create(cityModule));
      this.provideCurrentCityProvider =
          DoubleCheck.provider(CityModule_ProvideCurrentCityFactory.create(cityModule));
      this.provideRequestCityOnlyProvider =
          DoubleCheck.provider(CityModule_ProvideRequestCityOnlyFactory.create(cityModule));
      // Memoized, so the adapter below and the fragment end up holding the same presenter
      // instance.
      this.cityPresenterProvider =
          DoubleCheck.provider(
              CityPresenter_Factory.create(
                  cityRefreshPresenterProvider,
                  provideContextProvider,
                  provideCurrentCityProvider,
                  provideRequestCityOnlyProvider));
      // The refresh view below receives this same adapter instance, which is also the one injected
      // into the fragment.
      this.cityAdapterProvider =
          DoubleCheck.provider(
              CityAdapter_Factory.create(provideContextProvider, cityPresenterProvider));
      this.cityRefreshViewProvider =
          DoubleCheck.provider(
              CityRefreshView_Factory.create(provideContextProvider, cityAdapterProvider));
    }

    @Override
    public void inject(CityFragment fragment) {
      injectCityFragment(fragment);
    }

    /**
     * The providers return cached instances, so a second fragment injected through this component
     * shares presenter, adapter and refresh view with the first. The same instance that was passed
     * in is returned.
     */
    public final CityFragment injectCityFragment(CityFragment instance) {
      CityFragment_MembersInjector.injectPresenter(instance, cityPresenterProvider.get());
      CityFragment_MembersInjector.injectAdapter(instance, cityAdapterProvider.get());
      CityFragment_MembersInjector.injectRefreshView(instance, cityRefreshViewProvider.get());
      return instance;
    }
  }

  public final class TalkFeedComponentImpl implements TalkFeedComponent {
    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
    public Provider<AdvertisementReport> advertisementReportProvider;
    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
    public Provider<Context> provideContextProvider;
    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
    public Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> provideLoadMoreUseCaseTransformerProvider;
    public Provider<RefreshData> provideRefreshDataProvider;
    public Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> provideRefreshUseCaseTransformerProvider;
    public Provider<Integer> provideTalkIdProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
    public SchedulerModule schedulerModule;
    public Provider<TalkFeedLoadMoreUseCase> talkFeedLoadMoreUseCaseProvider;
    public TalkFeedModule talkFeedModule;
    public Provider<TalkFeedPresenter> talkFeedPresenterProvider;
    public Provider<TalkFeedRefreshPresenter> talkFeedRefreshPresenterProvider;
    public Provider<TalkFeedRefreshUseCase> talkFeedRefreshUseCaseProvider;
    public Provider<TalkFeedRemoteDataSource> talkFeedRemoteDataSourceProvider;
    public Provider<TalkFeedRepository> talkFeedRepositoryProvider;
    public TalkFeedTransformerModule talkFeedTransformerModule;
    public Provider<TalkFeedUpdateUseCase> talkFeedUpdateUseCaseProvider;

    /**
     * Wiring happens in the constructor, so the component can inject as soon as it exists.
     */
    private TalkFeedComponentImpl(TalkFeedModule module) {
      initialize(module);
    }
  }
}
