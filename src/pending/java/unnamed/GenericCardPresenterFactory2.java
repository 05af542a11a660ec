/*
 * Dagger factory that builds a ChannelRepository2 from a PlaybillListRepository and a
 * GenericCardRepositoryHelper. get() resolves both providers on each call, so every call yields a
 * new repository built from whatever the providers supply at that moment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class GenericCardPresenterFactory2
  implements Factory<ChannelRepository2>
{
  public final Provider<GenericCardRepositoryHelper> helperProvider;
  public final Provider<PlaybillListRepository> sourceProvider;
  
  public GenericCardPresenterFactory2(Provider<PlaybillListRepository> sourceProvider, Provider<GenericCardRepositoryHelper> helperProvider)
  {
    this.sourceProvider = sourceProvider;
    this.helperProvider = helperProvider;
  }
  
  public static GenericCardPresenterFactory2 create(Provider<PlaybillListRepository> sourceProvider, Provider<GenericCardRepositoryHelper> helperProvider)
  {
    return new GenericCardPresenterFactory2(sourceProvider, helperProvider);
  }
  
  /**
   * Resolves the source provider before the helper provider and passes both to the
   * ChannelRepository2 constructor in that order.
   */
  public static ChannelRepository2 newInstance(Provider<PlaybillListRepository> sourceProvider, Provider<GenericCardRepositoryHelper> helperProvider)
  {
    return new ChannelRepository2(sourceProvider.get(), helperProvider.get());
  }
  
  @Override
  public ChannelRepository2 get()
  {
    return newInstance(this.sourceProvider, this.helperProvider);
  }
}
