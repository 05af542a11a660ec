/*
 * Supplies a GenericCardRepositoryHelper for injection: get() goes through provideInstance and
 * proxyProvide to the module's provideCardRepositoryHelper. It calls that method anew on each
 * request, caches nothing, and passes the result to NullChecks.checkNotNullWithMessage.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.internal.Factory;

public final class CardRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
    public final VineTopicModule module;

    public CardRepositoryHelperFactory(VineTopicModule module) {
        this.module = module;
    }

    public static CardRepositoryHelperFactory create(VineTopicModule module) {
        return new CardRepositoryHelperFactory(module);
    }

    public static GenericCardRepositoryHelper provideInstance(VineTopicModule module) {
        return proxyProvide(module);
    }

    public static GenericCardRepositoryHelper proxyProvide(VineTopicModule instance) {
        // The message covers the case where the module method returns null although it is not
        // marked @Nullable.
        return NullChecks.checkNotNullWithMessage(instance.provideCardRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GenericCardRepositoryHelper get() {
        return provideInstance(module);
    }
}
