/*
 * Stateless Dagger factory: create returns one shared provider, while each get call builds a new
 * PlaybillListRepository, so repositories are not shared between injections.
 */
package unnamed;

import dagger.internal.Factory;

public final class PlaybillListRepositoryProvider implements Factory<PlaybillListRepository> {
  public static final PlaybillListRepositoryProvider INSTANCE = new PlaybillListRepositoryProvider();

  public static PlaybillListRepositoryProvider create() {
    return INSTANCE;
  }

  public static PlaybillListRepository newInstance() {
    return new PlaybillListRepository();
  }

  @Override
  public PlaybillListRepository get() {
    return newInstance();
  }
}
