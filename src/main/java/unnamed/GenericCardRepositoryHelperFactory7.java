/*
 * Supplies GenericCardRepositoryHelper instances from the AppModule2 it was created with. A null
 * from the module is rejected here rather than passed on to the consumer.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.internal.Factory;

/**
 * Adapts AppModule2.provideRepositoryHelper to Factory. A new helper is requested from the
 * module on every get().
 */
public final class GenericCardRepositoryHelperFactory7 implements Factory<GenericCardRepositoryHelper> {
    public final AppModule2 module;

    public GenericCardRepositoryHelperFactory7(AppModule2 appModule) {
        this.module = appModule;
    }

    public static GenericCardRepositoryHelperFactory7 create(AppModule2 appModule) {
        return new GenericCardRepositoryHelperFactory7(appModule);
    }

    /**
     * Only forwards to provideHelper; get() reaches the module through this path.
     */
    public static GenericCardRepositoryHelper proxyProvideHelper(AppModule2 appModule) {
        return provideHelper(appModule);
    }

    public static GenericCardRepositoryHelper provideHelper(AppModule2 appModule) {
        // The result passes through NullChecks with the standard message for a non-@Nullable
        // @Provides method.
        return NullChecks.checkNotNullWithMessage(appModule.provideRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GenericCardRepositoryHelper get() {
        return proxyProvideHelper(this.module);
    }
}
