/*
 * Exposes MiguFullProgramModule.provideMiguFullProgramData as a Factory. get passes the held
 * module to provideInstance, which forwards to the proxy method. The proxy method calls the module
 * once and rejects a null result.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiguFullProgramModule_ProvideMiguFullProgramDataFactory
        implements Factory<MiguFullProgramData> {
    public final MiguFullProgramModule module;

    public MiguFullProgramModule_ProvideMiguFullProgramDataFactory(MiguFullProgramModule module) {

        this.module = module;
    }

    @Override
    public MiguFullProgramData get() {
        return provideInstance(module);
    }

    public static MiguFullProgramData provideInstance(MiguFullProgramModule module) {
        return proxyProvideMiguFullProgramData(module);
    }

    public static MiguFullProgramModule_ProvideMiguFullProgramDataFactory create(
            MiguFullProgramModule module) {
        return new MiguFullProgramModule_ProvideMiguFullProgramDataFactory(module);
    }

    /**
     * A null miguFullProgramData handed to the module constructor surfaces here as a
     * NullPointerException with the message below, at the moment the value is requested.
     */
    public static MiguFullProgramData proxyProvideMiguFullProgramData(MiguFullProgramModule instance) {
        return Preconditions.checkNotNull(
                instance.provideMiguFullProgramData(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
