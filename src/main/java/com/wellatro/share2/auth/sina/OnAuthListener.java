package com.wellatro.share2.auth.sina;

/**
 * Result of a Weibo authorization.
 */
public interface OnAuthListener {
  void onSuccess(SinaAuthToken sinaAuthToken);

  void onError(String errorMessage);

  void onCancel();
}
