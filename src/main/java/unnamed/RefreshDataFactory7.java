/*
 * A Dagger-style factory that yields a RefreshData from a StationsModule; get, provideInstance and
 * provideChecked each hand off to the next, so every path ends in the module call and its null
 * check.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import dagger.internal.Preconditions;

public final class RefreshDataFactory7 implements Factory<RefreshData> {
    public final StationsModule source;

    public RefreshDataFactory7(StationsModule source) {
        this.source = source;
    }

    @Override
    public RefreshData get() {
        return provideInstance(source);
    }

    /**
     * Each call builds a new factory, which keeps the module and asks it again on every get.
     */
    public static RefreshDataFactory7 create(StationsModule source) {
        return new RefreshDataFactory7(source);
    }

    public static RefreshData provideInstance(StationsModule source) {
        return provideChecked(source);
    }

    public static RefreshData provideChecked(StationsModule source) {
        // The module's result goes through Preconditions.checkNotNull together with the non-@Nullable @Provides
        // message.
        return Preconditions.checkNotNull(source.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
