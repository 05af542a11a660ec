package com.wellatro.news.ui.guide;

/**
 * Told how a carrier (UMC) or one-click login request ended: success, or failure with the message.
 */
public interface LoginListener {
    void onSuccess();

    void onFail(String errorMsg);
}
