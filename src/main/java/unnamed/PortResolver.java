/*
 * Maps an HttpHost to a port, or throws UnsupportedSchemeException for unmapped schemes.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.conn.UnsupportedSchemeException;

public interface PortResolver {
    int resolvePort(HttpHost host) throws UnsupportedSchemeException;
}
