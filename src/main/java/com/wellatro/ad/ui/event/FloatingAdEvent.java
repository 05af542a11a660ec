package com.wellatro.ad.ui.event;

/**
 * Asks the channel page to check its floating ad.
 */
public class FloatingAdEvent implements IBaseAdEvent {
}
