// Stand-in for the Tencent QQ open SDK (com.tencent.tauth, not served by any registry): sign-in and sharing are not available.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
