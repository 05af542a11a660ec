/*
 * Reports a platform init outcome: error code and message, or the platform id.
 */
package com.synovan.adapter;

public interface PlatformInitCallback {
    void onFail(String errorCode, String errorMsg);

    void onSuccess(String platformId);
}
