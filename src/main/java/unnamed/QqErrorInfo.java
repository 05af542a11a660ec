/*
 * Copies the code, message and detail of a UiError into plain fields with getters.
 */
package unnamed;

import com.tencent.tauth.UiError;

public final class QqErrorInfo {
    public int errorCode;
    public String errorDetail;
    public String errorMessage;

    public QqErrorInfo(UiError uiError) {
        // A null UiError leaves the defaults: code 0, and message and detail null.
        if (uiError != null) {
            this.errorMessage = uiError.errorMessage;
            this.errorCode = uiError.errorCode;
            this.errorDetail = uiError.errorDetail;
        }
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorDetail() {
        return this.errorDetail;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
