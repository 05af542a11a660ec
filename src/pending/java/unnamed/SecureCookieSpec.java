package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.cookie.MalformedCookieException;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class SecureCookieSpec extends AbstractCookieHandler implements NamedItem {

    /**
     * When cookie is secure, cookie origin must be secure too
     *
     * @see ClientCookie#isSecure()
     * @see HostTarget#isSecure()
     */
    @Override
    public boolean match(final ClientCookie cookie, final HostTarget origin) {
        Args.notNull(cookie, "Cookie");
        Args.notNull(origin, "Cookie origin");
        // A non-secure cookie matches any origin; a secure cookie matches only a secure origin.
        return !cookie.isSecure() || origin.isSecure();
    }

    /**
     * Set secure-only true
     *
     * @param value "secure" attribute of the <tt>Set-Cookie</tt> in the HTTP response
     */
    @Override
    public void parse(final MutableClientCookie cookie, final String value)
            throws MalformedCookieException {
        // The attribute value is ignored: its presence alone marks the cookie secure, and a null
        // value is accepted.
        Args.notNull(cookie, "Cookie");
        cookie.setSecure(true);
    }

    @Override
    public String getName() {
        // This name is the attribute key the handler is registered under.
        return "secure";
    }

}
