/*
 * Provides ju6 instances through two interfaces: a builds a new one per call from HTTP params, and
 * b returns the single one made at construction.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.util.Collection;

/**
 * Creates {@link ju6} cookie specs.
 */
@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class CompatCookieSpecFactory implements pq6, qq6 {

    public final oq6 cookieSpec;

    public CompatCookieSpecFactory(final String[] datepatterns, final boolean allowHeader) {
        cookieSpec = new ju6(datepatterns, allowHeader);
    }

    public CompatCookieSpecFactory() {
        // No date patterns and allowHeader false are used for the shared instance.
        this(null, false);
    }

    @Override
    public oq6 a(final mw6 params) {
        // With params, the date patterns collection and the single-header flag (default false) are
        // read; null params use ju6's no-argument constructor.
        if (params != null) {
            @SuppressWarnings("unchecked")
            final Collection<String> patterns = (Collection<String>) params.getParameter(
                    "http.protocol.cookie-datepatterns");
            final String[] datepatterns = patterns != null ? patterns.toArray(new String[patterns.size()])
                    : null;
            final boolean singleHeader = params.getBooleanParameter(
                    "http.protocol.single-cookie-header", false);
            return new ju6(datepatterns, singleHeader);
        } else {
            return new ju6();
        }
    }

    @Override
    public oq6 b(tw6 cylinder) {
        // The argument is ignored; every call returns the same instance.
        return cookieSpec;
    }

}
