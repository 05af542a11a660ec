/*
 * Supplies AlbumInitialInfo to the component by calling XimaModule.provideAlbumInitialInfo on the
 * module captured at creation; get, provideInstance and the proxy method all end in that one call.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.inject;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.AlbumInitialInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XimaModule_ProvideAlbumInitialInfoFactory implements Factory<AlbumInitialInfo> {
    public final XimaModule module;

    public XimaModule_ProvideAlbumInitialInfoFactory(XimaModule module) {
        this.module = module;
    }

    @Override
    public AlbumInitialInfo get() {
        return provideInstance(module);
    }

    public static AlbumInitialInfo provideInstance(XimaModule module) {
        return proxyProvideAlbumInitialInfo(module);
    }

    public static XimaModule_ProvideAlbumInitialInfoFactory create(XimaModule module) {
        return new XimaModule_ProvideAlbumInitialInfoFactory(module);
    }

    /**
     * A null from the module throws NullPointerException with this message, so a XimaModule built
     * with a null AlbumInitialInfo fails on the first get(), not when the component is built.
     */
    public static AlbumInitialInfo proxyProvideAlbumInitialInfo(XimaModule instance) {
        return Preconditions.checkNotNull(instance.provideAlbumInitialInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
