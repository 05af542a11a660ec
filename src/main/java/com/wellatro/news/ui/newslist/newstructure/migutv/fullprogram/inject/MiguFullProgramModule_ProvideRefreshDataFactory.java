/*
 * Exposes MiguFullProgramModule.provideRefreshData as a Factory. get, provideInstance and
 * proxyProvideRefreshData each delegate to the next, ending in one module call whose result is
 * null checked.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiguFullProgramModule_ProvideRefreshDataFactory
        implements Factory<RefreshData> {
    public final MiguFullProgramModule module;

    public MiguFullProgramModule_ProvideRefreshDataFactory(MiguFullProgramModule module) {

        this.module = module;
    }

    @Override
    public RefreshData get() {
        return provideInstance(module);
    }

    public static RefreshData provideInstance(MiguFullProgramModule module) {
        return proxyProvideRefreshData(module);
    }

    public static MiguFullProgramModule_ProvideRefreshDataFactory create(
            MiguFullProgramModule module) {
        return new MiguFullProgramModule_ProvideRefreshDataFactory(module);
    }

    /**
     * Each call re-runs the module method, so RefreshData.emptyData is invoked once per get. A
     * null result throws a NullPointerException with this message.
     */
    public static RefreshData proxyProvideRefreshData(MiguFullProgramModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRefreshData(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
