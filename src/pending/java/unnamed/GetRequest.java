package unnamed;

import java.net.URI;
import com.wellatro.ads.network.business.request.RequestBase;

/**
 * Represents GET.
 */
public class GetRequest extends RequestBase {
    /**
     * Only the URI varies; the method name is always "GET".
     */
    public GetRequest (final URI uri) {
        setURI(uri);
    }

    @Override
    public String getMethod() { return "GET"; }
}
