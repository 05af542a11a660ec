/*
 * Supplies the set of transformers for RefreshResponse<Card> streams from CardTransformersModule2;
 * get() goes through provideInstance to proxyProvide, which calls the module's
 * refreshTransformers.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class NewsTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
    public final CardTransformersModule2 module;

    public NewsTransformerFactory(CardTransformersModule2 module) {
        this.module = module;
    }

    public static NewsTransformerFactory create(CardTransformersModule2 module) {
        return new NewsTransformerFactory(module);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(CardTransformersModule2 module) {
        // There are no other dependencies, so this only forwards the module.
        return proxyProvide(module);
    }

    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvide(CardTransformersModule2 instance) {
        // A null set from the module is checked here with this message rather than handed on.
        return NullChecks.checkNotNullWithMessage(instance.refreshTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
        return provideInstance(module);
    }
}
