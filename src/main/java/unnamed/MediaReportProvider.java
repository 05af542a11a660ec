/*
 * Dagger factory that supplies a MediaReportElement. get() calls provideReport, which calls
 * checkedReport, which asks the module for the element and wraps the result in a null check.
 */
package unnamed;

import com.wellatro.news.report.MediaReportElement;
import dagger.internal.Factory;

public final class MediaReportProvider implements Factory<MediaReportElement> {
    public final MediaReportModule module;

    public MediaReportProvider(MediaReportModule module) {
        this.module = module;
    }

    public static MediaReportProvider create(MediaReportModule module) {
        return new MediaReportProvider(module);
    }

    public static MediaReportElement provideReport(MediaReportModule module) {
        return checkedReport(module);
    }

    @Override
    public MediaReportElement get() {
        return provideReport(module);
    }

    public static MediaReportElement checkedReport(MediaReportModule instance) {
        return NullChecks.checkNotNullWithMessage(
                instance.provideMediaReportElement(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
