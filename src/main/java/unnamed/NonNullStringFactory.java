/*
 * Dagger factory for a String taken from FMContentListModule.provideFromId. get() goes through
 * provideInstance and then provideNonNull, so each call asks the module again.
 */
package unnamed;

import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule;

public final class NonNullStringFactory implements Factory<String> {

  /**
   * The module whose provideFromId supplies the value; it is kept so that every get() calls it
   * afresh.
   */
  public final FMContentListModule module;

  public NonNullStringFactory(FMContentListModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static NonNullStringFactory create(FMContentListModule module) {
    return new NonNullStringFactory(module);
  }

  public static String provideInstance(FMContentListModule module) {
    return provideNonNull(module);
  }

  public static String provideNonNull(FMContentListModule instance) {
    // A null from provideFromId() fails here with this message instead of being injected.
    return NullChecks.checkNotNullWithMessage(instance.provideFromId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
