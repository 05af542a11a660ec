package unnamed;

import cz.msebera.android.httpclient.HttpHost;

/**
 * Store of jm6 values keyed by HttpHost. put, get and remove each take the host as the key.
 */
public
interface HttpStateStore  {

    /**
     * Stores the value associated with the given host.
     */
    public
    void put( final HttpHost host, final jm6 authscheme);


    /**
     * Removes the value associated with the given host.
     */
    public
    void remove( final HttpHost host );


    /**
     * Returns the value associated with the given host.
     */
    public
    jm6 get( final HttpHost host );
}
