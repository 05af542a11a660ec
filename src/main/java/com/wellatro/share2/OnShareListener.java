/*
 * Callback reporting a share's start and then its success, cancel or error outcome; the messages
 * may be null.
 */
package com.wellatro.share2;

import androidx.annotation.Nullable;

public interface OnShareListener {

  void onStart(YdSocialMedia shareTo);

  void onSuccess(YdSocialMedia shareTo, @Nullable String msg);

  void onCancel(YdSocialMedia shareTo);

  void onError(YdSocialMedia shareTo, int code, @Nullable String msg);
}
