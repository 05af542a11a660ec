package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.cookie.MalformedCookieException;

/**
 * Abstract cookie attribute handler that provides default implementations
 * of the validate and match methods.
 */
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public abstract class AbstractCookieHandler implements CookieAttributeRule {

    /**
     * Default implementation does nothing.
     */
    @Override
    public void validate(CookieEntry cookie, HostTarget host)
            throws MalformedCookieException {
    }

    /**
     * Always returns {@code true}.
     *
     * @return {@code true}
     */
    @Override
    public boolean match(CookieEntry cookie, HostTarget host) {
        // Without an override, every cookie matches every host. Subclasses that restrict cookies
        // must override this.
        return true;
    }

}
