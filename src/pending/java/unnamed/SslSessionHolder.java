package unnamed;

import javax.net.ssl.SSLSession;

/**
 * Gives access to the SSL session of the connection.
 */
public interface SslSessionHolder extends HostnameVerifierBase, CardCallback3 {

    /**
     * Returns the SSL session of the connection.
     */
    public SSLSession getSslSession();

}
