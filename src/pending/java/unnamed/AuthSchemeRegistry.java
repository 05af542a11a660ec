package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps scheme names to factories. Names are lowercased with Locale.ENGLISH, so lookups ignore case
 * and do not depend on the device locale.
 */
@Deprecated
@Contract(threading = ThreadingBehavior.SAFE)
public final class AuthSchemeRegistry implements Lookup<AuthSchemeProvider> {

    public final ConcurrentHashMap<String, AuthSchemeFactory> schemes;

    public AuthSchemeRegistry() {
        super();
        this.schemes = new ConcurrentHashMap<String, AuthSchemeFactory>();
    }

    /**
     * Gets the {@link AuthScheme} for the given scheme.
     *
     * @param name the name of the authentication scheme
     */
    public AuthScheme getAuthScheme(final String name, final HttpParams params)
            throws IllegalStateException {
        Args.notNull(name, "Name");
        // The same normalisation as register(), so "Basic" and "basic" find one entry.
        final AuthSchemeFactory factory = this.schemes.get(name.toLowerCase(Locale.ENGLISH));
        if (factory != null) {
            return factory.newInstance(params);
        } else {
            throw new IllegalStateException("Unsupported authentication scheme: " + name);
        }
    }

    /**
     * Resolution is deferred. An unknown name only fails with IllegalStateException when create()
     * is called, not here.
     */
    @Override
    public AuthSchemeProvider lookup(final String name) {
        return new AuthSchemeProvider() {
            @Override
            public AuthScheme create(final HttpContext context) {
                // The scheme parameters come from the request stored under "http.request" in the
                // context.
                final HttpRequest request = (HttpRequest) context.getAttribute(
                        "http.request");
                return getAuthScheme(name, request.getParams());
            }
        };
    }

    /**
     * Registers a {@link AuthSchemeFactory} with the given identifier.
     * If a factory with the given name already exists it will be overridden.
     */
    public void register(final String name, final AuthSchemeFactory factory) {
        Args.notNull(name, "Name");
        Args.notNull(factory, "Authentication scheme factory");

        // A later registration under the same lowercased name replaces the earlier one.
        this.schemes.put(name.toLowerCase(Locale.ENGLISH), factory);
    }

}
