/*
 * Event carrying the ad card that a feed feedback action concerns.
 */
package com.wellatro.ad.ui.event;

import com.wellatro.ad.data.AdvertisementCard;

public class FeedAdFeedbackEvent implements IBaseAdEvent {
	public AdvertisementCard mCard;
	public FeedAdFeedbackEvent(AdvertisementCard card) {
		mCard = card;
	}
}
