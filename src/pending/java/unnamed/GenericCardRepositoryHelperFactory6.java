/*
 * Dagger factory that provides a GenericCardRepositoryHelper from a DataModule. get() goes through
 * provideGenericCardRepositoryHelper and then proxyProvideGenericCardRepositoryHelper. That method
 * calls the module's getGenericCardRepositoryHelper on every call and wraps the result in a null
 * check carrying the non-nullable provider message.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.internal.Factory;

public final class GenericCardRepositoryHelperFactory6 implements Factory<GenericCardRepositoryHelper> {
  public final DataModule repository;

  public GenericCardRepositoryHelperFactory6(DataModule repository) {
    this.repository = repository;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    return provideGenericCardRepositoryHelper(repository);
  }

  public static GenericCardRepositoryHelperFactory6 create(DataModule repository) {
    return new GenericCardRepositoryHelperFactory6(repository);
  }

  public static GenericCardRepositoryHelper provideGenericCardRepositoryHelper(DataModule instance) {
    return proxyProvideGenericCardRepositoryHelper(instance);
  }

  public static GenericCardRepositoryHelper proxyProvideGenericCardRepositoryHelper(DataModule instance) {
    return DaggerPreconditions.checkNotNullWithMessage(instance.getGenericCardRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
