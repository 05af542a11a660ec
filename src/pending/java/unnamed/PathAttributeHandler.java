/*
 * Implements the cookie "path" attribute: parse stores the attribute value, defaulting to "/" when
 * blank, and match accepts a request only when its path lies under the cookie's path at a segment
 * boundary.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.cookie.MalformedCookieException;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class PathAttributeHandler implements NamedItem {

	/**
	 * A null cookie path counts as "/" and one trailing slash is trimmed from longer paths, so
	 * "/docs/" matches request paths "/docs" and "/docs/a" but not "/docsx", because the character
	 * after the prefix must be a slash. requestPath must not be null.
	 */
	public static boolean pathMatches(String requestPath, String cookiePath) {
		if (cookiePath == null)
			cookiePath = "/";
		String normalizedPath = cookiePath;
		if (cookiePath.length() > 1) {
			normalizedPath = cookiePath;
			if (cookiePath.endsWith("/"))
				normalizedPath = cookiePath.substring(0, cookiePath.length() - 1);
		}
		if (requestPath.startsWith(normalizedPath)) {
			if (normalizedPath.equals("/"))
				return true;
			if (requestPath.length() == normalizedPath.length())
				return true;
			if (requestPath.charAt(normalizedPath.length()) == '/')
				return true;
		}
		return false;
	}

	@Override
	public String getName() {
		return "path";
	}

	@Override
	public boolean match(ClientCookie cookie, HostTarget origin) {
		ArgAssert.notNull(cookie, "Cookie");
		ArgAssert.notNull(origin, "Cookie origin");
		return pathMatches(origin.getPath(), cookie.getPath());
	}

	@Override
	public void parse(MutableClientCookie cookie, String value) throws MalformedCookieException {
		ArgAssert.notNull(cookie, "Cookie");
		cookie.setPath(Strings.isBlank(value) ? "/" : value);
	}

	@Override
	public void validate(ClientCookie cookie, HostTarget origin) throws MalformedCookieException {
	}
}
