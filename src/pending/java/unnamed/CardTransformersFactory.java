/*
 * Dagger factory that supplies a set of Rx transformers from FlaggedListResponse<Card> to
 * FlaggedListResponse<Card>. get() and the static helpers all end in the module's
 * provideReadCacheTransformers(), so generated code can obtain the set with or without a factory
 * instance.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * The factory holds only the module, and each get() asks it again rather than caching the set.
 */
public final class CardTransformersFactory implements Factory<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> {
    public final RefreshModule2 module;

    public CardTransformersFactory(RefreshModule2 module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> get() {
        return provideTransformersStatic(this.module);
    }

    public static CardTransformersFactory create(RefreshModule2 module) {
        return new CardTransformersFactory(module);
    }

    public static Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> provideTransformersStatic(RefreshModule2 instance) {
        return provideTransformers(instance);
    }

    public static Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> provideTransformers(RefreshModule2 instance) {
        // The module's result goes through NullChecks.checkNotNullWithMessage with the message
        // Dagger uses for a non-@Nullable @Provides method.
        return NullChecks.checkNotNullWithMessage(instance.provideReadCacheTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
