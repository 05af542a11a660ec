/*
 * Dagger factory for ComicBoardApi behind a single shared factory instance; each get() constructs
 * a new ComicBoardApi with no dependencies.
 */
package unnamed;

import dagger.internal.Factory;

public final class NewInstanceFactory implements Factory<ComicBoardApi> {
  public static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

  @Override
  public ComicBoardApi get() {
    return newInstance();
  }

  public static NewInstanceFactory getInstance() {
    return INSTANCE;
  }

  public static ComicBoardApi newInstance() {
    return new ComicBoardApi();
  }
}
