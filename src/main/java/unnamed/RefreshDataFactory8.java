package unnamed;

import com.wellatro.news.profile.data.ProfileFeedModuleData;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() asks the module again with a ProfileFeedModuleData freshly taken from the provider; nothing
 * is memoized.
 */
public final class RefreshDataFactory8 implements Factory<RefreshData>
{
  public final ProfileTabModule dataModule;
  
  public final Provider<ProfileFeedModuleData> dataModuleProvider;
  
  public RefreshDataFactory8(ProfileTabModule paramProfileTabModule, Provider<ProfileFeedModuleData> paramProvider)
  {
    this.dataModule = paramProfileTabModule;
    this.dataModuleProvider = paramProvider;
  }
  
  public static RefreshDataFactory8 create(ProfileTabModule paramProfileTabModule, Provider<ProfileFeedModuleData> paramProvider)
  {
    return new RefreshDataFactory8(paramProfileTabModule, paramProvider);
  }
  
  public static RefreshData provide(ProfileTabModule paramProfileTabModule, Provider<ProfileFeedModuleData> paramProvider)
  {
    return provideRefreshData(paramProfileTabModule, paramProvider.get());
  }
  
  public static RefreshData provideRefreshData(ProfileTabModule paramProfileTabModule, ProfileFeedModuleData paramProfileFeedData)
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
