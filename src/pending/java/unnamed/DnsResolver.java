package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Provides the ability to check for IP addresses represented by a host name.
 */
public interface DnsResolver {

    /**
     * Resolves the given host name to an array of InetAddress.
     * Throws an UnknownHostException if the given host name can not be resolved.
     */
    InetAddress[] lookup(String host) throws UnknownHostException;

}
