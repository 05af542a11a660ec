package com.wellatro.ad.callback;

/**
 * Single-method hook that decides whether cut ads are visible.
 */
public interface IADCustomBiz {

	/**
	 * Whether a cut ad may be shown.
	 */
	public boolean canShowCutAD();
}
