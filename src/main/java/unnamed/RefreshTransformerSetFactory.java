package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

/**
 * Provider for the card refresh transformer set. Each get() asks the module again and nothing is
 * cached. A null set from the module fails at once with the message below instead of being handed
 * on.
 */
public final class RefreshTransformerSetFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
    public final RefreshTransformersModule module;

    public RefreshTransformerSetFactory(RefreshTransformersModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
        return provideTransformers(module);
    }

    public static RefreshTransformerSetFactory create(RefreshTransformersModule module) {
        return new RefreshTransformerSetFactory(module);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideTransformers(RefreshTransformersModule instance) {
        return provideTransformersNonNull(instance);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideTransformersNonNull(RefreshTransformersModule instance) {
        return NullChecks.checkNotNullWithMessage(
                instance.provideRefreshTransformers(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
