/*
 * Volley retry policy that counts retries and grows the timeout on each one, rethrowing the error
 * once the count exceeds maxRetries.
 */
package unnamed;

import com.android.volley.VolleyError;

public class DefaultRetryPolicy implements RetryPolicy {

    public int retryCount;
    public int currentTimeout;
    public final int maxRetries;

    public final float backoffMultiplier;

    public DefaultRetryPolicy() {
        this(2500, 1, 1F);
    }

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier){
        this.currentTimeout = initialTimeoutMs;
        this.maxRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return this.currentTimeout;
    }

    @Override
    public int getCurrentRetryCount() {
        return this.retryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        this.retryCount++;
        // The float product is truncated back to int; with the defaults, 2500 becomes 5000, the
        // first retry passes (1 ≤ 1) and the second throws.
        this.currentTimeout += (currentTimeout * backoffMultiplier);
        if (!hasAttemptsRemaining()) {
            throw error;
        }
    }

    public boolean hasAttemptsRemaining(){
        return retryCount <= maxRetries;
    }
}
