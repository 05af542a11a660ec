/*
 * Dagger factory that obtains ChannelData by calling provideChannelData on the one
 * MiguTvChannelListModule it holds. get leads to provideInstance and then to the static proxy, so
 * each path makes the same module call.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiguTvChannelListModule_ProvideChannelDataFactory implements Factory<ChannelData> {
    public final MiguTvChannelListModule module;

    public MiguTvChannelListModule_ProvideChannelDataFactory(MiguTvChannelListModule module) {
        this.module = module;
    }

    @Override
    public ChannelData get() {
        return provideInstance(module);
    }

    public static ChannelData provideInstance(MiguTvChannelListModule module) {
        return proxyProvideChannelData(module);
    }

    public static MiguTvChannelListModule_ProvideChannelDataFactory create(MiguTvChannelListModule module) {
        return new MiguTvChannelListModule_ProvideChannelDataFactory(module);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the message shown when the
     * module returns null, so null never reaches the graph.
     */
    public static ChannelData proxyProvideChannelData(MiguTvChannelListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideChannelData(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
