/*
 * Builds XimaFavoriteAdapter instances for Dagger from three injected providers: context,
 * presenter and media report element. The constructor or the static create stores the providers,
 * and get hands them to the static provideInstance, which resolves each one and calls the adapter
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoritePresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Creates a new adapter on every get(); each call asks all three providers again.
 */
public final class XimaFavoriteFactory implements Factory<XimaFavoriteAdapter> {

    /**
     * These fields hold the providers rather than their values, so nothing is resolved until get
     * runs.
     */
    public final Provider<Context> contextProvider;
    public final Provider<XimaFavoritePresenter> presenterProvider;
    public final Provider<MediaReportElement> reportProvider;

    public XimaFavoriteFactory(Provider<Context> provider, Provider<XimaFavoritePresenter> provider2, Provider<MediaReportElement> provider3) {
        this.contextProvider = provider;
        this.presenterProvider = provider2;
        this.reportProvider = provider3;
    }

    /**
     * Takes the same arguments in the same order as the constructor and adds no checks.
     */
    public static XimaFavoriteFactory create(Provider<Context> provider, Provider<XimaFavoritePresenter> provider2, Provider<MediaReportElement> provider3) {
        return new XimaFavoriteFactory(provider, provider2, provider3);
    }

    public static XimaFavoriteAdapter provideInstance(Provider<Context> provider, Provider<XimaFavoritePresenter> provider2, Provider<MediaReportElement> provider3) {
        // Arguments go in the order context, presenter, report element, matching the adapter
        // constructor.
        return new XimaFavoriteAdapter(provider.get(), provider2.get(), provider3.get());
    }

    @Override
    public XimaFavoriteAdapter get() {
        return provideInstance(this.contextProvider, this.presenterProvider, this.reportProvider);
    }
}
