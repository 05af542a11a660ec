/*
 * Event pairing an ad id with a scale type value.
 */
package com.wellatro.ad.ui.event;

public class AdVideoScaleEvent implements IBaseAdEvent {
	public long aid;
	public int scaleType;
	public AdVideoScaleEvent(long id, int type) {
		aid = id;
		scaleType = type;
	}
}
