/*
 * Supplies RefreshData to Dagger by calling RefreshModule.provideRefreshData on each get();
 * nothing is cached here, so a shared instance needs a caching wrapper such as DoubleCheck.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import dagger.internal.Factory;

public final class RefreshDataFactory implements Factory<RefreshData> {
    public final RefreshModule module;

    public RefreshDataFactory(RefreshModule module) {
        this.module = module;
    }

    @Override
    public RefreshData get() {
        return provideRefreshData(module);
    }

    public static RefreshDataFactory create(RefreshModule module) {
        return new RefreshDataFactory(module);
    }

    public static RefreshData provideRefreshData(RefreshModule instance) {
        return provideRefreshDataNonNull(instance);
    }

    public static RefreshData provideRefreshDataNonNull(RefreshModule instance) {
        return NullChecks.checkNotNullWithMessage(
                instance.provideRefreshData(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
