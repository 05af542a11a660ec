/*
 * Dagger factory supplying RefreshData from DataModule. get and both static methods end at
 * module.provideRefreshData, whose result passes through NullChecks with the standard non-null
 * @Provides message.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import dagger.internal.Factory;

public final class RefreshDataFactory6 implements Factory<RefreshData> {
    public final DataModule module;

    public RefreshDataFactory6(DataModule module) {
        this.module = module;
    }

    @Override
    public RefreshData get() {
        return provideRefreshData(this.module);
    }

    public static RefreshDataFactory6 create(DataModule module) {
        return new RefreshDataFactory6(module);
    }

    /**
     * Being static, it can be called without a factory instance. Each call asks the module again,
     * with no caching.
     */
    public static RefreshData provideRefreshData(DataModule module) {
        return provideRefreshDataChecked(module);
    }


    public static RefreshData provideRefreshDataChecked(DataModule module) {
        return NullChecks.checkNotNullWithMessage(module.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
