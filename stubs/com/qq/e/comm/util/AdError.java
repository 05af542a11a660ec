// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): an ad that never fills.
package com.qq.e.comm.util;

public class AdError {
    /** The code the stand-in reports: no ad to show. */
    public static final int NO_AD = 5004;
    public static final String NO_AD_MSG = "no ad: the GDT ad SDK is not present";

    private final int errorCode;
    private final String errorMsg;

    public AdError() {
        this(NO_AD, NO_AD_MSG);
    }

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
