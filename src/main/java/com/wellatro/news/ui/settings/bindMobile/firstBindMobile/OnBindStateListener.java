package com.wellatro.news.ui.settings.bindMobile.firstBindMobile;

/**
 * Told how the bind mobile flow ended.
 */
public interface OnBindStateListener {
    void onBindSuccess();

    void onBindCancel();
}
