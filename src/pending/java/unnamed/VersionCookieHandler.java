/*
 * Handles the cookie attribute named "version", parsing its value into the cookie's version
 * number.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.cookie.MalformedCookieException;

/**
 * 'version' cookie attribute handler.
 */
@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class VersionCookieHandler
    extends AbstractCookieHandler implements NamedItem {

    /**
     * Default constructor
     */
    public VersionCookieHandler() {
        super();
    }

    @Override
    public void parse(
            final MutableClientCookie cookie, final String value)
            throws MalformedCookieException {
        // A null cookie is rejected before the value is checked, and a null value throws
        // MalformedCookieException.
        Args.notNull(cookie, "Cookie");
        if (value == null) {
            throw new MalformedCookieException(
                    "Missing value for version attribute");
        }
        // Non-numeric text falls back to 0 instead of failing: "1" sets version 1 and "abc" sets
        // version 0.
        int version = 0;
        try {
            version = Integer.parseInt(value);
        } catch (final NumberFormatException e) {
        }
        cookie.setVersion(version);
    }

    @Override
    public String getName() {
        return "version";
    }

}
