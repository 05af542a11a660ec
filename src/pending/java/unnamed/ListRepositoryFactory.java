/*
 * Supplies a CardRefreshRepository to Dagger from one ProfileRepositoryModule and four providers.
 * Construction only keeps references. get() hands the stored fields to provideInstance, which
 * unwraps each provider and passes the concrete values to proxyProvideList, the step that finally
 * calls the module. Both static steps can run without a factory instance. Nothing is cached, so
 * every get() asks the module for a repository again.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds the repository through ProfileRepositoryModule.provideRepository from the tab name,
 * cache, task repository and helper.
 */
public final class ListRepositoryFactory implements Factory<CardRefreshRepository> {
  /**
   * The same module instance serves every get().
   */
  public final ProfileRepositoryModule module;

  /**
   * Resolves to the first provideRepository argument.
   */
  public final Provider<String> tabName;

  /**
   * Supplies the ProfileRepositoryCache, passed second.
   */
  public final Provider<ProfileRepositoryCache> dataSource;

  /**
   * Supplies the ListTaskRepository, passed third.
   */
  public final Provider<ListTaskRepository> mapper;

  /**
   * Supplies the helper, passed last.
   */
  public final Provider<GenericCardRepositoryHelper> repositoryHelper;

  /**
   * Only stores the providers. Nothing is resolved until get().
   */
  public ListRepositoryFactory(ProfileRepositoryModule module, Provider<String> tabName,
      Provider<ProfileRepositoryCache> dataSource, Provider<ListTaskRepository> mapper,
      Provider<GenericCardRepositoryHelper> repositoryHelper) {
    this.module = module;
    this.tabName = tabName;
    this.dataSource = dataSource;
    this.mapper = mapper;
    this.repositoryHelper = repositoryHelper;
  }

  /**
   * Reads the fields on each call, so one factory can hand out many repositories.
   */
  @Override public CardRefreshRepository get() {
    return provideInstance(module, tabName, dataSource, mapper, repositoryHelper);
  }

  /**
   * Same as the constructor; a null provider fails only when get() resolves it.
   */
  public static ListRepositoryFactory create(ProfileRepositoryModule module,
      Provider<String> tabName, Provider<ProfileRepositoryCache> dataSource,
      Provider<ListTaskRepository> mapper, Provider<GenericCardRepositoryHelper> repositoryHelper) {
    return new ListRepositoryFactory(module, tabName, dataSource, mapper, repositoryHelper);
  }

  public static CardRefreshRepository provideInstance(ProfileRepositoryModule module,
      Provider<String> tabName, Provider<ProfileRepositoryCache> dataSource,
      Provider<ListTaskRepository> mapper, Provider<GenericCardRepositoryHelper> repositoryHelper) {
    // Each call resolves every provider again before delegating.
    return proxyProvideList(module, tabName.get(), dataSource.get(), mapper.get(), repositoryHelper.get());
  }

  public static CardRefreshRepository proxyProvideList(ProfileRepositoryModule instance, String tabName,
      ProfileRepositoryCache dataSource, ListTaskRepository mapper,
      GenericCardRepositoryHelper repositoryHelper) {
    // A null repository from the module throws with this message.
    return NullChecks.checkNotNullWithMessage(instance.provideRepository(tabName, dataSource, mapper, repositoryHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
