/*
 * Factory for FlexibleCookieSpec cookie handlers. create builds a new spec on each call from the
 * date patterns and the single-header flag read from HttpParams, or a default spec when params is
 * null. createConverter ignores its context and returns the one spec built in the constructor.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.util.Collection;

@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class DatePatternCookieSpecFactory implements ConnectionFactory, ElementConverterFactory {
    public final CookieHandler cookieSpec;

    public DatePatternCookieSpecFactory(String[] datepatterns, boolean oneHeader) {
        this.cookieSpec = new FlexibleCookieSpec(datepatterns, oneHeader);
    }

    public DatePatternCookieSpecFactory() {
        // No-argument form: null date patterns and oneHeader false.
        this((String[]) null, false);
    }

    @Override
    public CookieHandler create(HttpParams params) {
        if (params != null) {
            // A missing pattern collection leaves datepatterns null; an unset single-header flag
            // defaults to false.
            Collection patterns = (Collection) params.getParameter("http.protocol.cookie-datepatterns");
            String[] datepatterns = patterns != null ? (String[]) patterns.toArray(new String[patterns.size()]) : null;
            boolean oneHeader = params.getBooleanParameter("http.protocol.single-cookie-header", false);
            return new FlexibleCookieSpec(datepatterns, oneHeader);
        } else {
            return new FlexibleCookieSpec();
        }
    }

    @Override
    public CookieHandler createConverter(AttributeHolder context) {
        return this.cookieSpec;
    }
}
