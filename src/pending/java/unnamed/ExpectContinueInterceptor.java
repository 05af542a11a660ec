/*
 * Request interceptor that adds an "Expect: 100-continue" header to requests carrying a body, when
 * the request's parameters or the constructor flag allow it.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpVersion;
import cz.msebera.android.httpclient.ProtocolVersion;
import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.io.IOException;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class ExpectContinueInterceptor implements HttpRequestInterceptor {

    public final boolean useExpectContinue;

    /**
     * Leaves the expect-continue default switched off.
     */
    @Deprecated
    public ExpectContinueInterceptor() {
        this(false);
    }

    public ExpectContinueInterceptor(boolean useExpectContinue) {
        super();
        this.useExpectContinue = useExpectContinue;
    }

    @Override
    public void process(final HttpRequest request, final HttpContext context)
            throws HttpException, IOException {

        ArgAssert.notNull(request, "HTTP request");
        if (!request.containsHeader("Expect") && request instanceof HttpEntityEnclosingRequest) {
            final ProtocolVersion ver = request.getRequestLine().getProtocolVersion();
            final HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            // All of these must hold: an entity exists, its length is not 0 (an unknown length of
            // -1 passes), the version is above HTTP/1.0, and the request parameter is true,
            // falling back to useExpectContinue when it is unset. An existing Expect header is
            // never replaced.
            if (entity != null && entity.getContentLength() != 0 && !ver.lessEquals(HttpVersion.HTTP_1_0)
                    && request.getParams().getBooleanParameter("http.protocol.expect-continue", this.useExpectContinue)) {
                request.addHeader("Expect", "100-continue");
            }
        }
    }

}
