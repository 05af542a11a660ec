package unnamed;

import cz.msebera.android.httpclient.ProtocolVersion;

/**
 * The three parts of an HTTP request line: method, URI and protocol version.
 */
public interface HttpRequestLine {

	/**
	 * Returns the protocol version of the request line.
	 */
	ProtocolVersion getProtocolVersion();

	/**
	 * Returns the Request-URI part of the request line.
	 */
	String getUri();
	/**
	 * Returns the method specified on the request line.
	 */
	String getMethod();

}
