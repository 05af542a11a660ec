/*
 * Hostname verifier whose verify passes the host, common names and subject alternative names
 * unchanged to the inherited verifyHostname with a final false argument, letting any SSLException
 * propagate; INSTANCE is a shared instance, and toString returns a fixed label.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import javax.net.ssl.SSLException;

@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class BrowserCompatHostnameVerifier extends AbstractHostnameVerifier {

    public final static BrowserCompatHostnameVerifier INSTANCE = new BrowserCompatHostnameVerifier();

    @Override
    public final void verify(String host, String[] commonNames, String[] subjectAlts) throws SSLException {
        verifyHostname(host, commonNames, subjectAlts, false);
    }

    @Override
    public final String toString() {
        return "BROWSER_COMPATIBLE";
    }
}
