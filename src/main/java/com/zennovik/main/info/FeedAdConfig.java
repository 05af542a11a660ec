/*
 * Holds one feed request. The shorter constructors fill missing values and chain to the
 * five-argument one. toZennoVikMobiAD builds a request with show type 1.
 */
package com.zennovik.main.info;

public class FeedAdConfig {

	private final String codeId;
	private final int count;
	private final int width;
	private final int height;
	private final int bidFloor;

	/**
	 * Defaults are a count of 1 and 0 for width, height and bid floor. For example, new
	 * FeedAdConfig("id", 3) asks for three ads at width 0.
	 */
	public FeedAdConfig(final String codeId) {
		this(codeId, 1, 0, 0, 0);
	}

	public FeedAdConfig(final String codeId, final int count) {
		this(codeId, count, 0, 0, 0);
	}

	public FeedAdConfig(final String codeId, final int count, final int width) {
		this(codeId, count, width, 0, 0);
	}

	public FeedAdConfig(final String codeId, final int count, final int width, final int height) {
		this(codeId, count, width, height, 0);
	}

	public FeedAdConfig(final String codeId, final int count, final int width, final int height, final int bidFloor) {
		this.codeId = codeId;
		this.count = count;
		this.width = width;
		this.height = height;
		this.bidFloor = bidFloor;
	}

	public int getBidFloor() {
		return bidFloor;
	}

	/**
	 * Count, width and height are not checked, so zero or negative values reach the request as
	 * given.
	 */
	public ZennoVikMobiAD toZennoVikMobiAD() {
		return new ZennoVikMobiAD.Builder()
				.setCodeId(codeId)
				.setAdCount(count)
				.setWidth(width)
				.setHeight(height)
				.setShowType(1)
				.setBidFloor(bidFloor)
				.build();
	}
}
