/*
 * Exposes MiguFullProgramModule.provideChannelData as a Factory. get, provideInstance and
 * proxyProvideChannelData form a chain that ends in one call on the module, with a null check on
 * the result.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiguFullProgramModule_ProvideChannelDataFactory
        implements Factory<ChannelData> {
    public final MiguFullProgramModule module;

    public MiguFullProgramModule_ProvideChannelDataFactory(MiguFullProgramModule module) {

        this.module = module;
    }

    @Override
    public ChannelData get() {
        return provideInstance(module);
    }

    public static ChannelData provideInstance(MiguFullProgramModule module) {
        return proxyProvideChannelData(module);
    }

    public static MiguFullProgramModule_ProvideChannelDataFactory create(
            MiguFullProgramModule module) {
        return new MiguFullProgramModule_ProvideChannelDataFactory(module);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException carrying this message when the
     * module returns null, so callers never receive a null ChannelData from here.
     */
    public static ChannelData proxyProvideChannelData(MiguFullProgramModule instance) {
        return Preconditions.checkNotNull(
                instance.provideChannelData(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
