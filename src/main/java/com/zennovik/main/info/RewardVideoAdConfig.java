/*
 * Holds a reward video code id, an optional reward map and a bid floor. toZennoVikMobiAD sends
 * them with show type 9.
 */
package com.zennovik.main.info;

import java.util.Map;

public class RewardVideoAdConfig {
	/**
	 * Key string for reward map entries; this class never reads it itself.
	 */
	public static final String KEY_USER_ID = "user_id";

	private final String codeId;
	private final Map<String, Object> rewardMap;
	private final int bidFloor;

	/**
	 * With no map given, the reward map stays null and is passed on as null.
	 */
	public RewardVideoAdConfig(final String codeId) {
		this(codeId, null, 0);
	}

	public RewardVideoAdConfig(final String codeId, final Map<String, Object> rewardMap) {
		this(codeId, rewardMap, 0);
	}

	public RewardVideoAdConfig(final String codeId, final Map<String, Object> rewardMap, final int bidFloor) {
		this.codeId = codeId;
		this.rewardMap = rewardMap;
		this.bidFloor = bidFloor;
	}

	public int getBidFloor() {
		return bidFloor;
	}

	/**
	 * The map reference is handed on as is, so changes the caller makes to it later stay visible
	 * through it.
	 */
	public ZennoVikMobiAD toZennoVikMobiAD() {
		return new ZennoVikMobiAD.Builder()
				.setCodeId(codeId)
				.setReward(rewardMap)
				.setShowType(9)
				.setBidFloor(bidFloor)
				.build();
	}
}
