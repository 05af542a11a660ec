/*
 * Dependency-injection factory that builds a PushHistoryRefreshPresenter from four providers. get
 * queries each provider once per call and passes the results to the presenter constructor in the
 * order card data, history store, channel, event. Each call therefore yields a new presenter. The
 * static create and newInstance methods reach the same steps without a factory instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PushHistoryRefreshPresenter_Factory implements Factory<PushHistoryRefreshPresenter> {
  public final Provider<PushHistoryCardData> cardDataProvider;

  public final Provider<PushHistoryStore> historyStoreProvider;

  public final Provider<PushHistoryChannel> channelProvider;

  public final Provider<PushHistoryEvent> eventProvider;

  public PushHistoryRefreshPresenter_Factory(Provider<PushHistoryCardData> cardDataProvider,
      Provider<PushHistoryStore> historyStoreProvider, Provider<PushHistoryChannel> channelProvider,
      Provider<PushHistoryEvent> eventProvider) {
    this.cardDataProvider = cardDataProvider;
    this.historyStoreProvider = historyStoreProvider;
    this.channelProvider = channelProvider;
    this.eventProvider = eventProvider;
  }

  public static PushHistoryRefreshPresenter_Factory create(Provider<PushHistoryCardData> cardDataProvider,
      Provider<PushHistoryStore> historyStoreProvider, Provider<PushHistoryChannel> channelProvider,
      Provider<PushHistoryEvent> eventProvider) {
    return new PushHistoryRefreshPresenter_Factory(cardDataProvider, historyStoreProvider, channelProvider, eventProvider);
  }

  public static PushHistoryRefreshPresenter newInstance(Provider<PushHistoryCardData> cardDataProvider,
      Provider<PushHistoryStore> historyStoreProvider, Provider<PushHistoryChannel> channelProvider,
      Provider<PushHistoryEvent> eventProvider) {
    // Providers are queried in argument order; if one throws, construction stops before the
    // presenter exists.
    return new PushHistoryRefreshPresenter(cardDataProvider.get(), historyStoreProvider.get(), channelProvider.get(), eventProvider.get());
  }

  @Override
  public PushHistoryRefreshPresenter get() {
    // No presenter is cached; every get builds a new one from the stored providers.
    return newInstance(cardDataProvider, historyStoreProvider, channelProvider, eventProvider);
  }
}
