/*
 * Holds an interstitial code id and bid floor, which toZennoVikMobiAD sends with show type 4.
 */
package com.zennovik.main.info;

public class InterstitialAdConfig {

	private final String codeId;
	private final int bidFloor;

	public InterstitialAdConfig(final String codeId) {
		// Omitting the bid floor stores 0.
		this(codeId, 0);
	}

	public InterstitialAdConfig(final String codeId, final int bidFloor) {
		this.codeId = codeId;
		this.bidFloor = bidFloor;
	}

	public int getBidFloor() {
		return bidFloor;
	}

	public ZennoVikMobiAD toZennoVikMobiAD() {
		return new ZennoVikMobiAD.Builder()
				.setCodeId(codeId)
				.setShowType(4)
				.setBidFloor(bidFloor)
				.build();
	}
}
