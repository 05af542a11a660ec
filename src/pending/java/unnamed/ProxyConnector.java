/*
 * Deprecated contract for opening a client connection to an HTTP host with given attributes and
 * parameters, with a variant taking an extra InetAddress, and for exposing the connection.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpHost;

import java.io.IOException;
import java.net.InetAddress;

@Deprecated
public interface ProxyConnector {
    void connect(ClientConnection clientConnection, HttpHost httpHost, AttributeHolder attributeHolder, HttpParams httpParams) throws IOException;

    void connectWithAddress(ClientConnection clientConnection, HttpHost httpHost, InetAddress inetAddress, AttributeHolder attributeHolder, HttpParams httpParams) throws IOException;

    ClientConnection getConnection();
}
