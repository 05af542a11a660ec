package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.domain.bean.UpdateResponse;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.ObservableTransformer;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger factory: each get() calls ThemeChannelTransformerModule.provideUpdateUseCaseTransformer.
 */
public final class ThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  private final ThemeChannelTransformerModule module;

  private final Provider<ChannelData> dataProvider;

  public ThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module, dataProvider);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return proxyProvideUpdateUseCaseTransformer(module, dataProvider.get());
  }

  public static ThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory create(ThemeChannelTransformerModule module, Provider<ChannelData> dataProvider) {
    return new ThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(module, dataProvider);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(ThemeChannelTransformerModule instance, ChannelData data) {
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
