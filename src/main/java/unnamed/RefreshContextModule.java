/*
 * Dagger module that hands the Context and MediaReportElement given at construction to the
 * injection graph, each provided in RefreshScope.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class RefreshContextModule {

    public Context context;
    public MediaReportElement mediaReportElement;

    /**
     * Both values are kept as given, and each provider returns that same reference every time.
     */
    public RefreshContextModule(Context context, MediaReportElement mediaReportElement) {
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
