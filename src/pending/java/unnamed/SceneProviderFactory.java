/*
 * Dagger factory that builds a new ComicChapterSource on every get, asking each of its three
 * providers for a value at that moment. The constructor and create only store the providers, so no
 * value is fetched until get or newInstance runs.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SceneProviderFactory implements Factory<ComicChapterSource> {
  public final Provider<XimaFavoriteLoader> presenterProvider;

  public final Provider<DislikeNewsUseCase> dataProvider;

  public final Provider<LikeUpdateApi> routerProvider;

  public SceneProviderFactory(Provider<XimaFavoriteLoader> presenterProvider,
      Provider<DislikeNewsUseCase> dataProvider, Provider<LikeUpdateApi> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
    this.routerProvider = routerProvider;
  }

  public static SceneProviderFactory create(Provider<XimaFavoriteLoader> presenterProvider,
      Provider<DislikeNewsUseCase> dataProvider, Provider<LikeUpdateApi> routerProvider) {
    return new SceneProviderFactory(presenterProvider, dataProvider, routerProvider);
  }

  public static ComicChapterSource newInstance(Provider<XimaFavoriteLoader> presenterProvider,
      Provider<DislikeNewsUseCase> dataProvider, Provider<LikeUpdateApi> routerProvider) {
    // Values go to the constructor in the order XimaFavoriteLoader, DislikeNewsUseCase,
    // LikeUpdateApi, which is the order the providers were given.
    return new ComicChapterSource(presenterProvider.get(), dataProvider.get(), routerProvider.get());
  }

  @Override
  public ComicChapterSource get() {
    return newInstance(presenterProvider, dataProvider, routerProvider);
  }
}
