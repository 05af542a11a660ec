/*
 * Dagger module that serves the Context and MediaReportElement passed to its constructor; both
 * providers are RefreshScope bindings returning those stored instances, so the caller fixes the
 * values when it builds the module.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

/**
 * 传递MediaReportElement的dagger2的module
 *
 */
@Module
public class MediaReportModule {

    public Context context;

    public MediaReportElement mediaReportElement;

    public MediaReportModule(Context context, MediaReportElement mediaReportElement) {
        this.context = context;
        this.mediaReportElement = mediaReportElement;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public MediaReportElement provideMediaReportElement() {
        return mediaReportElement;
    }
}
