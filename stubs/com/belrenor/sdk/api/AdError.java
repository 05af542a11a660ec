// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api;

public class AdError {
    public static final int NO_AD = 204;
    public static final String NO_AD_MSG = "no ad: the SDM ad SDK is not present";

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError noAd() {
        return new AdError(NO_AD, NO_AD_MSG);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorInfo() {
        return "code=" + code + ", message=" + message;
    }
}
