/*
 * Reads the errorCode field from an ApiException or a NetworkException; any other throwable,
 * including null, yields -1.
 */
package unnamed;

import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;

public final class ErrorCodeExtractor {

    public static int getErrorCode(Throwable e) {
        if (e instanceof ApiException) {
            return ((ApiException) e).errorCode;
        }
        if (e instanceof NetworkException) {
            return ((NetworkException) e).errorCode;
        }
        return -1;
    }
}
