/*
 * Adapter whose cancel and failure callbacks do nothing, so subclasses need only implement
 * onSuccess.
 */
package com.wellatro.share2.auth.wechat;

public abstract class OnAuthListenerWrapper implements OnAuthListener {
    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(String errMsg) {
    }
}
