/*
 * Exposes XimaFavoriteModule.provideMediaReportElement as a Provider: get passes through
 * provideInstance to the static proxy, which asks the module and rejects a null result. Every call
 * reaches the module again; one shared instance comes only from the DoubleCheck wrapper the
 * component places around this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.inject;

import com.wellatro.news.report.MediaReportElement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XimaFavoriteModule_ProvideMediaReportElementFactory implements Factory<MediaReportElement> {
    public final XimaFavoriteModule module;

    public XimaFavoriteModule_ProvideMediaReportElementFactory(XimaFavoriteModule module) {
        this.module = module;
    }

    @Override
    public MediaReportElement get() {
        return provideInstance(module);
    }

    public static MediaReportElement provideInstance(XimaFavoriteModule module) {
        return proxyProvideMediaReportElement(module);
    }

    public static XimaFavoriteModule_ProvideMediaReportElementFactory create(
            XimaFavoriteModule module) {
        return new XimaFavoriteModule_ProvideMediaReportElementFactory(module);
    }

    public static MediaReportElement proxyProvideMediaReportElement(XimaFavoriteModule instance) {
        // Preconditions.checkNotNull throws a NullPointerException with this fixed message if the
        // module returns null, so a null never enters the graph.
        return Preconditions.checkNotNull(
                instance.provideMediaReportElement(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
