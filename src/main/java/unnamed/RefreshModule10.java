/*
 * Dagger module that stores four values given at construction and exposes each one through a
 * refresh-scoped provider method returning the matching field. Since the int and String bindings
 * are unqualified, any int or String this graph injects gets sourceType or sourceId.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RefreshModule10 {
    public Context context;
    public int sourceType;
    public String sourceId;
    public MediaReportElement reportElement;

    public RefreshModule10(Context context, int sourceType, String sourceId
            , MediaReportElement reportElement) {
        this.context = context;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.reportElement = reportElement;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    /**
     * Binds a plain int, so every unqualified int injection point in the component receives this
     * value.
     */
    @RefreshScope
    @Provides
    public int provideSourceType() {
        return sourceType;
    }

    @RefreshScope
    @Provides
    public String provideSourceId() {
        return sourceId;
    }

    @RefreshScope
    @Provides
    public MediaReportElement provideReportElement() {
        return reportElement;
    }
}
