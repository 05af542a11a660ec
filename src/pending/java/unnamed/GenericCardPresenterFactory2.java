package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class GenericCardPresenterFactory2
  implements Factory<ChannelRepository2>
{
  public final Provider<GenericCardRepositoryHelper> helperProvider;
  public final Provider<PlaybillListRepository> sourceProvider;
  
  /**
   * Source provider comes first and helper second, the same order ChannelRepository2 takes them.
   */
  public GenericCardPresenterFactory2(Provider<PlaybillListRepository> paramProvider, Provider<GenericCardRepositoryHelper> paramProvider1)
  {
    this.sourceProvider = paramProvider;
    this.helperProvider = paramProvider1;
  }
  
  public static GenericCardPresenterFactory2 create(Provider<PlaybillListRepository> paramProvider, Provider<GenericCardRepositoryHelper> paramProvider1)
  {
    return new GenericCardPresenterFactory2(paramProvider, paramProvider1);
  }
  
  /**
   * Calls get() on both providers on every call, so each repository receives whatever instances
   * those providers hand out.
   */
  public static ChannelRepository2 newInstance(Provider<PlaybillListRepository> paramProvider, Provider<GenericCardRepositoryHelper> paramProvider1)
  {
    return new ChannelRepository2(paramProvider.get(), paramProvider1.get());
  }
  
  @Override
  public ChannelRepository2 get()
  {
    // Builds a new repository per call; nothing is cached here.
    return newInstance(this.sourceProvider, this.helperProvider);
  }
}
