/*
 * Holds one banner request: code id, size, the ViewGroup the ad goes into, and a bid floor.
 * toZennoVikMobiAD copies all five into a new ZennoVikMobiAD.
 */
package com.zennovik.main.info;

import android.view.ViewGroup;

public class BannerAdConfig {

	private final String codeId;
	private final int width;
	private final int height;
	private final ViewGroup container;
	private final int bidFloor;

	/**
	 * Omitting the bid floor stores 0.
	 */
	public BannerAdConfig(final String codeId, final int width, final int height, final ViewGroup container) {
		this(codeId, width, height, container, 0);
	}

	public BannerAdConfig(final String codeId, final int width, final int height, final ViewGroup container, final int bidFloor) {
		this.codeId = codeId;
		this.width = width;
		this.height = height;
		this.container = container;
		this.bidFloor = bidFloor;
	}

	public int getBidFloor() {
		return bidFloor;
	}

	/**
	 * No show type is set here, unlike the feed, interstitial, reward and splash configs.
	 */
	public ZennoVikMobiAD toZennoVikMobiAD() {
		return new ZennoVikMobiAD.Builder()
				.setCodeId(codeId)
				.setWidth(width)
				.setHeight(height)
				.setView(container)
				.setBidFloor(bidFloor)
				.build();
	}
}
