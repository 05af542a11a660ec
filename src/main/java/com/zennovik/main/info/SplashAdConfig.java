/*
 * Holds a splash request: code id, size, optional container and bid floor. toZennoVikMobiAD turns
 * them into a ZennoVikMobiAD with show type 0.
 */
package com.zennovik.main.info;

import android.view.ViewGroup;

public class SplashAdConfig {

	private final String codeId;
	private final int width;
	private final int height;
	private final ViewGroup container;
	private final int bidFloor;

	/**
	 * This form leaves the container null and width, height and bid floor at 0, so the request
	 * carries no view.
	 */
	public SplashAdConfig(final String codeId) {
		this(codeId, 0, 0, null, 0);
	}

	public SplashAdConfig(final String codeId, final int width, final int height, final ViewGroup container) {
		// Omitting the bid floor stores 0.
		this(codeId, width, height, container, 0);
	}

	public SplashAdConfig(final String codeId, final int width, final int height, final ViewGroup container, final int bidFloor) {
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
	 * Show type 0 marks splash here, set apart from feed 1, interstitial 4 and reward 9.
	 */
	public ZennoVikMobiAD toZennoVikMobiAD() {
		return new ZennoVikMobiAD.Builder()
				.setCodeId(codeId)
				.setWidth(width)
				.setHeight(height)
				.setView(container)
				.setShowType(0)
				.setBidFloor(bidFloor)
				.build();
	}
}
