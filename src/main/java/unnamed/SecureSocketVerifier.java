/*
 * Deprecated HostnameVerifier extension that adds two checks, one on a host name string with two
 * string arrays and one on an IP string with an SSLSocket, each failing by throwing.
 */
package unnamed;

import java.io.IOException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

@Deprecated
public interface SecureSocketVerifier extends HostnameVerifier {
    
	void checkHostnames(String hostnames, String[] certificates, String[] algorithms) throws SSLException;

    void checkSocket(String ip, SSLSocket sslSocket) throws IOException;
}
