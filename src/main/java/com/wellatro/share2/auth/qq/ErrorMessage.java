package com.wellatro.share2.auth.qq;

import com.tencent.tauth.UiError;

/**
 * The error of a failed QQ authorization, copied from the SDK's {@link UiError}.
 */
public class ErrorMessage {
  private final int errorCode;
  private final String errorMessage;
  private final String errorDetail;

  public ErrorMessage(UiError error) {
    this.errorCode = error.errorCode;
    this.errorMessage = error.errorMessage;
    this.errorDetail = error.errorDetail;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public String getErrorDetail() {
    return errorDetail;
  }
}
