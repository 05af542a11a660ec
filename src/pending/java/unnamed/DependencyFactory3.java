package unnamed;

public final class DependencyFactory3 implements Provider2<MiguCardAdapter> {
  public final InstanceProvider<MovieListViewData> viewDataProvider;

  public DependencyFactory3(InstanceProvider<MovieListViewData> viewDataProvider) {
    this.viewDataProvider = viewDataProvider;
  }

  /**
   * Each call builds a new adapter and reads the view data at that moment. create does not call
   * the provider.
   */
  @Override
  public MiguCardAdapter get() {
    return newInstance(viewDataProvider);
  }

  public static DependencyFactory3 create(InstanceProvider<MovieListViewData> viewDataProvider) {
    return new DependencyFactory3(viewDataProvider);
  }

  public static MiguCardAdapter newInstance(InstanceProvider<MovieListViewData> viewDataProvider) {
    return new MiguCardAdapter(viewDataProvider.get());
  }
}
