/*
 * Dagger factory that supplies a GenericCardRepositoryHelper by calling
 * provideCardRepositoryHelper on the stored RefreshModule5. Each get call asks the module again.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.internal.Factory;

public final class GenericCardRepositoryHelperFactory3 implements Factory<GenericCardRepositoryHelper> {
  public final RefreshModule5 module;

  public GenericCardRepositoryHelperFactory3(RefreshModule5 module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    return provideHelper(module);
  }

  public static GenericCardRepositoryHelperFactory3 create(RefreshModule5 module) {
    return new GenericCardRepositoryHelperFactory3(module);
  }

  public static GenericCardRepositoryHelper provideHelper(RefreshModule5 instance) {
    return provideHelperChecked(instance);
  }

  public static GenericCardRepositoryHelper provideHelperChecked(RefreshModule5 instance) {
    return NullChecks.checkNotNullWithMessage(instance.provideCardRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
