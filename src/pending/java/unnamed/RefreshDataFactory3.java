/*
 * Factory that returns the RefreshData from AdTestRefreshModule on each get call. It goes through
 * two static steps, and the second uses NullChecks to reject a null result with the standard
 * @Provides message. Nothing is cached, so every get asks the module again.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import dagger.internal.Factory;

public final class RefreshDataFactory3 implements Factory<RefreshData> {
    public final AdTestRefreshModule module;

    public RefreshDataFactory3(AdTestRefreshModule module) {
        this.module = module;
    }

    public static RefreshDataFactory3 create(AdTestRefreshModule testModule) {
        return new RefreshDataFactory3(testModule);
    }

    public static RefreshData provideRefreshData(AdTestRefreshModule testModule) {
        return provideRefreshDataNonNull(testModule);
    }

    public static RefreshData provideRefreshDataNonNull(AdTestRefreshModule testModule) {
        return NullChecks.checkNotNullWithMessage(testModule.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefreshData get() {
        return provideRefreshData(this.module);
    }
}
