package com.zennovik.main.info;

/** Render, display and click events of a feed ad. */
public interface ZennoVikAdInteractionListener {
    void onRenderSuccess();

    void onRenderFail(String reason);

    void onDownloadTipsDialogShow();

    void onDownloadTipsDialogDismiss();

    void onAdShow();

    void onClick();

    void onDislike();
}
