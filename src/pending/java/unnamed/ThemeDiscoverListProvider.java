package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.GetThemeDiscoverListData;
import dagger.internal.Factory;

public final class ThemeDiscoverListProvider implements Factory<GetThemeDiscoverListData> {
  public final ContextModule7 module;

  public ThemeDiscoverListProvider(ContextModule7 module) {
    this.module = module;
  }

  @Override
  public GetThemeDiscoverListData get() {
    return provideInstance(module);
  }

  public static ThemeDiscoverListProvider create(ContextModule7 module) {
    return new ThemeDiscoverListProvider(module);
  }

  public static GetThemeDiscoverListData provideInstance(ContextModule7 module) {
    return provideThemeDiscoverList(module);
  }

  /**
   * Throws with this message if the module returns null. The module is called again on every
   * get().
   */
  public static GetThemeDiscoverListData provideThemeDiscoverList(ContextModule7 instance) {
    return NullChecks.checkNotNullWithMessage(instance.provideThemeDiscoverListData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
