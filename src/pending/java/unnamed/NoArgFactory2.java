/*
 * Supplies ComicAlbumRepository instances to dependency injection through one shared factory that
 * needs no inputs.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Stateless singleton factory; every get() returns a new ComicAlbumRepository.
 */
public final class NoArgFactory2 implements Factory<ComicAlbumRepository> {
  @Override
  public ComicAlbumRepository get() {
    return createInstance();
  }

  public static final NoArgFactory2 INSTANCE = new NoArgFactory2();

  public static NoArgFactory2 getInstance() {
    return INSTANCE;
  }

  /**
   * Static, so callers can build a repository without the factory; get delegates here.
   */
  public static ComicAlbumRepository createInstance() {
    return new ComicAlbumRepository();
  }
}
