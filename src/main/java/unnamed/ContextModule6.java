/*
 * Dagger module that returns the Context and MediaReportElement passed to its constructor,
 * unchanged, with both bindings marked RefreshScope.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextModule6 {
    public Context context;
    public MediaReportElement mediaReportElement;

    /**
     * Nothing checks either argument for null; both are stored as given.
     */
    public ContextModule6(Context context, MediaReportElement mediaReportElement) {
        this.context = context;
        this.mediaReportElement = mediaReportElement;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return this.context;
    }

    @RefreshScope
    @Provides
    public MediaReportElement provideMediaReportElement() {
        return this.mediaReportElement;
    }
}
