/*
 * Dagger factory, shared as one INSTANCE, that builds a new GenericCardRepositoryHelper on every
 * get or provideHelper call; nothing is cached.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

public final class GenericCardRepositoryHelperFactory8 implements Factory<GenericCardRepositoryHelper> {
  public static final GenericCardRepositoryHelperFactory8 INSTANCE = new GenericCardRepositoryHelperFactory8();

  @Override
  public GenericCardRepositoryHelper get() {
    return provideHelper();
  }

  public static GenericCardRepositoryHelperFactory8 create() {
    return INSTANCE;
  }

  public static GenericCardRepositoryHelper provideHelper() {
    return new GenericCardRepositoryHelper();
  }
}
