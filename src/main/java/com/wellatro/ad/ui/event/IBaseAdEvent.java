package com.wellatro.ad.ui.event;

/**
 * Marker for the ad events posted on the EventBus.
 */
public interface IBaseAdEvent {
}
