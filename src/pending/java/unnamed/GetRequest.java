/*
 * An HTTP request bound to the URI given at construction whose method is always GET.
 */
package unnamed;

import java.net.URI;
import cz.msebera.android.httpclient.client.methods.HttpRequestBase;

/**
 * Represents GET.
 */
public class GetRequest extends HttpRequestBase {
    public GetRequest (final URI uri) {
        setURI(uri);
    }

    @Override
    public String getMethod() { return "GET"; }
}
