package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() asks the module again with a ProfileFeedData freshly taken from the provider; nothing
 * is memoized.
 */
public final class RefreshDataFactory8 implements Factory<RefreshData>
{
  public final ProfileTabModule dataModule;
  
  public final Provider<ProfileFeedData> dataModuleProvider;
  
  public RefreshDataFactory8(ProfileTabModule paramProfileTabModule, Provider<ProfileFeedData> paramProvider)
  {
    this.dataModule = paramProfileTabModule;
    this.dataModuleProvider = paramProvider;
  }
  
  public static RefreshDataFactory8 create(ProfileTabModule paramProfileTabModule, Provider<ProfileFeedData> paramProvider)
  {
    return new RefreshDataFactory8(paramProfileTabModule, paramProvider);
  }
  
  public static RefreshData provide(ProfileTabModule paramProfileTabModule, Provider<ProfileFeedData> paramProvider)
  {
    return provideRefreshData(paramProfileTabModule, paramProvider.get());
  }
  
  public static RefreshData provideRefreshData(ProfileTabModule paramProfileTabModule, ProfileFeedData paramProfileFeedData)
  {
    // A null from the module is not passed through; it is checked with the standard Dagger
    // non-null message.
    return NullChecks.checkNotNullWithMessage(paramProfileTabModule.provideRefreshData(paramProfileFeedData), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public RefreshData get()
  {
    return provide(this.dataModule, this.dataModuleProvider);
  }
}
