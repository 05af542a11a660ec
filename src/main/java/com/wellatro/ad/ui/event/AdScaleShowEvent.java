/*
 * Event telling listeners whether an ad scale display starts, ends or does neither.
 */
package com.wellatro.ad.ui.event;

public class AdScaleShowEvent implements IBaseAdEvent {
	public static int SHOW_START = 1;
	public static int SHOW_END = 0;
	public static int SHOW_NONE = 2;
	public int showType;
	public AdScaleShowEvent(int show) {
		showType = show;
	}
}
