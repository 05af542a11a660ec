/*
 * Supplies DatePatternCookieHandler instances configured with date patterns and a single-header
 * flag. The context-based create() always returns the one handler built in the constructor.
 * newInstance() builds a fresh handler from protocol parameters on each call.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.util.Collection;

@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class DefaultCookieSpecFactory implements ConnectionFactory, ElementConverterFactory {

    public final CookieHandler cookieSpec;

    public DefaultCookieSpecFactory(final String[] datepatterns, final boolean singleHeader) {
        this.cookieSpec = new DatePatternCookieHandler(datepatterns, singleHeader);
    }

    @Override
    public CookieHandler newInstance(final ProtocolParams params) {
        if (params != null) {
            // The patterns parameter is read as a Collection and copied into a String array. A
            // missing parameter yields null patterns, and the single-header flag defaults to
            // false.
            final Collection<?> param = (Collection<?>) params.getParameter("http.protocol.cookie-datepatterns");
            final String[] patterns = param != null ? param.toArray(new String[param.size()]) : null;
            final boolean singleHeader = params.getBooleanParameter("http.protocol.single-cookie-header", false);
            return new DatePatternCookieHandler(patterns, singleHeader);
        }
        // With null params, the handler's no-argument constructor is used instead.
        return new DatePatternCookieHandler();
    }

    @Override
    public CookieHandler create(final RequestContext context) {
        return this.cookieSpec;
    }

    public DefaultCookieSpecFactory() {
        this(null, false);
    }

}
