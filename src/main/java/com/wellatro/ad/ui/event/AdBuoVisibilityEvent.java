package com.wellatro.ad.ui.event;

/**
 * Posted when the buoy ad is shown or hidden.
 */
public class AdBuoVisibilityEvent implements IBaseAdEvent {
}
