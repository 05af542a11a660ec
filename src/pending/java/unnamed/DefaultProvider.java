/*
 * Factory for NewsCollectionAdapter that is shared through one INSTANCE, while each get call
 * builds a new adapter.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory<NewsCollectionAdapter> {
  public static final DefaultProvider INSTANCE = new DefaultProvider();

  @Override
  public NewsCollectionAdapter get() {
    return newInstance();
  }

  public static DefaultProvider create() {
    return INSTANCE;
  }

  public static NewsCollectionAdapter newInstance() {
    return new NewsCollectionAdapter();
  }
}
