/*
 * Derives a long expiry value from an HTTP response and an AttributeHolder.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpResponse;

public interface ExpiryCalculator {
    long computeExpiry(HttpResponse clientRequest, AttributeHolder holder);
}
