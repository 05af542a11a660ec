/*
 * Entity-carrying request for a given URI that reports POST as its method.
 */
package unnamed;

import java.net.URI;

public class PostRequest extends EntityRequestBase {
    public PostRequest(URI uri) {
        setURI(uri);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
