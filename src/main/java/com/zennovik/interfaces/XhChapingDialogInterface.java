package com.zennovik.interfaces;

/** Clicks and closing of the interstitial dialog. */
public interface XhChapingDialogInterface {
    void onClick(boolean jump);

    void onClose();
}
