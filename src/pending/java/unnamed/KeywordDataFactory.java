/*
 * Dagger factory for KeywordData. get passes the stored SearchModule to provideKeywordData, which
 * calls the module's provideKeywordData through NullChecks.checkNotNullWithMessage. Nothing is
 * cached, so each get asks the module again.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import dagger.internal.Factory;

public final class KeywordDataFactory implements Factory<KeywordData> {
  public final SearchModule module;

  public KeywordDataFactory(SearchModule module) {
    this.module = module;
  }

  public static KeywordDataFactory create(SearchModule module) {
    return new KeywordDataFactory(module);
  }

  public static KeywordData provideKeywordData(SearchModule module) {
    return provideKeywordDataChecked(module);
  }

  public static KeywordData provideKeywordDataChecked(SearchModule module) {
    return NullChecks.checkNotNullWithMessage(module.provideKeywordData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KeywordData get() {
    return provideKeywordData(module);
  }
}
