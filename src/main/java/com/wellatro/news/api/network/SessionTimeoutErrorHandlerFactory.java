/*
 * Supplies an error handler that reacts to session expiry: for an ApiException with error code 33,
 * it asks the account service to log in again in the background, passing the failing API's name.
 * Other throwables and other codes are ignored.
 */
package com.wellatro.news.api.network;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.network.error.handler.IApiErrorHandler;
import com.wellatro.network.error.handler.IApiErrorHandlerFactory;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.GlobalDataCache;

import javax.inject.Inject;

/**
 * Only for {@link com.wellatro.network.exception.ApiException} with error code of 33.
 */
public class SessionTimeoutErrorHandlerFactory implements IApiErrorHandlerFactory {

    @Inject
    public SessionTimeoutErrorHandlerFactory() {

    }

    @Override
    public IApiErrorHandler createErrorHandler() {
        return new IApiErrorHandler() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error code 33, log in again in the background unless it came from a login or register call.
                if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    if (((ApiException) throwable).errorCode == 33) {
                        String apiName = apiException.apiName;
                        // This is a substring match, so any API whose name contains login or
                        // register is skipped, which keeps a failing login from starting another
                        // background login.
                        if (apiName != null && (apiName.contains("login") || apiName.contains("register"))) {
                            return;
                        }
                        // Without a stored account there is nothing to log back into, so nothing
                        // happens.
                        if (GlobalDataCache.getInstance().hasAccount()) {
                            ApiServiceManager.get(AccountApiService.class).loginInBackground(apiName);
                        }
                    }
                }
            }
        };
    }

}
