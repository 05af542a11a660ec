/*
 * Callback pair for HTTP failure handling and retry decisions.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpResponse;

public interface ErrorHandler {
    boolean handleFailure(HttpResponse clientRequest);

    boolean isRetryable(Throwable th);
}
