/*
 * Consumer that fails a card page whose loader reports an error. Pages that are not
 * ListItemProvider pass unchecked. For the others, a failed status or an invalid result becomes an
 * exception built from the status and result codes.
 */
package unnamed;

import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;

import io.reactivex.functions.Consumer;

public class ApiResponseChecker<T extends CardPage> implements Consumer<T> {

    @Override
    public void accept(T responseData) throws Exception {
        if (responseData instanceof ListItemProvider) {
            ApiRequestTask loader = ((ListItemProvider) responseData).getLoader();
            // Both must hold; a successful status with an invalid result still throws.
            if (loader.getStatus().isSuccess() && loader.getResult2().isValid()) {
                return;
            } else {
                throw buildException(getNetworkErrorCode(loader), getApiErrorCode(loader));
            }
        }
    }

    public final int getApiErrorCode(ApiRequestTask loader) {
        // 8 is the fallback when the result is absent; getNetworkErrorCode uses the same fallback
        // for a missing status.
        return loader.getResult2() != null ? loader.getResult2().getCode() : 8;
    }

    public final Exception buildException(int networkErrorCode, int errorCode) {
        // Status 0 yields an ApiException carrying the result code, and 3, 4 and 7 yield a
        // NetworkException with that same code. For example, status 5 becomes NetworkException 8.
        switch (networkErrorCode) {
            case 0:
                return errorCode == 44
                        ? new ApiException(44, null)
                        : (errorCode == 46
                        ? new ApiException(46, null) : new ApiException(errorCode, null));
            case 3:
                return new NetworkException(3, null);
            case 4:
                return new NetworkException(4, null);
            case 7:
                return new NetworkException(7, null);
            default:
                return new NetworkException(8, null);
        }
    }

    public final int getNetworkErrorCode(ApiRequestTask loader) {
        return loader.getStatus() != null ? loader.getStatus().getCode() : 8;
    }
}
