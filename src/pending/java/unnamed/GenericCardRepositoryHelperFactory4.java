/*
 * A Dagger factory whose get asks SearchModule.provideGenericCardRepositoryHelper for a helper on
 * every call. The call passes through provideInstance and then provideHelper. A null result makes
 * Preconditions.checkNotNull throw a NullPointerException with the given message. Nothing is
 * cached, so each get calls the module again.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.internal.Preconditions;

public final class GenericCardRepositoryHelperFactory4 implements Factory<GenericCardRepositoryHelper> {
  public final SearchModule module;

  public GenericCardRepositoryHelperFactory4(SearchModule module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    return provideInstance(module);
  }

  public static GenericCardRepositoryHelperFactory4 create(SearchModule module) {
    return new GenericCardRepositoryHelperFactory4(module);
  }

  public static GenericCardRepositoryHelper provideInstance(SearchModule module) {
    return provideHelper(module);
  }

  public static GenericCardRepositoryHelper provideHelper(SearchModule module) {
    return Preconditions.checkNotNull(module.provideGenericCardRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
