package com.wellatro.news.ui.newslist.newstructure.channel.popular.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import unnamed.Factory;
import unnamed.FlaggedItemList;
import unnamed.NullChecks;
import unnamed.Provider;

/**
 * Supplies the set of update-stage transformers for this channel's card lists. ChannelData is read
 * from its provider on every get(), so this factory holds no result of its own.
 */
public final class PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> {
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
     * Resolves ChannelData now and delegates. Two get() calls fetch two ChannelData values and
     * make two module calls.
     */
    public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> provideInstance(PopularChannelTransformerModule popularChannelTransformerModule, Provider<ChannelData> provider) {
        return proxyProvideUpdateUseCaseTransformer(popularChannelTransformerModule, provider.get());
    }

    public static Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> proxyProvideUpdateUseCaseTransformer(PopularChannelTransformerModule popularChannelTransformerModule, ChannelData channelData) {
        // The provider method is not @Nullable, so its result goes through the null check with
        // this message.
        return NullChecks.checkNotNullWithMessage(popularChannelTransformerModule.provideUpdateUseCaseTransformer(channelData), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // unnamed.Factory
    public Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> get() {
        return provideInstance(this.module, this.channelDataProvider);
    }
}
