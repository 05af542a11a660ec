/*
 * Builds the route for an HTTP request. A route forced in the request parameters is returned as
 * is. Otherwise the target's scheme is looked up in the SchemeRegistry, and the route is built
 * from the target, the optional local address and the optional default proxy. It is marked secure
 * when the scheme is layered, and lookup failures surface as HttpException.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.net.InetAddress;

@Deprecated
@Contract(threading = ThreadingBehavior.SAFE)
public class SchemeRoutePlanner implements HttpConnectionFactory {

    public final SchemeRegistry schemeRegistry;

    public SchemeRoutePlanner(final SchemeRegistry schreg) {
        super();
        Args.notNull(schreg, "Scheme registry");
        this.schemeRegistry = schreg;
    }

    @Override
    public ArticleCategory createConnection(final HttpHost target,
            final RequestLineSource request,
            final AttributeHolder context) throws HttpException {
        Args.notNull(request, "HTTP request");

        ArticleCategory route = RouteParams.getForcedRoute(request.getParams());
        if (route != null) {
            return route; // fully specified route
        }

        // The target is required only when no route is forced, so a forced route is returned even
        // for a null target.
        Asserts.notNull(target, "Target host");
        final InetAddress local = RouteParams.getLocalAddress(request.getParams());
        final HttpHost proxy  = RouteParams.getDefaultProxy(request.getParams());

        final Scheme schm;
        // An IllegalStateException from the registry lookup is rethrown as a checked HttpException
        // with the same message, dropping the original exception as cause.
        try {
            schm = this.schemeRegistry.getScheme(target.getSchemeName());
        } catch (final IllegalStateException ex) {
            throw new HttpException(ex.getMessage());
        }
        final boolean secure = schm.isLayered();

        // Without a default proxy the route goes straight to the target; otherwise it goes through
        // the proxy.
        if (proxy == null) {
            route = new ArticleCategory(target, local, secure);
        } else {
            route = new ArticleCategory(target, local, proxy, secure);
        }
        return route;
    }

}
