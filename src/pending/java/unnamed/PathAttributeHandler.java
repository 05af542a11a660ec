package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.cookie.MalformedCookieException;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class PathAttributeHandler implements NamedItem {

	/**
	 * A null cookie path counts as "/". A trailing slash is dropped unless the path is just "/".
	 * The request path must then start with it and either end there or continue with '/'. For
	 * example, "/foo/" matches "/foo" and "/foo/bar", but not "/foobar".
	 */
	public static boolean pathMatches(String paramString1, String paramString2) {
		if (paramString2 == null)
			paramString2 = "/";
		String str = paramString2;
		if (paramString2.length() > 1) {
			str = paramString2;
			if (paramString2.endsWith("/"))
				str = paramString2.substring(0, paramString2.length() - 1);
		}
		if (paramString1.startsWith(str)) {
			if (str.equals("/"))
				return true;
			if (paramString1.length() == str.length())
				return true;
			if (paramString1.charAt(str.length()) == '/')
				return true;
		}
		return false;
	}

	@Override
	public String getName() {
		return "path";
	}

	@Override
	public boolean match(ClientCookie paramClientCookie, HostTarget paramHostTarget) {
		ArgAssert.notNull(paramClientCookie, "Cookie");
		ArgAssert.notNull(paramHostTarget, "Cookie origin");
		return pathMatches(paramHostTarget.getPath(), paramClientCookie.getPath());
	}

	@Override
	public void parse(MutableClientCookie paramMutableClientCookie, String paramString) throws MalformedCookieException {
		ArgAssert.notNull(paramMutableClientCookie, "Cookie");
		// A blank path attribute defaults to "/".
		paramMutableClientCookie.setPath(Strings.isBlank(paramString) ? "/" : paramString);
	}

	@Override
	public void validate(ClientCookie paramClientCookie, HostTarget paramHostTarget) throws MalformedCookieException {
	}
}
