/*
 * Supplies an error consumer that reacts to a single API error code. For an ApiException with
 * error code 33, it skips login and register calls and skips the case where no account exists.
 * Otherwise it passes the exception's API name to AccountManager.setCurrentUserId. Every other
 * throwable is ignored.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.network.exception.ApiException;

import com.wellatro.data.DataProviderManager;

import javax.inject.Inject;

public class ApiErrorHandlerProvider implements StateHolderProvider {
    @Inject
    public ApiErrorHandlerProvider() {
    }

    @Override
    public ErrorConsumer getStateHolder() {
        return new ErrorConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof ApiException) {
                    ApiException exception = (ApiException) throwable;
                    if (33 == exception.errorCode) {
                        String u = exception.apiName;
                        // A null API name skips the login and register test and goes on to the
                        // account check.
                        if (u != null && (u.contains("login") || u.contains("register"))) {
                            return;
                        }
                        if (!GlobalDataCache.getInstance().hasAccount()) {
                            return;
                        }
                        DataProviderManager.get(AccountManager.class).setCurrentUserId(u);
                    }
                }
            }
        };
    }
}
