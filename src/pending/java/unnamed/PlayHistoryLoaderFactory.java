/*
 * Dagger factory that builds a new PlayHistoryLoader on every get or create call; the stateless
 * factory itself is shared through INSTANCE.
 */
package unnamed;

import dagger.internal.Factory;

public final class PlayHistoryLoaderFactory implements Factory<PlayHistoryLoader> {

  public static final PlayHistoryLoaderFactory INSTANCE = new PlayHistoryLoaderFactory();

  public static PlayHistoryLoaderFactory getInstance() {
    return INSTANCE;
  }

  public static PlayHistoryLoader create() {
    return new PlayHistoryLoader();
  }

  @Override
  public PlayHistoryLoader get() {
    return create();
  }
}
