/*
 * Dagger factory that asks the held ChannelComponentModule for a GenericCardRepositoryHelper on
 * every get(); the static methods let the same lookup run without a factory instance.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.internal.Preconditions;

public final class GenericCardRepositoryHelperFactory5 implements Factory<GenericCardRepositoryHelper> {
  public final ChannelComponentModule module;

  public GenericCardRepositoryHelperFactory5(ChannelComponentModule module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    return proxyProvideRepositoryHelper(module);
  }

  public static GenericCardRepositoryHelperFactory5 create(ChannelComponentModule module) {
    return new GenericCardRepositoryHelperFactory5(module);
  }

  public static GenericCardRepositoryHelper proxyProvideRepositoryHelper(
      ChannelComponentModule instance) {
    return provideRepositoryHelper(instance);
  }

  public static GenericCardRepositoryHelper provideRepositoryHelper(ChannelComponentModule instance) {
    // The module method called is provideHelper, and a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
