/*
 * A Dagger factory that yields the RefreshData supplied by a RefreshModule8. The module call is
 * routed through NullChecks.checkNotNullWithMessage.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import dagger.internal.Factory;

public final class RefreshDataProvider4 implements Factory<RefreshData> {
    public final RefreshModule8 module;

    public RefreshDataProvider4(RefreshModule8 module) {
        this.module = module;
    }

    @Override
    public RefreshData get() {
        return provideRefreshData(module);
    }

    public static RefreshDataProvider4 create(RefreshModule8 module) {
        return new RefreshDataProvider4(module);
    }

    /**
     * Goes through provideCheckedRefreshData, so each call invokes the module's provideRefreshData
     * exactly once.
     */
    public static RefreshData provideRefreshData(RefreshModule8 instance) {
        return provideCheckedRefreshData(instance);
    }

    public static RefreshData provideCheckedRefreshData(RefreshModule8 instance) {
        return NullChecks.checkNotNullWithMessage(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
