/*
 * Keeps one cookie spec, made at construction, for createConverter, while create builds a new spec
 * on each call.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.util.Collection;

/**
 * Hands out browser-compatible cookie specs; date patterns may come from the given params.
 */
@Contract(threading = ThreadingBehavior.IMMUTABLE)
@Deprecated
public class LegacyCookieSpecFactory implements ConnectionFactory, ElementConverterFactory {

    public final CookieHandler cookieSpec;

    public LegacyCookieSpecFactory() {
        // Null patterns are passed straight to BrowserCompatCookieSpec.
        this(null);
    }

    public LegacyCookieSpecFactory(final String[] datepatterns) {
        this.cookieSpec = new BrowserCompatCookieSpec(datepatterns);
    }

    @Override
    public CookieHandler create(final HttpParams params) {
        // With params but no pattern entry, the spec gets null patterns; with null params, the
        // no-argument constructor is used instead. A stored value that is not a Collection fails
        // the cast with a ClassCastException.
        if (params != null) {
            @SuppressWarnings("unchecked")
            final Collection<String> param = (Collection<String>) params.getParameter(
                    "http.protocol.cookie-datepatterns");
            return new BrowserCompatCookieSpec(param != null ? param.toArray(new String[param.size()]) : null);
        }
        return new BrowserCompatCookieSpec();
    }

    @Override
    public CookieHandler createConverter(final AttributeHolder context) {
        // Ignores context and returns the same instance on every call.
        return cookieSpec;
    }

}
