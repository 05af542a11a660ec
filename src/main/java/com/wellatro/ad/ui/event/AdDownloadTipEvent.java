package com.wellatro.ad.ui.event;

/**
 * Asks the bottom tab to point the user at the download list.
 */
public class AdDownloadTipEvent implements IBaseAdEvent {
}
