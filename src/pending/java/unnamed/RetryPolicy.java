/*
 * Timeout and retry-count contract; retry takes a VolleyError and may rethrow one.
 */
package unnamed;

import com.android.volley.VolleyError;

public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    void retry(VolleyError error) throws VolleyError;
}
