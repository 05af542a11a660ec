/*
 * Sends an HTTP HEAD request, and both constructors set the target URI.
 */
package unnamed;

import cz.msebera.android.httpclient.client.methods.HttpRequestBase;

import java.net.URI;

public class HeadRequest extends HttpRequestBase {

    public HeadRequest(final URI requestURI) {
        super();
        setURI(requestURI);
    }

    /**
     * URI.create throws IllegalArgumentException on a malformed URI string.
     */
    public HeadRequest(final String requestURI) {
        super();
        setURI(URI.create(requestURI));
    }

    @Override
    public String getMethod() {
        // The base class builds its request line from this fixed method name.
        return "HEAD";
    }

}
