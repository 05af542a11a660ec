/*
 * Builds a presenter over cards, hot list items and card lists for dependency injection by handing
 * a card repository and two RxJava schedulers to a module method. The constructor and create only
 * store their arguments, so no provider is touched until get runs. get then takes the static path,
 * which resolves the providers and passes the plain values to the proxy, where the module does the
 * building.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get pulls fresh values from the three providers and asks the module for a presenter.
 */
public final class ItemListPresenterFactory implements Factory<BaseViewModel<Card, HotListItem, CardJsonList>> {
  public final ItemListModule module;
  public final Provider<HotSubjectCardRepository> fetcherProvider;

  /**
   * Goes to the module's subscribe scheduler parameter. Keep it apart from the observe scheduler
   * below: both have the same type, so swapping them would still compile.
   */
  public final Provider<Scheduler> subscribeSchedulerProvider;

  public final Provider<Scheduler> observeSchedulerProvider;

  public ItemListPresenterFactory(ItemListModule module,
      Provider<HotSubjectCardRepository> fetcherProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    this.module = module;
    this.fetcherProvider = fetcherProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public BaseViewModel<Card, HotListItem, CardJsonList> get() {
    // Static and instance callers share this one path, so both build the presenter the same way.
    return provideItemListPresenter(module, fetcherProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  public static ItemListPresenterFactory create(ItemListModule module,
      Provider<HotSubjectCardRepository> fetcherProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    return new ItemListPresenterFactory(module, fetcherProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static BaseViewModel<Card, HotListItem, CardJsonList> provideItemListPresenter(
      ItemListModule instance, Provider<HotSubjectCardRepository> fetcherProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    // Providers are resolved in order: fetcher, subscribe scheduler, then observe scheduler.
    return proxyItemListPresenter(instance, fetcherProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }

  public static BaseViewModel<Card, HotListItem, CardJsonList> proxyItemListPresenter(
      ItemListModule instance, HotSubjectCardRepository fetcher, Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    // A null presenter from the module fails here with this message rather than being passed to
    // the caller.
    return NullChecks.checkNotNullWithMessage(instance.providePresenter(fetcher, subscribeScheduler, observeScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
