// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open;

public class AdError {
    public static final int NO_AD = 40001;
    public static final String NO_AD_MSG = "no ad: the UBiX ad SDK is not present";

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static AdError noAd() {
        return new AdError(NO_AD, NO_AD_MSG);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
