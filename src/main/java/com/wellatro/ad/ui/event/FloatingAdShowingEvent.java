package com.wellatro.ad.ui.event;

/**
 * A floating ad is being shown; other popups close.
 */
public class FloatingAdShowingEvent implements IBaseAdEvent {
}
