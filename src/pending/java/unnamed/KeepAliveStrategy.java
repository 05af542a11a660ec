/*
 * Reads Keep-Alive response headers and returns the first parsable timeout in milliseconds, or -1
 * when there is none; the shared DEFAULT instance holds no state.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class KeepAliveStrategy implements ExpiryCalculator {

    public static final KeepAliveStrategy DEFAULT = new KeepAliveStrategy();

    @Override
    public long computeExpiry(final HttpResponse2 response, final HttpContext context) {
        ArgAssert.notNull(response, "HTTP response");
        final HeaderIterator it = new BasicHeaderIterator(
                response.headerIterator("Keep-Alive"));
        while (it.hasNext()) {
            final HeaderElement he = it.nextElement();
            final String param = he.getName();
            final String value = he.getValue();
            if (value != null && param.equalsIgnoreCase("timeout")) {
                try {
                    // Seconds to milliseconds: timeout=5 gives 5000. A non-numeric value is
                    // skipped and the search goes on with later elements.
                    return Long.parseLong(value) * 1000;
                } catch (final NumberFormatException ignore) {
                }
            }
        }
        return -1;
    }

}
