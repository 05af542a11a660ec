package unnamed;

public final class DefaultProvider implements Provider2<NewsCollectionAdapter> {
  /**
   * One shared factory, but each get() returns a new adapter.
   */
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
