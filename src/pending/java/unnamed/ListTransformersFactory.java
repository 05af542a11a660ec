/*
 * Dependency-injection factory for the module's set of list-result transformers. Every get call
 * asks the module again through provideFromModule, which fails with the quoted message rather than
 * return null.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

public final class ListTransformersFactory implements Factory<Set<ObservableTransformer<ListResult, ListResult>>> {
    public final ListTransformersModule module;

    public ListTransformersFactory(ListTransformersModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<ListResult, ListResult>> get() {
        return provideInstance(module);
    }

    /**
     * create only wraps the module; nothing is read from it until get or provideInstance runs.
     */
    public static ListTransformersFactory create(ListTransformersModule module) {
        return new ListTransformersFactory(module);
    }

    public static Set<ObservableTransformer<ListResult, ListResult>> provideInstance(ListTransformersModule module) {
        return provideFromModule(module);
    }

    public static Set<ObservableTransformer<ListResult, ListResult>> provideFromModule(ListTransformersModule instance) {
        return NullChecks.checkNotNullWithMessage(instance.provideTransformers(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
