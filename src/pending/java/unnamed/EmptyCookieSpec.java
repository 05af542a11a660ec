/*
 * Cookie spec that drops cookies in both directions. Parsing any header yields no cookies,
 * formatting yields no headers, and every cookie fails validation. It has no version header,
 * reports version 0 and holds no state, which matches its IMMUTABLE threading contract.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.cookie.MalformedCookieException;

import java.util.Collections;
import java.util.List;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class EmptyCookieSpec extends CookieSpecBase {

    @Override
    public List<ClientCookie> parse(final ElementsResult header, final HostTarget origin) throws MalformedCookieException {
        return Collections.emptyList();
    }

    @Override
    public List<ElementsResult> formatCookies(final List<ClientCookie> cookies) {
        return Collections.emptyList();
    }

    @Override
    public boolean validate(ClientCookie cookie, HostTarget origin) {
        return false;
    }

    @Override
    public ElementsResult getVersionHeader() {
        return null;
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
