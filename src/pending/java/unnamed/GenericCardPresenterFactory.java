/*
 * Dagger factory that produces a ChannelItemProvider from three providers: a ChannelCardCache, an
 * AlbumTaskSource and a GenericCardRepositoryHelper. get() goes through the static newInstance,
 * which calls each provider once per call in the order source, mapper, helper and passes the
 * results to the constructor, so each get() yields a new instance. create() only stores the
 * providers, and none is resolved until get() runs.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class GenericCardPresenterFactory implements Factory<ChannelItemProvider> {
  public final Provider<ChannelCardCache> sourceProvider;

  public final Provider<AlbumTaskSource> mapperProvider;

  public final Provider<GenericCardRepositoryHelper> helperProvider;

  public GenericCardPresenterFactory(Provider<ChannelCardCache> sourceProvider,
      Provider<AlbumTaskSource> mapperProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    this.sourceProvider = sourceProvider;
    this.mapperProvider = mapperProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ChannelItemProvider get() {
    return newInstance(sourceProvider, mapperProvider, helperProvider);
  }

  public static GenericCardPresenterFactory create(Provider<ChannelCardCache> sourceProvider,
      Provider<AlbumTaskSource> mapperProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
    return new GenericCardPresenterFactory(sourceProvider, mapperProvider, helperProvider);
  }

  public static ChannelItemProvider newInstance(Provider<ChannelCardCache> sourceProvider,
      Provider<AlbumTaskSource> mapperProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
    return new ChannelItemProvider(sourceProvider.get(), mapperProvider.get(), helperProvider.get());
  }
}
