/*
 * Entity for one row of ADVERTISEMENT_EXPOSE: an ad id, an expiry time and a remaining view count.
 * AdvertisementExposeDao reads and writes it.
 */
package com.wellatro.ad.data;

public class AdvertisementExpose {

	/**
	 * Boxed row key. It is null until insertion, when the DAO writes the generated id back.
	 */
	public Long colId;

	public long aid;
	public long expireTime;
	public int remainingViewNum;

	public AdvertisementExpose() {

	}

	public AdvertisementExpose(Long colId, long aid, long expireTime, int remainingViewNum) {
		this.colId = colId;
		this.aid = aid;
		this.expireTime = expireTime;
		this.remainingViewNum = remainingViewNum;
	}

	public Long getColId() {
		return colId;
	}

	public void setColId(Long colId) {
		this.colId = colId;
	}

	public long getAid() {
		return aid;
	}

	public void setAid(long aid) {
		this.aid = aid;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public int getRemainingViewNum() {
		return remainingViewNum;
	}

	public void setRemainingViewNum(int remainingViewNum) {
		this.remainingViewNum = remainingViewNum;
	}
}
