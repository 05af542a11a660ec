/*
 * Shared cookie logic that parses header elements into cookies and validates and matches them
 * through the attribute handlers held by the superclass. Parsing first gives each cookie the
 * origin host as domain and the origin's directory as path. Each attribute is then stored, and
 * also parsed by the handler for its lowercased name when one is registered.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.cookie.MalformedCookieException;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Contract(threading = ThreadingBehavior.SAFE)
public abstract class CookieSpecBase extends CookieSpecBase2 {

    public CookieSpecBase() {
        super();
    }

    public static String getHost(final HostTarget origin) {
        return origin.getHostname();
    }

    /**
     * Cuts the path at its last slash: "/docs/a/page" gives "/docs/a", "/page" keeps the root "/",
     * and a path with no slash is returned unchanged.
     */
    public static String getDefaultPath(final HostTarget origin) {
        String defaultPath = origin.getPath();
        final int lastSlashIndex = defaultPath.lastIndexOf('/');
        if (lastSlashIndex >= 0) {
            if (lastSlashIndex == 0) {
                //Do not remove the very first slash
                return defaultPath.substring(0, lastSlashIndex + 1);
            }
            defaultPath = defaultPath.substring(0, lastSlashIndex);
        }
        return defaultPath;
    }

    @Override
    public void validate(final ClientCookie cookie, final HostTarget origin) throws MalformedCookieException {
        Args.notNull(cookie, "Cookie");
        Args.notNull(origin, "Cookie origin");
        // Every handler validates the cookie, and the first MalformedCookieException thrown ends
        // the loop and propagates.
        for (final CookieAttributeHandler handler : getAttribHandlers()) {
            handler.validate(cookie, origin);
        }
    }

    @Override
    public boolean match(final ClientCookie cookie, final HostTarget origin) {
        Args.notNull(cookie, "Cookie");
        Args.notNull(origin, "Cookie origin");
        // A cookie matches only if all handlers accept it; with no handlers it matches.
        for (final CookieAttributeHandler handler : getAttribHandlers()) {
            if (!handler.match(cookie, origin)) {
                return false;
            }
        }
        return true;
    }

    public List<ClientCookie> parseCookies(final HeaderElement[] elems, final HostTarget origin)
            throws MalformedCookieException {
        final List<ClientCookie> cookies = new ArrayList<>(elems.length);
        for (final HeaderElement headerelement : elems) {
            final String name = headerelement.getName();
            final String value = headerelement.getValue();
            // Elements without a name are skipped, so the result can be shorter than elems.
            if (name == null || name.isEmpty()) {
                continue;
            }

            final BasicClientCookie cookie = new BasicClientCookie(name, value);
            cookie.setPath(getDefaultPath(origin));
            cookie.setDomain(getHost(origin));

            // cycle through the parameters
            final NamedValue[] attribs = headerelement.getParameters();
            // Attributes are applied from last to first, so when a name repeats, the earliest
            // occurrence in the header is written last and wins.
            for (int j = attribs.length - 1; j >= 0; j--) {
                final NamedValue attrib = attribs[j];
                // Lowercasing with Locale.ROOT makes "Path" and "PATH" find the same handler
                // regardless of the device locale.
                final String s = attrib.getName().toLowerCase(Locale.ROOT);

                cookie.setAttribute(s, attrib.getValue());

                final CookieAttributeHandler handler = findAttribHandler(s);
                if (handler != null) {
                    handler.parse(cookie, attrib.getValue());
                }
            }
            cookies.add(cookie);
        }
        return cookies;
    }
    public CookieSpecBase(final NamedItem ... attrHandlers) {
        super(attrHandlers);
    }
}
