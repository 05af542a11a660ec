/*
 * One static method takes a load error policy and retry count, and its body does nothing.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class ExoLoadPolicyHelper {
    public static void applyLoadPolicy(LoadErrorHandlingPolicy policy, long minRetryCount) {
        // no-op
    }
}
