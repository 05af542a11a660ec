/*
 * Callbacks for a shown ad: display, click, close, and an error message.
 */
package com.synovan.main.info;

public interface ZennovikGroupAdInteractionListener {
    void onAdShow();

    void onADClicked();

    void onADClosed();

    void onAdError(String errorMsg);

}
