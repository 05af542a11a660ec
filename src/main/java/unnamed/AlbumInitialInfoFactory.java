/*
 * Dagger factory that supplies an AlbumInitialInfo by asking the held AlbumModule for
 * provideAlbumInfo on each get call. The static create, proxy and provide methods reach the same
 * path, and the module's result always passes through NullChecks.checkNotNullWithMessage before it
 * is returned.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.AlbumInitialInfo;
import dagger.internal.Factory;

public final class AlbumInitialInfoFactory implements Factory<AlbumInitialInfo> {
  public final AlbumModule module;

  public AlbumInitialInfoFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumInitialInfo get() {
    return proxyAlbumInitialInfo(module);
  }

  public static AlbumInitialInfoFactory create(AlbumModule module) {
    return new AlbumInitialInfoFactory(module);
  }

  public static AlbumInitialInfo proxyAlbumInitialInfo(AlbumModule instance) {
    return provideAlbumInitialInfo(instance);
  }

  public static AlbumInitialInfo provideAlbumInitialInfo(AlbumModule module) {
    return NullChecks.checkNotNullWithMessage(module.provideAlbumInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
