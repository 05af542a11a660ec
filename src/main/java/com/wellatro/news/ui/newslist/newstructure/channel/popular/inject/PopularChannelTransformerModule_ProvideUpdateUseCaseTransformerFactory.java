/*
 * Supplies, for dependency injection, the set of observable transformers applied to card update
 * responses in the popular channel. Each get call asks the provider for a ChannelData, hands it to
 * the module's provideUpdateUseCaseTransformer method and rejects a null result.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.UpdateResponse;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
    /**
     * Queried on every get call, so the transformers are built from whatever the provider yields
     * at that moment, not from a value captured at construction.
     */
    private final Provider<ChannelData> channelDataProvider;
    private final PopularChannelTransformerModule module;

    public PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(PopularChannelTransformerModule popularChannelTransformerModule, Provider<ChannelData> provider) {
        this.module = popularChannelTransformerModule;
        this.channelDataProvider = provider;
    }

    public static PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory create(PopularChannelTransformerModule popularChannelTransformerModule, Provider<ChannelData> provider) {
        return new PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(popularChannelTransformerModule, provider);
    }

    /**
     * Static path used by get; it calls provider.get() once per invocation before delegating to
     * the module.
     */
    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(PopularChannelTransformerModule popularChannelTransformerModule, Provider<ChannelData> provider) {
        return proxyProvideUpdateUseCaseTransformer(popularChannelTransformerModule, provider.get());
    }

    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(PopularChannelTransformerModule popularChannelTransformerModule, ChannelData channelData) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers never receive a null set.
        return Preconditions.checkNotNull(popularChannelTransformerModule.provideUpdateUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
        return provideInstance(this.module, this.channelDataProvider);
    }
}
