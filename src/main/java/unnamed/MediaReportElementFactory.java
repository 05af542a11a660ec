/*
 * Dagger factory that asks RefreshModule10.provideReportElement for a MediaReportElement on every
 * get call, with no caching, and fails with a fixed message if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.report.MediaReportElement;

public final class MediaReportElementFactory implements Factory<MediaReportElement> {
    public final RefreshModule10 provider;

    public MediaReportElementFactory(RefreshModule10 refreshModule102) {
        this.provider = refreshModule102;
    }

    public static MediaReportElementFactory create(RefreshModule10 refreshModule102) {
        return new MediaReportElementFactory(refreshModule102);
    }

    /**
     * The static path used by get; it only forwards to the checked variant.
     */
    public static MediaReportElement provideMediaReportElement(RefreshModule10 refreshModule102) {
        return provideMediaReportElementChecked(refreshModule102);
    }

    public static MediaReportElement provideMediaReportElementChecked(RefreshModule10 refreshModule102) {
        return NullChecks.checkNotNullWithMessage(refreshModule102.provideReportElement(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MediaReportElement get() {
        return provideMediaReportElement(this.provider);
    }
}
