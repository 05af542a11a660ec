/*
 * Produces the set of ObservableTransformers applied to KeywordResponse streams. Each get reads a
 * fresh KeywordData from dataProvider and gives it to the module's loadMoreTransformers. The
 * resulting set then goes through NullChecks.checkNotNullWithMessage with a message about
 * non-@Nullable provides methods. Nothing is cached, so every call resolves the provider and asks
 * the module again.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;

import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import io.reactivex.ObservableTransformer;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class KeywordTransformerFactory implements Factory<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> {
  public final KeywordTransformersModule module;

  public final Provider<KeywordData> dataProvider;

  public KeywordTransformerFactory(KeywordTransformersModule module,
                                   Provider<KeywordData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static KeywordTransformerFactory create(KeywordTransformersModule module,
                                              Provider<KeywordData> dataProvider) {
    return new KeywordTransformerFactory(module, dataProvider);
  }

  public static Set<ObservableTransformer<KeywordResponse, KeywordResponse>> provideTransformers(KeywordTransformersModule module,
      Provider<KeywordData> dataProvider) {
    // The provider is resolved here, before the module call, so provideNonNull can also be called
    // directly with a KeywordData already at hand.
    return provideNonNull(module, dataProvider.get()); }

  public static Set<ObservableTransformer<KeywordResponse, KeywordResponse>> provideNonNull(
      KeywordTransformersModule module,
      KeywordData data) {
    return NullChecks.checkNotNullWithMessage(module.loadMoreTransformers(data), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public Set<ObservableTransformer<KeywordResponse, KeywordResponse>> get() {
    return provideTransformers(module, dataProvider);
  }
}
