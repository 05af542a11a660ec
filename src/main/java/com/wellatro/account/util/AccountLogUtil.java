/*
 * Writes login progress lines to the debug log under one shared tag, each built as the login type,
 * a stage marker (start, success, fail or account change) and optional detail text; the shorter
 * overloads pass an empty detail.
 */
package com.wellatro.account.util;

import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.news.util.LogUtils;

/**
 * log工具类
 */
public final class AccountLogUtil {

    private static final String TAG = "LoginProcess";

    public static void logLoginStart(String loginType) {
        logLoginStart(loginType, "");
    }

    public static void logLoginStart(String loginType, String fileMsg) {
        LogUtils.d(TAG, loginType + "_login_start_" + fileMsg);
    }

    public static void logLoginSuccess(String loginType) {
        logLoginSuccess(loginType, "");
    }

    public static void logLoginSuccess(String loginType, String fileMsg) {
        LogUtils.d(TAG, loginType + "_login_success_" + fileMsg);
    }

    public static void logLoginFail(String loginType) {
        LogUtils.d(TAG, loginType + "_login_fail_");
    }

    /**
     * Builds the detail from the exception type. An ApiException adds its API code, a
     * NetworkException adds its network and HTTP codes on two lines, and any other type adds no
     * code. The message is always appended after a newline, so an ApiException with code 5 logs
     * type_login_fail_api_error_code = 5, then error_message = and the message; e must not be
     * null.
     */
    public static void logLoginFail(String loginType, Throwable e) {
        String failMsg = "";

        String apiErrorItem = "api_error_code = ";
        String networkErrorItem = "network_error_code = ";
        String httpErrorItem = "http_error_code = ";
        String messageItem = "error_message = ";

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            failMsg += apiErrorItem + apiException.errorCode;

        } else if (e instanceof NetworkException) {
            NetworkException networkException = (NetworkException) e;
            failMsg += networkErrorItem + networkException.errorCode;
            failMsg += "\n";
            failMsg += httpErrorItem + networkException.httpCode;

        }

        failMsg += "\n ";
        failMsg += messageItem + e.getMessage();
        LogUtils.d(TAG, loginType + "_login_fail_" + failMsg);
    }

    /**
     * The argument must not be null, since toString is called on it.
     */
    public static void logAccountChange(AccountChangeInfo accountChangeInfo) {
        LogUtils.d(TAG, "login_account_change_" + accountChangeInfo.toString());
    }
}
