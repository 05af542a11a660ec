/*
 * Base for HTTP clients: it resolves the target host from a request's URI and leaves the actual
 * sending to a subclass's doExecute. executeRequest derives the host and then delegates, passing
 * the caller's context through unchanged.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.utils.URIUtils;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;

@Contract(threading = ThreadingBehavior.SAFE)
public abstract class BaseHttpClient implements ym6, Closeable {

    /**
     * The logger is built from getClass(), so it is tied to the concrete subclass rather than to
     * this base class.
     */
    public Logger4 log = new Logger4(getClass());

    public CloseableConnection executeRequest(
            final AbortableRequest request,
            final AttributeHolder context) throws IOException, ClientProtocolException {
        ex6.i(request, "HTTP request");

        HttpHost target = determineTarget(request);

        return doExecute(target, request, context);
    }

    /**
     * A relative URI yields a null target, which is passed on for doExecute to handle. An absolute
     * URI for which URIUtils.a returns null is rejected with ClientProtocolException rather than
     * passed on as null.
     */
    public static HttpHost determineTarget(final AbortableRequest request) throws ClientProtocolException {
        HttpHost target = null;
        URI requestURI = request.getURI();
        if (requestURI.isAbsolute()) {
            target = URIUtils.a(requestURI);
            if (target == null) {
                throw new ClientProtocolException("URI does not specify a valid host name: " + requestURI);
            }
        }
        return target;
    }

    public abstract CloseableConnection doExecute(
            final HttpHost target,
            final RequestLineSource request,
            final AttributeHolder context) throws IOException, ClientProtocolException;

}
