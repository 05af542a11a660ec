/*
 * Event carrying the advertisement card whose scaled view was clicked.
 */
package com.wellatro.ad.ui.event;

import com.wellatro.ad.data.AdvertisementCard;

public class AdScaleClickEvent implements IBaseAdEvent {
	public AdvertisementCard mAdCard;
	public AdScaleClickEvent(AdvertisementCard adCard) {
		mAdCard = adCard;
	}
}
