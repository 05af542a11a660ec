/*
 * Callback for QQ login: a possibly null token, a cancel, or an error message.
 */
package com.wellatro.share2.auth.qq;

import androidx.annotation.Nullable;

public interface OnAuthListener {

  void onSuccess(@Nullable QQAuthToken qqAuthToken);

  void onCancel();

  void onError(ErrorMessage errorMessage);
}
