/*
 * Dagger factory that yields GetThemeDiscoverListData from a ThemeDiscoverListModule, calling the
 * module's provideData again on every get.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject.ThemeDiscoverListModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.GetThemeDiscoverListData;
import dagger.internal.Factory;

public final class ThemeDiscoverListProvider implements Factory<GetThemeDiscoverListData> {
  /**
   * The module instance is held for the factory's lifetime and reused by every get call.
   */
  public final ThemeDiscoverListModule module;

  public ThemeDiscoverListProvider(ThemeDiscoverListModule module) {
    this.module = module;
  }

  @Override
  public GetThemeDiscoverListData get() {
    return provideInstance(module);
  }

  public static ThemeDiscoverListProvider create(ThemeDiscoverListModule module) {
    return new ThemeDiscoverListProvider(module);
  }

  public static GetThemeDiscoverListData provideInstance(ThemeDiscoverListModule module) {
    return provideThemeDiscoverList(module);
  }

  public static GetThemeDiscoverListData provideThemeDiscoverList(ThemeDiscoverListModule instance) {
    // The module's result passes through NullChecks.checkNotNullWithMessage, with the message used
    // for a non-@Nullable @Provides method, before it is returned.
    return NullChecks.checkNotNullWithMessage(instance.provideData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
