/*
 * Dagger factory that builds a new DiscoveryPresenter on each get() from a refresh presenter and
 * channel data taken from the two injected providers. create only wraps the providers.
 * newDiscoveryPresenter does the construction and can be called without a factory instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DiscoveryPresenterProvider implements Factory<DiscoveryPresenter> {
  public final Provider<DiscoveryRefreshPresenter> refreshPresenterProvider;
  public final Provider<ChannelData> channelDataProvider;

  public DiscoveryPresenterProvider(Provider<DiscoveryRefreshPresenter> refreshPresenterProvider, Provider<ChannelData> channelDataProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public DiscoveryPresenter get() {
    return newDiscoveryPresenter(refreshPresenterProvider, channelDataProvider);
  }

  public static DiscoveryPresenterProvider create(Provider<DiscoveryRefreshPresenter> refreshPresenterProvider, Provider<ChannelData> channelDataProvider) {
    return new DiscoveryPresenterProvider(refreshPresenterProvider, channelDataProvider);
  }

  public static DiscoveryPresenter newDiscoveryPresenter(Provider<DiscoveryRefreshPresenter> refreshPresenterProvider, Provider<ChannelData> channelDataProvider) {
    // Both providers are resolved on every call, so whether the presenter's dependencies are
    // shared or fresh depends on how those providers are scoped.
    return new DiscoveryPresenter(refreshPresenterProvider.get(), channelDataProvider.get());
  }
}
