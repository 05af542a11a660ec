/*
 * Supplies RefreshData for the profile tab by passing ProfileFeedModuleData to
 * ProfileTabModule.provideRefreshData. get goes through provide, which resolves the data provider,
 * and then through provideRefreshData, which passes the module's result through a null check with
 * a message.
 */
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
  
  public RefreshDataFactory8(ProfileTabModule module, Provider<ProfileFeedModuleData> dataProvider)
  {
    this.dataModule = module;
    this.dataModuleProvider = dataProvider;
  }
  
  public static RefreshDataFactory8 create(ProfileTabModule module, Provider<ProfileFeedModuleData> dataProvider)
  {
    return new RefreshDataFactory8(module, dataProvider);
  }
  
  /**
   * Resolves the provider at call time and only then calls the module.
   */
  public static RefreshData provide(ProfileTabModule module, Provider<ProfileFeedModuleData> dataProvider)
  {
    return provideRefreshData(module, dataProvider.get());
  }
  
  /**
   * The check sits between the module and the consumer, so a null result is reported here with
   * this message rather than later.
   */
  public static RefreshData provideRefreshData(ProfileTabModule module, ProfileFeedModuleData data)
  {
    return NullChecks.checkNotNullWithMessage(module.provideRefreshData(data), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public RefreshData get()
  {
    return provide(this.dataModule, this.dataModuleProvider);
  }
}
