/*
 * Dagger factory for CategoryAlbumRepository: a single shared factory instance, whose get builds a
 * new repository on every call.
 */
package unnamed;

import dagger.internal.Factory;

public final class CategoryAlbumRepositoryFactory implements Factory<CategoryAlbumRepository> {
  public static final CategoryAlbumRepositoryFactory INSTANCE = new CategoryAlbumRepositoryFactory();

  public static CategoryAlbumRepositoryFactory create() {
    return INSTANCE;
  }

  public static CategoryAlbumRepository newInstance() {
    return new CategoryAlbumRepository();
  }

  @Override
  public CategoryAlbumRepository get() {
    return newInstance();
  }
}
