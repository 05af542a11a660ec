/*
 * Dagger Factory that builds XimaHistoryAdapter from a Context provider and a MediaReportElement
 * provider; the component wraps it in DoubleCheck, so get() on the factory itself builds a new
 * adapter on each call.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class XimaHistoryAdapter_Factory implements Factory<XimaHistoryAdapter> {
    public final Provider<Context> contextProvider;
    public final Provider<MediaReportElement> mediaReportElementProvider;

    public XimaHistoryAdapter_Factory(Provider<Context> contextProvider, Provider<MediaReportElement> mediaReportElementProvider) {
        this.contextProvider = contextProvider;
        this.mediaReportElementProvider = mediaReportElementProvider;
    }

    public XimaHistoryAdapter get() {
        return provideInstance(contextProvider, mediaReportElementProvider);
    }

    public static XimaHistoryAdapter provideInstance(final Provider<Context> contextProvider, final Provider<MediaReportElement> mediaReportElementProvider) {
        return new XimaHistoryAdapter(contextProvider.get(), mediaReportElementProvider.get());
    }

    public static XimaHistoryAdapter_Factory create(Provider<Context> contextProvider, Provider<MediaReportElement> mediaReportElementProvider) {
        return new XimaHistoryAdapter_Factory(contextProvider, mediaReportElementProvider);
    }
}
