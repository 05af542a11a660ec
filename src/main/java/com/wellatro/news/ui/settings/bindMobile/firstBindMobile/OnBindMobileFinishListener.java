package com.wellatro.news.ui.settings.bindMobile.firstBindMobile;

/**
 * Told when a step of the bind mobile flow finishes the flow.
 */
public interface OnBindMobileFinishListener {
    void onBindMobileFinish(boolean isSuccess);
}
