/*
 * Holds a native request: code id, count, width and bid floor. toZennoVikMobiAD copies them into a
 * ZennoVikMobiAD with no height, view or show type.
 */
package com.zennovik.main.info;

public class NativeAdConfig {

	private final String codeId;
	private final int count;
	private final int width;
	private final int bidFloor;

	/**
	 * The one-argument form means one ad, width 0 and bid floor 0.
	 */
	public NativeAdConfig(final String codeId) {
		this(codeId, 1, 0, 0);
	}

	/**
	 * Omitting the bid floor stores 0.
	 */
	public NativeAdConfig(final String codeId, final int count, final int width) {
		this(codeId, count, width, 0);
	}

	public NativeAdConfig(final String codeId, final int count, final int width, final int bidFloor) {
		this.codeId = codeId;
		this.count = count;
		this.width = width;
		this.bidFloor = bidFloor;
	}

	public int getBidFloor() {
		return bidFloor;
	}

	public ZennoVikMobiAD toZennoVikMobiAD() {
		return new ZennoVikMobiAD.Builder()
				.setCodeId(codeId)
				.setAdCount(count)
				.setWidth(width)
				.setBidFloor(bidFloor)
				.build();
	}
}
