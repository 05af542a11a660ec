package unnamed;

import cz.msebera.android.httpclient.annotation.Obsolete;
import cz.msebera.android.httpclient.cookie.MalformedCookieException;

import java.util.List;

/**
 * This interface represents a cookie handler
 * responsible for parsing cookies in HTTP responses
 * using various cookie policies.
 */
public interface CookieHandler {

    /**
     * Returns number of protocol compliance version
     * details of which are provided by this cookie handler.
     *
     * @return version number
     */
    @Obsolete
    int getVersion();

    /**
     * Returns the HTTP header used for cookie version
     * supported by this handler.
     *
     * @return HTTP header
     */
    @Obsolete
    ElementsResult getHeader();

    /**
     * Parses the Cookie elements and returns a list of
     * {@link ClientCookie}s.
     *
     * @param headerelement cookie elements
     * @return list of ClientCookie
     * @throws MalformedCookieException
     */
    List<ClientCookie> parse(ElementsResult headerelement, HostTarget origin)
            throws MalformedCookieException;

    /**
     * Validates the cookie attribute supplied.
     *
     * @param cookie ClientCookie
     * @param origin The target host to which this cookie will be sent
     */
    void validate(ClientCookie cookie, HostTarget origin)
            throws MalformedCookieException;

    /**
     * Matches the given value (property) of the <tt>Cookie</tt> with the given
     * matching <tt>HostTarget</tt>.
     *
     * @param cookie ClientCookie
     * @param origInfo The target host to match against
     * @return true if the match is successful; false
     * otherwise
     */
    boolean match(ClientCookie cookie, HostTarget origInfo);

    /**
     * Create one HTTP Cookie header.
     *
     * @param cookies list of cookies to be formatted as one
     * <tt>Cookie</tt> header
     * @return a list of HTTP headers
     */
    List<ElementsResult> formatCookies(List<ClientCookie> cookies);

}
