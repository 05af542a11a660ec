/*
 * Factory that returns the read-cache transformer set for FlaggedListResponse<Card> streams from
 * RefreshModule8. Each get() calls the module again through provideTransformers. The result is
 * checked against null with a message before it is returned.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class TransformerSetProvider implements Factory<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> {
    public final RefreshModule8 module;

    public TransformerSetProvider(RefreshModule8 module) {

        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> get() {
        return provideTransformers(module);
    }

    public static TransformerSetProvider create(RefreshModule8 module) {

        return new TransformerSetProvider(module);
    }

    /**
     * Static entry point that lets the set be obtained without a factory instance.
     */
    public static Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> provideTransformers(RefreshModule8 instance) {

        return provideNonNullTransformers(instance);
    }

    public static Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> provideNonNullTransformers(RefreshModule8 instance) {

        // provideReadCacheTransformers is the module method asked for the set.
        return NullChecks.checkNotNullWithMessage(instance.provideReadCacheTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
