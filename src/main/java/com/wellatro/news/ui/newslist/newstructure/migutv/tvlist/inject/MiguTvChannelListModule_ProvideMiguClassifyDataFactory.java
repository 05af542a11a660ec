/*
 * Dagger factory that obtains MiguClassify by calling provideMiguClassifyData on the one
 * MiguTvChannelListModule it holds. get leads to provideInstance and then to the static proxy, so
 * each path makes the same module call.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject;

import com.wellatro.news.ui.migu.MiguClassify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiguTvChannelListModule_ProvideMiguClassifyDataFactory implements Factory<MiguClassify> {
    public final MiguTvChannelListModule module;

    public MiguTvChannelListModule_ProvideMiguClassifyDataFactory(MiguTvChannelListModule module) {
        this.module = module;
    }

    @Override
    public MiguClassify get() {
        return provideInstance(module);
    }

    public static MiguClassify provideInstance(MiguTvChannelListModule module) {
        return proxyProvideMiguClassifyData(module);
    }

    public static MiguTvChannelListModule_ProvideMiguClassifyDataFactory create(MiguTvChannelListModule module) {
        return new MiguTvChannelListModule_ProvideMiguClassifyDataFactory(module);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the message shown when the
     * module returns null, so null never reaches the graph.
     */
    public static MiguClassify proxyProvideMiguClassifyData(MiguTvChannelListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideMiguClassifyData(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
