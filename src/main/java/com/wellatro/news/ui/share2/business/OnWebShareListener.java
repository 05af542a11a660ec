package com.wellatro.news.ui.share2.business;

import com.wellatro.share2.YdSocialMedia;

/**
 * Told how a share started from a web page ended, so the page can be called back.
 */
public interface OnWebShareListener {
    void onSuccess(YdSocialMedia medium);

    void onFail(YdSocialMedia medium);

    void onCancel(YdSocialMedia medium);
}
